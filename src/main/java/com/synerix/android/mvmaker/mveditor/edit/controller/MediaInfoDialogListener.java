/*
 * Handles the two outcomes of a dialog for one clip of a ClipEditController. Confirming updates
 * the edit track's state with false, passes false and the controller's view model to
 * coil.fetch.d_2.B, then selects the clip by its MediaInfo. Dismissing resets the edit track and
 * puts the view model into a SelectVideoClipState for the same MediaInfo.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.mvmaker.mveditor.edit.SelectVideoClipState;
import com.synerix.android.mvmaker.mveditor.edit.fragment.DialogCallback;

public final class MediaInfoDialogListener implements DialogCallback {
    public final ClipEditController controller;
    public final MediaInfo mediaInfo;
    public final MediaEditProject timeline;

    public MediaInfoDialogListener(ClipEditController clipEditController, MediaInfo mediaInfo, MediaEditProject mediaEditProject) {
        this.controller = clipEditController;
        this.mediaInfo = mediaInfo;
        this.timeline = mediaEditProject;
    }

    @Override // com.synerix.android.mvmaker.mveditor.edit.fragment.DialogCallback
    public final void onConfirm() {
        ClipEditController clipEditController = this.controller;
        // editTrack is read from the controller when the callback runs, not captured at
        // construction, so it follows later changes to that field.
        clipEditController.updateTrackState(clipEditController.editTrack, false);
        coil.fetch.d_2.B(false, clipEditController.getEditViewModel());
        clipEditController.selectClipByMedia(this.mediaInfo, false);
    }

    @Override // com.synerix.android.mvmaker.mveditor.edit.fragment.DialogCallback
    public final void onDismiss() {
        ClipEditController clipEditController = this.controller;
        clipEditController.resetTrackState(clipEditController.editTrack);
        clipEditController.getEditViewModel().setState(new SelectVideoClipState(this.mediaInfo));
    }
}
