/*
 * Listens to the two-thumb seek bar that sets the in (left) and out (right) animation durations.
 * While the thumbs move, onProgressChanged writes both durations into the view model's
 * AnimationConfig and updates the two duration labels. When a drag ends, onDragEnd builds an
 * AnimationAssetItem for the slot of the dragged thumb and hands it to the container's
 * AnimationState listener. Both methods need the container's animeViewModel to be set and throw
 * when it is not.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.animation;

import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.AnimationInfo;
import com.synerix.android.mvmaker.mveditor.edit.view.DoubleSeekBar;
import com.synerix.android.mvmaker.mveditor.edit.view.ProgressListener;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationDoubleSeekBarListener implements ProgressListener {
    /**
     * The container's animeViewModel and downloadListener are read afresh on every event, so they
     * can be set after this listener is created.
     */
    public final TextAnimationContainerView container;

    public AnimationDoubleSeekBarListener(TextAnimationContainerView container) {
        this.container = container;
    }

    /**
     * Reports the in or out animation with the duration of the dragged thumb.
     *
     * @param dragType 1 when the left thumb was dragged, otherwise the right one.
     * @param seekBar {@link DoubleSeekBar}
     */
    @Override
    public final void onDragEnd(int dragType, DoubleSeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        boolean dragLeft;
        AnimationState animationState;
        long progress;
        // Only dragType 1 means the left thumb and maps to slot 0 (in); any other value takes the
        // right thumb and slot 1 (out).
        if (dragType == 1) {
            // Left drag
            progress = seekBar.getLeftProgress();
            dragLeft = true;
        } else {
            // Right drag
            progress = seekBar.getRightProgress();
            dragLeft = false;
        }

        TextAnimationContainerView container = this.container;
        SubtitleAnimationViewModel viewModel = container.animeViewModel;
        if (viewModel != null) {
            // getAnimationItem returns null when the slot's selectPos lies outside its list or the
            // type has no list yet; then nothing is reported.
            AnimationWrapper wrapper = viewModel.getAnimationItem(dragLeft ? 0 : 1);
            if (wrapper != null) {
                String resultName = wrapper.getResultName();
                AnimationInfo animation = wrapper.animation;
                // The wrapper's result name becomes dirPath, the animation id the type, the raw
                // thumb progress the duration, and isReady the VIP flag.
                AnimationAssetItem result = new AnimationAssetItem(resultName, animation.getName(), animation.getId(), progress, wrapper.isReady());
                animationState = container.downloadListener;
                // Without a listener the preview is skipped silently.
                if (animationState != null) {
                    animationState.onAnimationPreview(result);
                }
            }
        } else {
            // The helper always throws, so the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("animeViewModel");
            throw null;
        }
    }

    /**
     * Stores the in and out durations and shows them.
     *
     * @param leftProgress in milliseconds.
     * @param rightProgress in milliseconds.
     */
    @Override
    public final void onProgressChanged(int leftProgress, int rightProgress) {
        TextAnimationContainerView container = this.container;
        SubtitleAnimationViewModel viewModel = container.animeViewModel;
        if (viewModel != null) {
            AnimationConfig config = (AnimationConfig) viewModel.config.d();
            // With no config, the durations are not written, but the same null is still passed
            // back to config.l below.
            if (config != null) {
                config.inEffect.durationMs = leftProgress;
                config.outEffect.durationMs = rightProgress;
            }
            viewModel = container.animeViewModel;
            if (viewModel != null) {
                viewModel.config.l(config);
                viewModel = container.animeViewModel;
                if (viewModel != null) {
                    // The progress is in milliseconds and is shown in seconds with one decimal;
                    // for example, 1500 becomes "1.5" and the label reads "1.5s".
                    String leftText = viewModel.durationFormat.format((float) leftProgress / 1000.0F);
                    viewModel = container.animeViewModel;
                    if (viewModel != null) {
                        String rightText = viewModel.durationFormat.format((float) rightProgress / 1000.0F);
                        // The view model is read again before each step; a null at any read falls
                        // through to the throw at the end.
                        viewModel = container.animeViewModel;
                        if (viewModel != null) {
                            viewModel.inDurationText.i(leftText + "s");
                            viewModel = container.animeViewModel;
                            if (viewModel != null) {
                                viewModel.outDurationText.i(rightText + "s");
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when animeViewModel was null at one of the reads above.
        Intrinsics.throwUninitializedPropertyAccessException("animeViewModel");
        throw null;
    }
}
