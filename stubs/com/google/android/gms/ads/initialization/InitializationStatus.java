// Stand-in for Google Mobile Ads (com.google.android.gms.ads.initialization.InitializationStatus):
// the outcome handed to OnInitializationCompleteListener (the stand-in has no ad adapters).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
