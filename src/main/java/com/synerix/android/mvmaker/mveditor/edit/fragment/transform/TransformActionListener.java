/*
 * Forwards the previous and next buttons to the transform view model, each click launching a
 * suspend block through ErrorReporter.launch with c_2.Z(viewModel) as its first argument.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform;

import com.synerix.android.mvmaker.mveditor.edit.view.ScrollListener;

import com.bumptech.glide.c_2;
import async.ErrorReporter;

public final class TransformActionListener implements ScrollListener {
    public final TransformViewModel viewModel;

    public TransformActionListener(final TransformViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void onPrevClicked() {
        final TransformViewModel viewModel = this.viewModel;
        // Previous launches SendZeroToFlowISuspend and next launches RotationFlowEmitter, both
        // built from the same view model.
        ErrorReporter.launch(c_2.Z(viewModel), null, new SendZeroToFlowISuspend(viewModel, null), 3);
    }

    public void onNextClicked() {
        final TransformViewModel viewModel = this.viewModel;
        ErrorReporter.launch(c_2.Z(viewModel), null, new RotationFlowEmitter(viewModel, null), 3);
    }
}
