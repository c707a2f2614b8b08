/*
 * Result callback: boolean onResponse, plus failure, error-message and finish hooks.
 */
package com.valrinix.callback;

public interface UniversalCallBack {
    boolean onResponse(Object object);
    void onFailure(Object errorThrowable);
    void OnError(String Msg);
    void onFinish();
}
