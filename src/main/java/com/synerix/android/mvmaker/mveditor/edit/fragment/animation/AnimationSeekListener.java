/*
 * Connects a two-thumb DoubleSeekBar to the AnimationFragment's view model. While a thumb moves,
 * it writes the left and right positions into the config as in and out effect durations in
 * milliseconds, posts the config back and refreshes both duration labels in seconds. When a drag
 * ends, it builds an AnimationAssetItem for the animation that belongs to the dragged thumb and
 * asks the fragment to preview it.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.animation;

import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationAssetItem;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationConfig;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationWrapper;
import com.synerix.android.mvmaker.mveditor.edit.view.DoubleSeekBar;
import com.synerix.android.mvmaker.mveditor.edit.view.ProgressListener;

public final class AnimationSeekListener implements ProgressListener {
    public final AnimationFragment fragment;

    public AnimationSeekListener(AnimationFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.synerix.android.mvmaker.mveditor.edit.view.ProgressListener
    public final void onProgressChanged(int leftProgress, int rightProgress) {
        AnimationFragment fragment = this.fragment;
        AnimationConfig animationConfig = (AnimationConfig) fragment.getViewModel().config.d();
        // The current config can be null; the durations are then skipped, but the null value is
        // still posted back below.
        if (animationConfig != null) {
            animationConfig.inEffect.durationMs = leftProgress;
            animationConfig.outEffect.durationMs = rightProgress;
        }
        fragment.getViewModel().config.l(animationConfig);
        // Progress is in milliseconds, so 1500 becomes 1.5f; it is formatted by durationFormat and
        // suffixed with 's'.
        String formatTime = fragment.getViewModel().durationFormat.format(Float.valueOf(leftProgress / 1000.0f));
        String formatTime2 = fragment.getViewModel().durationFormat.format(Float.valueOf(rightProgress / 1000.0f));
        fragment.getViewModel().inDurationText.i(formatTime + 's');
        fragment.getViewModel().outDurationText.i(formatTime2 + 's');
    }

    @Override // com.synerix.android.mvmaker.mveditor.edit.view.ProgressListener
    public final void onDragEnd(int thumb, DoubleSeekBar seekBar) {
        // The left thumb edits the first animation, the right thumb the second.
        int index = 1;
        if (thumb == 1) {
            index = 0;
        }
        // The dragged thumb's own position becomes the progress value of the preview item.
        long progress = thumb == 1 ? seekBar.getLeftProgress() : seekBar.getRightProgress();
        AnimationFragment animationFragment = this.fragment;
        int defaultPosition = AnimationFragment.DEFAULT_POSITION;
        AnimationWrapper wrapper = animationFragment.getViewModel().getAnimationItem(index);
        // Nothing is previewed when the view model has no animation at that index.
        if (wrapper != null) {
            animationFragment.onAnimationPreview(new AnimationAssetItem(wrapper.getResultName(), wrapper.animation.getName(), wrapper.animation.getId(), progress, wrapper.isReady()));
        }
    }
}
