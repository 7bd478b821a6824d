/*
 * Maps each AudioSource constant's ordinal to a fixed switch index from 1 to 3; a constant that is
 * missing at run time, or not listed, keeps index 0.
 */
package com.synerix.android.mvmaker.mveditor.edit.record;

import audio.AudioSource;

public abstract class AudioSourceIndexMap {
    public static final int[] $SwitchMap$audio$AudioSource;

    static {
        int[] iArr = new int[AudioSource.values().length];
        try {
            iArr[AudioSource.INTERNAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[AudioSource.MIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[AudioSource.MIC_AND_INTERNAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$audio$AudioSource = iArr;
    }
}
