/*
 * Routes taps on the preview player's buttons by kind. Kind 0 toggles playback. Kind 1 asks the
 * view model for the previous item, and any other kind asks for the next one. The result becomes
 * the fragment's preview item and is bound again.
 */
package com.synerix.android.mvmaker.mveditor.specialevent;

import android.view.View;

import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent;
import com.synerix.android.mvmaker.mveditor.edit.music.MusicViewModel;

/**
 * The preview player's buttons: kind 0 play/pause, 1 the previous item of the list MusicViewModel
 * holds, 2 the next one (the list wraps around).
 */
public final class PreviewClickListener implements View.OnClickListener {
    public final MusicPreviewFragment fragment;
    public final int kind;

    public PreviewClickListener(MusicPreviewFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            fragment.togglePlay();
            return;
        }
        MusicViewModel viewModel = fragment.musicViewModel;
        AudioItemComponent current = fragment.previewItem;
        // There is nothing to step from or through until both the view model and a preview item
        // are set.
        if (viewModel == null || current == null) {
            return;
        }
        AudioItemComponent other = kind == 1 ? viewModel.findPrevious(current) : viewModel.findNext(current);
        // A null result, or the same item coming back, leaves the preview and its binding
        // unchanged.
        if (other != null && other != current) {
            fragment.previewItem = other;
            fragment.bindPreview();
        }
    }
}
