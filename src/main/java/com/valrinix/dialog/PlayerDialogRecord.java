/*
 * Shows a full-screen player dialog that mirrors and drives HomeActivity's playback of a recorded
 * file. It reads shared static state on HomeActivity: currentFragment picks the source list and
 * the title rule, and currentItemToPlayFromRecordsOrMyRadio supplies the file name. The activity's
 * isPlaying flag chooses the play or pause icon when the view is built. Next and previous are
 * forwarded to the activity. The play button calls onPlay and then inverts isPlaying itself, so
 * this dialog and the activity share one flag. Every handler casts getActivity() to HomeActivity,
 * so the host must be one.
 */
package com.valrinix.dialog;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.valrinix.R;
import com.valrinix.callback.ChangeNameCallback;
import com.valrinix.data.db.QuranRepository;
import com.valrinix.data.db.entity.Episode;
import com.valrinix.ui.activity.HomeActivity;
import com.valrinix.ui.fragment.myRadio.MyRadioFragment;
import com.valrinix.ui.fragment.other.LibraryDetailsFragment;
import com.valrinix.ui.fragment.other.OtherFragment;

import java.io.File;
import java.util.ArrayList;

public class PlayerDialogRecord extends DialogFragment {
    AppCompatTextView tvChannelName, tvRadioName;
    ChangeNameCallback callBack;
    private View view;
    private RelativeLayout rlNext, rlPrevious, rlClose;
    private ImageView ivplay, ivRadiolIcon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_player_dialog, container, false);

        tvChannelName = view.findViewById(R.id.tvChannelName);
        tvRadioName = view.findViewById(R.id.tvRadioName);
        rlNext = view.findViewById(R.id.rlNext);
        rlPrevious = view.findViewById(R.id.rlPrevious);
        ivplay = view.findViewById(R.id.ivplay);
        rlClose = view.findViewById(R.id.rlClose);
        ivRadiolIcon = view.findViewById(R.id.ivRadiolIcon);

        // The title is set before the playing state is read; setUI only uses the static current
        // item.
        setUI();

        // An empty source list forces the shared flag to false, so the icon below shows play when
        // there is nothing to play.
        if (getRecord().isEmpty())
            ((HomeActivity) getActivity()).isPlaying = false;
        if (((HomeActivity) getActivity()).isPlaying) {
            ivplay.setImageResource(R.drawable.ic_pause_player);
            ivplay.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPrimary), android.graphics.PorterDuff.Mode.MULTIPLY);
        } else {
            ivplay.setImageResource(R.drawable.ic_play_driving_mode);
            ivplay.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPrimary), android.graphics.PorterDuff.Mode.MULTIPLY);
        }

        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing only dismisses the dialog; nothing here stops playback.
                getDialog().dismiss();
            }
        });
        rlNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivity) getActivity()).nextPlay();
            }
        });

        rlPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivity) getActivity()).previousPlay();
            }
        });

        ivplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clicks are ignored while the current list is empty.
                if (!getRecord().isEmpty()) {

                    // The icon shows the state after this click: if playing, it switches to the
                    // play icon, otherwise to pause.
                    if (((HomeActivity) getActivity()).isPlaying) {
                        ivplay.setImageResource(R.drawable.ic_play_driving_mode);
                        ivplay.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPrimary), android.graphics.PorterDuff.Mode.MULTIPLY);
                    } else {
                        ivplay.setImageResource(R.drawable.ic_pause_player);
                        ivplay.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPrimary), android.graphics.PorterDuff.Mode.MULTIPLY);
                    }

                    HomeActivity homeActivity = (HomeActivity) getActivity();
                    // onPlay gets the flag's value before the toggle. For example, with isPlaying
                    // true it receives true, and the flag then becomes false.
                    homeActivity.onPlay(homeActivity.isPlaying);

                    // The inverted flag is what the next click, and the next opening of this
                    // dialog, will read.
                    homeActivity.isPlaying = !homeActivity.isPlaying;
                }


            }
        });

        return view;
    }


    /**
     * Sets the title from the current item's file name. For the records list (1) it uses the text
     * before the last '~'. For lists 2 and 3 it uses an episode name found by treating the file
     * name as an id, falling back to the bare name. Other currentFragment values leave the title
     * as laid out.
     */
    private void setUI() {


        // name part before the last '~', with underscores shown as spaces
        if (HomeActivity.currentFragment == 1) {
            // For example, "Al_Quran~2.mp3" becomes "Al Quran"; a name without '~' is cut at its '.'.
            int cut = HomeActivity.currentItemToPlayFromRecordsOrMyRadio.getName().lastIndexOf('~');
            String radioName = HomeActivity.currentItemToPlayFromRecordsOrMyRadio.getName().substring(0, cut >= 0 ? cut : HomeActivity.currentItemToPlayFromRecordsOrMyRadio.getName().lastIndexOf('.')).replaceAll("_", " ");
            tvRadioName.setText(radioName);
            tvRadioName.setText(radioName);

        } else

            if (HomeActivity.currentFragment == 2 || HomeActivity.currentFragment == 3) {
                String radioName;
                try {
                    // file name without extension is taken as an episode id
                    radioName = HomeActivity.currentItemToPlayFromRecordsOrMyRadio.getName().substring(0, HomeActivity.currentItemToPlayFromRecordsOrMyRadio.getName().lastIndexOf('.'));
                    // A name that is not a number makes parseInt throw, and a null episode makes
                    // getName throw; either way the catch below shows the file name instead.
                    Episode episode = QuranRepository.getInstance().getEpisodeById(Integer.parseInt(radioName));
                    tvRadioName.setText(episode.getName());
                    tvRadioName.setText(episode.getName());

                } catch (Exception e) {
                    // otherwise show the file name without its extension
                    if (HomeActivity.currentItemToPlayFromRecordsOrMyRadio.getName().contains("."))
                        radioName = HomeActivity.currentItemToPlayFromRecordsOrMyRadio.getName().substring(0, HomeActivity.currentItemToPlayFromRecordsOrMyRadio.getName().lastIndexOf('.'));
                    else
                        radioName = HomeActivity.currentItemToPlayFromRecordsOrMyRadio.getName();

                    tvRadioName.setText(radioName);
                    tvRadioName.setText(radioName);
                }
            }

    }


    @Override
    public void onStart() {
        super.onStart();
        // The window is styled here because it exists once the dialog starts: a transparent
        // background, the DialogAnimation style and a full-screen size.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getAttributes().windowAnimations = R.style.DialogAnimation;
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Returns the static records list named by currentFragment. Value 1 gives OtherFragment's
     * list, 2 MyRadioFragment's and 3 LibraryDetailsFragment's. Value -1 gives a new empty list,
     * and any other value gives null. The list is the shared static one, not a copy, so the
     * isEmpty checks see its current contents.
     */
    private ArrayList<File> getRecord() {
        ArrayList<File> temp = new ArrayList<>();

        if (HomeActivity.currentFragment == -1) {
            temp = new ArrayList<>();
        } else {
            if (HomeActivity.currentFragment == 1) {
                temp = OtherFragment.records;
            } else if (HomeActivity.currentFragment == 2) {
                temp = MyRadioFragment.records;
            } else if (HomeActivity.currentFragment == 3) {
                temp = LibraryDetailsFragment.records;
            } else {
                temp = null;
            }
        }

        return temp;
    }


    @Override
    public void onResume() {
        super.onResume();
    }


}
