package com.synerix.android.mvmaker.mveditor.edit.controller;

import app.timeline.EditMode;

/**
 * The edit modes the controller manager re-selects on the preview, by EditMode ordinal: 4 a
 * caption (TextMode), 5 a picture-in-picture clip (PipMode), 6 a main-track clip (VideoMode);
 * every other mode maps to 0 (nothing selected).
 */
public final class EditModeSwitchMap {
    public static final int[] $SwitchMap$editmode$EditMode = new int[EditMode.values().length];

    static {
        $SwitchMap$editmode$EditMode[EditMode.TextMode.ordinal()] = 4;
        $SwitchMap$editmode$EditMode[EditMode.PipMode.ordinal()] = 5;
        $SwitchMap$editmode$EditMode[EditMode.VideoMode.ordinal()] = 6;
    }

    private EditModeSwitchMap() {
    }
}
