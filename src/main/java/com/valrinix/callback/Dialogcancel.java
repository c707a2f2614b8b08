/*
 * Declares cancelDialog and okDialog, each taking a title String and a
 * DialogInterface.OnClickListener.
 */
package com.valrinix.callback;

import android.content.DialogInterface;

public interface Dialogcancel {


    void cancelDialog(String title, DialogInterface.OnClickListener onClickListener);
    void okDialog(String title, DialogInterface.OnClickListener onClickListener);

}
