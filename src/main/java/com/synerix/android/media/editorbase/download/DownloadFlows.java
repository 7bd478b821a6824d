/*
 * Holds a lazy value for the audio store provider; loading the class also requests a lazy value
 * for the fonts store.
 */
package com.synerix.android.media.editorbase.download;

import helpers.ClipEffectHelper;
import core.Lazy;

public abstract class DownloadFlows {

    public static final Lazy audioStore = ClipEffectHelper.lazyOf(NetworkConfigProvider.AUDIO_STORE);

    static {
        ClipEffectHelper.lazyOf(NetworkConfigProvider.FONTS_STORE);
    }
}
