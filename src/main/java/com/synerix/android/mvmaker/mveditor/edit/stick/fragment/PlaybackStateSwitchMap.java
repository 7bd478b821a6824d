/*
 * Maps each PlaybackState ordinal to a fixed case number (Idle 1, Pause 2, Resume 3) so a switch
 * can branch on the array value; slots left unset stay 0.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick.fragment;

public abstract class PlaybackStateSwitchMap {
    public static final int[] $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$stick$fragment$PlaybackState;

    static {
        int[] map = new int[PlaybackState.values().length];
        // Each assignment has its own try, so a constant that is absent at run time leaves only
        // its own slot at 0.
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
