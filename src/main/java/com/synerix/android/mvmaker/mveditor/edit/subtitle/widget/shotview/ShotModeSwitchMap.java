/*
 * Lookup table from each ShotMode ordinal to a switch case number: VideoMode 1, TextMode 2,
 * StickerMode 3, PipMode 4, while IdleMode keeps 0 and so matches no numbered case.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview;

public abstract class ShotModeSwitchMap {
    public static final int[] $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$subtitle$widget$shotview$ShotMode;

    static {
        int[] map = new int[ShotMode.values().length];
        // A NoSuchFieldError for a missing constant is swallowed, leaving that slot 0.
        try {
            map[ShotMode.VideoMode.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ShotMode.TextMode.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ShotMode.StickerMode.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ShotMode.PipMode.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$synerix$android$mvmaker$mveditor$edit$subtitle$widget$shotview$ShotMode = map;
    }
}
