/*
 * Maps each PlaybackState ordinal to a case number (Idle 1, Pause 2, Resume 3) that a switch can
 * branch on; any slot that is never assigned stays 0.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick.fragment;

public abstract class PlaybackStateSwitchMapThird {
    public static final int[] $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$stick$fragment$PlaybackState;

    static {
        int[] map = new int[PlaybackState.values().length];
        // Each assignment has its own try, so a constant that is missing at run time affects only
        // its own slot, which stays 0.
        try {
            map[PlaybackState.Idle.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PlaybackState.Pause.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PlaybackState.Resume.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$stick$fragment$PlaybackState = map;
    }
}
