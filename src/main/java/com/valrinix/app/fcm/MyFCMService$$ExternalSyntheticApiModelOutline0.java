/*
 * Declares an empty final class with no fields or methods.
 */
package com.valrinix.app.fcm;

public final class MyFCMService$$ExternalSyntheticApiModelOutline0 {
}
