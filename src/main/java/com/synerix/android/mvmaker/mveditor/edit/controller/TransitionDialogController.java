/*
 * Handles a transition dialog for one clip. applyTransition stores a new TransitionInfo on the
 * clip, has the project apply it, then points the playback index and the preview scroll at the
 * clip's position in the project list. Confirm applies the shot view handler with false; dismiss
 * calls StreamingContextController.stopSync first and then resets that handler.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.base.TransitionInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingContextController;
import com.synerix.android.mvmaker.mveditor.edit.fragment.DialogCallback;
import preview.ClipEffectHelper;

public final class TransitionDialogController implements DialogCallback {
    public final MediaInfo mediaInfo;
    public final MediaEditProject editor;
    public final EditViewControllerManager2 fragment;
    public final TransitionInfo transitionInfo;

    public TransitionDialogController(MediaInfo mediaInfo, MediaEditProject editor, EditViewControllerManager2 fragment, TransitionInfo transitionInfo) {
        this.mediaInfo = mediaInfo;
        this.editor = editor;
        this.fragment = fragment;
        this.transitionInfo = transitionInfo;
    }

    @Override
    public void onConfirm() {
        fragment.applyShotHandler(fragment.getShotViewHandler(), false);
    }

    /**
     * The new info is set on mediaInfo before the clip is passed to editor.applyTransition, and
     * the index is looked up only after that call.
     */
    public final void applyTransition(TransitionInfo newInfo) {
        mediaInfo.setTransitionInfo(newInfo);
        editor.applyTransition(fragment.activity, mediaInfo);
        // indexOf gives -1 when mediaInfo is not in editor.mediaInfos, and that -1 is then written
        // to the playback index and passed to scrollToIndex as is.
        int currentIndex = editor.mediaInfos.indexOf(mediaInfo);
        fragment.getEditViewModel().playbackState.index = currentIndex;
        ClipEffectHelper.scrollToIndex(fragment.binding, currentIndex);
    }

    @Override
    public void onDismiss() {
        StreamingContextController.stopSync();
        fragment.resetShotHandler(fragment.getShotViewHandler());
    }
}
