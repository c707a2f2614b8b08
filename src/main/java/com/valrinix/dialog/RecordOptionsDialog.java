/*
 * Shows a full-screen options sheet for a record, with rename, delete and cancel buttons. Rename
 * and delete report the choice through a RecyclerViewClickListener and then close the dialog,
 * while cancel only closes it. The listener receives (0, 0) for rename and (1, 1) for delete.
 */
package com.valrinix.dialog;

import android.app.DialogFragment;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.valrinix.R;
import com.valrinix.callback.RecyclerViewClickListener;

public class RecordOptionsDialog extends DialogFragment {
    private static final int GALLERY = 1, CAMERA = 10;
    RecyclerViewClickListener callBack;
    AppCompatTextView btnCancel, btnChangeFileName, btnDeleteFile;
    View view;
    View root;
    String mPath;
    private ImageView ivProfile;
    private Uri imageUri;
    private Boolean isWantToChange;

    /**
     * The system recreates the dialog through this constructor, which leaves callBack null, so
     * onCreate closes it; the rename and delete buttons need the callback constructor.
     */
    public RecordOptionsDialog() {

    }


    public RecordOptionsDialog(RecyclerViewClickListener callBack) {
        this.callBack = callBack;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated after a rotation or a restore, the dialog has no callBack to report a choice to.
        if (callBack == null) dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The two-argument inflate attaches the layout to container whenever container is
        // non-null, and then returns container; the lookups below find the buttons in either case.
        view = inflater.inflate(R.layout.dailog_records_options, container);

        btnChangeFileName = view.findViewById(R.id.camera_btn);
        btnDeleteFile = view.findViewById(R.id.photos_btn);
        btnCancel = view.findViewById(R.id.cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });

        btnChangeFileName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // (0, 0) signals rename here, and (1, 1) delete below. The dialog closes right
                // after reporting, so each opening sends at most one choice.
                callBack.recyclerViewListClicked(0, 0);
                getDialog().dismiss();
            }
        });

        btnDeleteFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                callBack.recyclerViewListClicked(1, 1);
                getDialog().dismiss();

            }
        });


        return view;
    }


    @Override
    public void onStart() {
        super.onStart();

        // The dialog window exists by onStart, so the transparent background and full-screen size
        // are applied here.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }


}
