/*
 * Shows a full-screen dialog that asks for a name and reports the result through a
 * ChangeNameCallback. The send button passes the field's text and cancel passes an empty string,
 * and both then run this class's dismiss handling. onResume focuses the field and raises the
 * keyboard, and onDismiss hides it again. Both use etFileName, so they rely on onCreateView having
 * run first.
 */
package com.valrinix.dialog;

import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;

import com.valrinix.R;
import com.valrinix.callback.ChangeNameCallback;

public class ChangeNameDialog extends DialogFragment {
    /**
     * Set only by the one-argument constructor; the button handlers call it without a null check.
     */
    ChangeNameCallback callBack;
    private View view;
    private Button btnSend, btnCancel;
    private AppCompatEditText etFileName;

    /**
     * The system recreates the dialog through this constructor, which leaves callBack null, so
     * onCreate closes it.
     */
    public ChangeNameDialog() {
    }

    public ChangeNameDialog(ChangeNameCallback callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated after a rotation or a restore, the dialog has no callBack to report a name to.
        if (callBack == null) dismiss();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getResources().getConfiguration();
        view = inflater.inflate(R.layout.fragment_add_payment_dialog, container, false);

        etFileName = view.findViewById(R.id.btDialogNo);
        btnSend = view.findViewById(R.id.btDialogDone);
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw text goes out as typed, even when empty, so the receiver cannot tell an
                // empty entry from a cancel.
                callBack.changeName(etFileName.getText().toString());
                // Calling onDismiss directly runs the framework's dismiss handling through
                // super.onDismiss and then hides the keyboard, in one step.
                onDismiss(getDialog());
            }
        });


        btnCancel = view.findViewById(R.id.btDialogCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel still calls the callback, with "", rather than skipping it, so the
                // receiver must treat an empty name as no change.
                callBack.changeName("");
                onDismiss(getDialog());
            }
        });



        return view;
    }


    @Override
    public void onStart() {
        super.onStart();

        // The dialog window exists by onStart, so it is styled here. MATCH_PARENT with a
        // transparent background lets the layout fill the screen. ADJUST_RESIZE shrinks the window
        // when the keyboard opens, so the name field stays visible.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getAttributes().windowAnimations = R.style.DialogAnimation;
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The field's context and window token are used, so this needs the view created in
        // onCreateView. isActive guards the hide call when no input connection is active.
        InputMethodManager imm = (InputMethodManager) etFileName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(etFileName.getWindowToken(), 0);
        }
    }

    @Override
    public void onResume() {
        // show the keyboard for the name field once it is laid out
        etFileName.post(new Runnable() {
            @Override
            public void run() {
                etFileName.requestFocus();
                InputMethodManager imm = (InputMethodManager)
                        etFileName.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(etFileName, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
        super.onResume();
    }



}
