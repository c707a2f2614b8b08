/*
 * Inflates the fragment_secend screen and hides its permission button at once. The button's click
 * handler only sets it invisible again, so nothing in this class makes it visible.
 */
package com.valrinix.ui.fragment.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.valrinix.R;

public class SecendFragment extends Fragment {

    Button btnPermission ;

    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_secend,container,false);
        btnPermission = view.findViewById(R.id.btnPermission);
        // INVISIBLE keeps the button's space in the layout, unlike GONE.
        btnPermission.setVisibility(View.INVISIBLE);
        btnPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnPermission.setVisibility(View.INVISIBLE);
            }
        });

        return view;
    }

}
