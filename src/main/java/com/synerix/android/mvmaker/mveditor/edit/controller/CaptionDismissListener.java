/*
 * Bridges a caption dialog's callbacks back to an AudioEditController. Confirming turns the
 * owner's draw component back on. Dismissing clears it and moves the project playhead to the
 * stored value.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller;

import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.mvmaker.mveditor.edit.fragment.DialogCallback;

public final class CaptionDismissListener implements DialogCallback {
    public final AudioEditController owner;
    public final long captionId;
    public final MediaEditProject editor;

    public CaptionDismissListener(MediaEditProject editor, AudioEditController owner, long captionId) {
        this.editor = editor;
        this.owner = owner;
        this.captionId = captionId;
    }

    @Override
    public final void onConfirm() {
        AudioEditController audioEditController = this.owner;
        audioEditController.setDrawComponentEnabled(audioEditController.drawComponent, true);
    }

    @Override
    public final void onDismiss() {
        AudioEditController audioEditController = this.owner;
        audioEditController.clearDrawComponent(audioEditController.drawComponent);
        // captionId goes straight to seekToMs, so here it is used as a millisecond position, not
        // looked up as an identifier.
        this.editor.seekToMs(captionId);
    }
}
