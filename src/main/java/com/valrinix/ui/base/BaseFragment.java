/*
 * Base fragment that implements MvpView with mostly empty callbacks, builds a device display name
 * the same way BaseActivity does, and injects its UserSession from the application-wide component
 * when created. Its alert methods show three-second vibrating banners on a passed-in activity, and
 * its spinner method only starts or stops the given view.
 */
package com.valrinix.ui.base;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valrinix.R;
import com.valrinix.app.MyApplication;
import com.valrinix.data.local.UserSession;
import com.tapadoo.alerter.Alerter;
import com.victor.loading.rotate.RotateLoading;

import javax.inject.Inject;

import timber.log.Timber;

public class BaseFragment extends Fragment implements MvpView {
/**
 * Filled in onCreate from the application component; it stays null if the fragment has no activity
 * at that point.
 */
@Inject public UserSession mUserSession;

    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        }else {
            return capitalize(manufacturer) + " " + model;
        }
    }


    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses the application-level component rather than the activity's, so no BaseActivity host
        // is needed here; subclasses may inject again afterwards.
        if (getActivity() != null)
            MyApplication.get(getActivity()).getComponent().inject(this);

    }

    @Override
    public void hasActiveInternetConnection(boolean isConnected) {
        if (!isConnected) {
            Timber.d("no connection");
        }
    }

    @Override
    public void setEmptyText(String text) {

    }

    @Override
    public void setEnabled(Boolean aBoolean) {

    }

    @Override
    public void showProgressLy(boolean visible) {

    }

    @Override
    public void showProgressLy(boolean visible, RelativeLayout rootLayout) {

    }

    /**
     * Unlike BaseActivity's version, this leaves the window's touch flags alone, so the screen
     * stays interactive while the spinner runs.
     */
    @Override
    public void showProgressBar(boolean visible, RotateLoading loadingView) {
        if (visible){
            loadingView.start();
        }else{
            loadingView.stop();
        }
    }

    @Override
    public void showProgressBar(boolean visible) {

    }

    @Override
    public void showSnackBar(String msg) {

    }

    /**
     * Not part of MvpView; it is an empty hook for subclasses.
     */
    public void showToast(String msg) {

    }

    @Override
    public void showSuccessAlert(Activity activity,String msg) {
        Alerter.create(activity)
                .setText(msg)
                .setDuration(3000)
                .enableVibration(true)
                .setBackgroundColorRes(R.color.colorPrimary)
                .show();

    }

    @Override
    public void showErrorAlert(Activity activity,String msg) {
        Alerter.create(activity)
                .setText(msg)
                .setDuration(3000)
                .enableVibration(true)
                .setBackgroundColorRes(R.color.red_btn_bg_color)
                .show();
    }

    @Override
    public void onTimeout() {

    }

    @Override
    public void onNetworkError() {

    }

    @Override
    public void onUnknownError(String msg) {

    }
}
