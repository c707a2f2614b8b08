/*
 * Calls dispose on an RxJava Disposable only when it is non-null and not already disposed.
 */
package com.valrinix.util;

import io.reactivex.disposables.Disposable;

public class RxUtil {

    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
