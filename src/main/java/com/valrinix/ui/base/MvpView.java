package com.valrinix.ui.base;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.victor.loading.rotate.RotateLoading;

/**
 * Base interface that any class that wants to act as a View in the MVP (Model View Presenter)
 * pattern must implement. Generally this interface will be extended by a more specific interface
 * that then usually will be implemented by an Activity or Fragment.
 */
public interface MvpView {
    /**
     * Default no-op, so implementers override it only if they react to connectivity.
     */
    default void hasActiveInternetConnection(boolean isConnected) {
    }

    void setEmptyText(String text);

    void setEnabled(Boolean visible);

    void showProgressLy(boolean visible);

    void showProgressLy(boolean visible, RelativeLayout rootLayout);

    void showProgressBar(boolean visible,RotateLoading loadingView);

    void showProgressBar(boolean visible);

    void showSnackBar(String msg);

    /**
     * Takes the host activity explicitly, so a fragment can show alerts on its containing
     * activity.
     */
    public void showSuccessAlert(Activity activity,String msg);

    public void showErrorAlert(Activity activity, String msg);

    void onTimeout();

    void onNetworkError();

    void onUnknownError(String msg);

}
