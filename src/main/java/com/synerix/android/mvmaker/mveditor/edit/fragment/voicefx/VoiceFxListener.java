package com.synerix.android.mvmaker.mveditor.edit.fragment.voicefx;

import com.synerix.android.media.editorbase.base.VoiceFxInfo;
import com.synerix.android.mvmaker.mveditor.edit.fragment.DialogCallback;

/**
 * Callbacks from the voice effect dialog. onVoiceFxChanged reports whether the final selection
 * differs from the starting voice.
 */
public interface VoiceFxListener extends DialogCallback {
    void onVoiceFxSelected(VoiceFxInfo voiceFxInfo);
    void onVoiceFxPreview(VoiceFxInfo voiceFxInfo);
    void onVoiceFxConfirm(VoiceFxInfo voiceFxInfo);
    void onVoiceFxChanged(boolean changed);

    /** Apply to all: the clip listener's onVoiceFxPreview sets the effect on every video clip of the project. */
    default void applyVoiceFxToAll(VoiceFxInfo voiceFxInfo) {
        onVoiceFxPreview(voiceFxInfo);
    }
}
