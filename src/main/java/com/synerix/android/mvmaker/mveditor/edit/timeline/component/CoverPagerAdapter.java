/*
 * Holds two lookup tables indexed by enum ordinal. One maps TrackMode to TextMode 1, PipMode 2,
 * VideoMode 3 and AudioMode 4. The other maps ComponentSide to Left 1 and Right 2. Unset slots
 * read 0, including any constant the loaded enum lacks; its NoSuchFieldError is caught so the rest
 * of the table still fills.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.component;

import track.TrackMode;

public abstract class CoverPagerAdapter {
    public static final int[] $SwitchMap$track$TrackMode;
    public static final int[] $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$timeline$component$ComponentSide;

    static {
        // Sized from values(), so every ordinal has a slot even if it is not listed below.
        int[] modes = new int[TrackMode.values().length];
        try {
            modes[TrackMode.TextMode.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modes[TrackMode.PipMode.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modes[TrackMode.VideoMode.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            modes[TrackMode.AudioMode.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$track$TrackMode = modes;
        // The side table is built only after the mode table is stored.
        int[] sides = new int[ComponentSide.values().length];
        try {
            sides[ComponentSide.Left.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sides[ComponentSide.Right.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$timeline$component$ComponentSide = sides;
    }
}
