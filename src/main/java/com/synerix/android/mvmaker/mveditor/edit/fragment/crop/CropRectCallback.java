package com.synerix.android.mvmaker.mveditor.edit.fragment.crop;

/**
 * The crop rectangle layout's callback: the controller of the crop live window whose video the
 * rectangle's moves are applied to (read by app.audio.CutRectHandler).
 */
public final class CropRectCallback {
    public final CropLiveWindowController host;

    public CropRectCallback(CropLiveWindowController host) {
        this.host = host;
    }
}
