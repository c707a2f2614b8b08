package com.valrinix.ui.base;

/**
 * Every presenter in the app must implement this interface, indicating the MvpView type
 * that wants to be attached with.
 */
public interface Presenter<V extends MvpView> {
    /**
     * Binds the presenter to a view of type V; detachView is the counterpart.
     */
    void attachView(V mvpView);

    void detachView();
}
