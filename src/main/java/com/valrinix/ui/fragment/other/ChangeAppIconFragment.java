/*
 * Lets the user pick one of seven launcher icons and apply it. Tapping one of the seven image
 * views only records the choice in selectedAppIcon and shows it in the preview. The activate
 * button saves the choice under "selectedAppIcon" in the "preferences" shared preferences and
 * switches which of MainActivity1 to MainActivity7 the package manager has enabled. onResume
 * reloads the saved value, 1 when absent, into both selectedAppIcon and prevSelection, so the
 * saved icon is treated as the one currently applied.
 */
package com.valrinix.ui.fragment.other;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.valrinix.MainActivity1;
import com.valrinix.MainActivity2;
import com.valrinix.MainActivity3;
import com.valrinix.MainActivity4;
import com.valrinix.MainActivity5;
import com.valrinix.MainActivity6;
import com.valrinix.MainActivity7;
import com.valrinix.R;

public class ChangeAppIconFragment extends Fragment implements View.OnClickListener {

    View v;
    ImageView selectedImage;
    View activateBtn,image1,image2,image3,image4,image5,image6,image7;
    /**
     * selectedAppIcon is the icon last tapped and prevSelection is the one applied. They differ
     * only between a tap and activation.
     */
    int selectedAppIcon,prevSelection;

