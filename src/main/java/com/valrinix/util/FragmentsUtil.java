package com.valrinix.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

/**
 * Swaps the fragment shown in a container of the given activity.
 */
public class FragmentsUtil {

    /**
     * Adds the change to the back stack, so back returns to the screen it replaced.
     */
    public static void replaceFragment(FragmentActivity activity, int containerId, Fragment fragment) {
        replaceFragment(activity, containerId, fragment, true);
    }

    public static void replaceFragment(FragmentActivity activity, int containerId, Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }
}
