// Stand-in for MusicBar's FixedMusicBar (com.oze.music.musicbar.FixedMusicBar): the whole file's
// bars fitted into the view's width, as MusicBar draws them.
package com.oze.music.musicbar;

import android.content.Context;
import android.util.AttributeSet;

public class FixedMusicBar extends MusicBar {
    public FixedMusicBar(Context context) {
        super(context);
    }

    public FixedMusicBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