    public ChangeAppIconFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_change_app_icon, container, false);


        initUI();
        return v;
    }

    /**
     * Runs on every return to the screen, so a tap that was never activated is dropped and the
     * preview resets to the saved icon.
     */
    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences preferences = getContext().getSharedPreferences("preferences", Context.MODE_PRIVATE);
        selectedAppIcon = preferences.getInt("selectedAppIcon", 1);
        prevSelection=selectedAppIcon;
        setAppIconImage();
    }

    /**
     * Maps selectedAppIcon 1 to 7 to its launcher mipmap for the preview; any other value leaves
     * the preview unchanged.
     */
    private void setAppIconImage() {
        switch (selectedAppIcon){
            case 1:
                selectedImage.setImageDrawable(ContextCompat.getDrawable(getContext(),R.mipmap.ic_launcher));
                break;
            case 2:
                selectedImage.setImageDrawable(ContextCompat.getDrawable(getContext(),R.mipmap.ic_launcher2));

                break;
            case 3:
                selectedImage.setImageDrawable(ContextCompat.getDrawable(getContext(),R.mipmap.ic_launcher3));
                break;
            case 4:
                selectedImage.setImageDrawable(ContextCompat.getDrawable(getContext(),R.mipmap.ic_launcher4));
                break;
            case 5:
                selectedImage.setImageDrawable(ContextCompat.getDrawable(getContext(),R.mipmap.ic_launcher5));
                break;
            case 6:
                selectedImage.setImageDrawable(ContextCompat.getDrawable(getContext(),R.mipmap.ic_launcher6));
                break;
            case 7:
                selectedImage.setImageDrawable(ContextCompat.getDrawable(getContext(),R.mipmap.ic_launcher7));
                break;
        }
    }

    /**
     * All seven image views share this fragment as click listener; onClick tells them apart by id.
     */
    private void initUI() {
        selectedImage=v.findViewById(R.id.selectedImage);

        activateBtn=v.findViewById(R.id.activateBtn);
        activateBtn.setOnClickListener(view -> doactivate());

        image1=v.findViewById(R.id.image1);
        image2=v.findViewById(R.id.image2);
        image3=v.findViewById(R.id.image3);
        image4=v.findViewById(R.id.image4);
        image5=v.findViewById(R.id.image5);
        image6=v.findViewById(R.id.image6);
        image7=v.findViewById(R.id.image7);
        image1.setOnClickListener(this);
        image2.setOnClickListener(this);
        image3.setOnClickListener(this);
        image4.setOnClickListener(this);
        image5.setOnClickListener(this);
        image6.setOnClickListener(this);
        image7.setOnClickListener(this);
    }

    /**
     * Example: with 1 saved, the user taps image3, so selectedAppIcon is 3 and prevSelection is 1.
     * Activate saves 3, enables MainActivity3, disables icons[0], which is MainActivity1, and sets
     * prevSelection to 3, so pressing again does nothing. DONT_KILL_APP asks the system not to
     * kill the app process for the component change.
     */
    private void doactivate() {
        // Also keeps the enable-then-disable below from turning off the component it has just
        // enabled when both values are the same.
        if (prevSelection==selectedAppIcon)
            return;
        // Same file and key that onResume reads; apply() writes to disk in the background.
        SharedPreferences preferences = getContext().getSharedPreferences("preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("selectedAppIcon", selectedAppIcon);
        editor.apply();
        // The component for the new selection is enabled, then the previous one is disabled, so
        // the launcher shows one icon. A value outside 1 to 7 is saved but enables nothing.
        switch (selectedAppIcon){
            case 1:
                getContext().getPackageManager().setComponentEnabledSetting(new ComponentName(getContext(), MainActivity1.class),
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

                break;
            case 2:
                getContext().getPackageManager().setComponentEnabledSetting(new ComponentName(getContext(), MainActivity2.class),
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

                break;
            case 3:
                getContext().getPackageManager().setComponentEnabledSetting(new ComponentName(getContext(), MainActivity3.class),
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                break;
            case 4:
                getContext().getPackageManager().setComponentEnabledSetting(new ComponentName(getContext(), MainActivity4.class),
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                break;
            case 5:
                getContext().getPackageManager().setComponentEnabledSetting(new ComponentName(getContext(), MainActivity5.class),
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                break;
            case 6:
                getContext().getPackageManager().setComponentEnabledSetting(new ComponentName(getContext(), MainActivity6.class),
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                break;
            case 7:
                getContext().getPackageManager().setComponentEnabledSetting(new ComponentName(getContext(), MainActivity7.class),
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                break;
        }
        Class<?>[] icons = {MainActivity1.class, MainActivity2.class, MainActivity3.class, MainActivity4.class,
                MainActivity5.class, MainActivity6.class, MainActivity7.class};
        // prevSelection is 1-based, so 1 maps to icons[0]; a value outside 1 to 7 skips the
        // disable.
        if (prevSelection >= 1 && prevSelection <= icons.length)
            getContext().getPackageManager().setComponentEnabledSetting(new ComponentName(getContext(), icons[prevSelection - 1]),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        // The activated icon is now the saved one.
        prevSelection = selectedAppIcon;
    }

    /**
     * Changes only the pending choice and the preview; nothing is saved or applied until activate.
     * An id that is not one of the seven changes nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.image1:
                selectedAppIcon=1;
                selectedImage.setImageDrawable(ContextCompat.getDrawable(getContext(),R.mipmap.ic_launcher));
                break;
            case R.id.image2:
                selectedAppIcon=2;
                selectedImage.setImageDrawable(ContextCompat.getDrawable(getContext(),R.mipmap.ic_launcher2));

                break;
            case R.id.image3:
                selectedAppIcon=3;
                selectedImage.setImageDrawable(ContextCompat.getDrawable(getContext(),R.mipmap.ic_launcher3));
                break;
            case R.id.image4:
                selectedAppIcon=4;
                selectedImage.setImageDrawable(ContextCompat.getDrawable(getContext(),R.mipmap.ic_launcher4));
                break;
            case R.id.image5:
                selectedAppIcon=5;
                selectedImage.setImageDrawable(ContextCompat.getDrawable(getContext(),R.mipmap.ic_launcher5));
                break;
            case R.id.image6:
                selectedAppIcon=6;
                selectedImage.setImageDrawable(ContextCompat.getDrawable(getContext(),R.mipmap.ic_launcher6));
                break;
            case R.id.image7:
                selectedAppIcon=7;
                selectedImage.setImageDrawable(ContextCompat.getDrawable(getContext(),R.mipmap.ic_launcher7));
                break;
        }
    }
}
