/*
 * Listens to the single seek bar for the loop (combo) animation. While it moves, onProgressChanged
 * maps the progress through adjustProgress and shows the result in seconds on the loop duration
 * label. When the touch ends, onStopTrackingTouch stores the mapped duration in the loop slot and
 * reports the loop item to the container's AnimationState listener as an AnimationAssetItem. The
 * two methods that read animeViewModel throw when it is not set; onStartTrackingTouch only checks
 * its argument.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.animation;

import android.widget.SeekBar;

import androidx.lifecycle.p0_2;

import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.AnimationInfo;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * The listener reads the view model and the AnimationState listener from this container on
     * every event.
     */
    public final TextAnimationContainerView container;

    public AnimationSeekBarListener(TextAnimationContainerView container) {
        this.container = container;
    }

    /**
     * Shows the loop duration for the new progress.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        TextAnimationContainerView container = this.container;
        SubtitleAnimationViewModel viewModel = container.animeViewModel;
        if (viewModel != null) {
            // adjustProgress maps the progress against loopMaxDurationMs. With a limit of 4000,
            // progress 1000 is at most 2000 and gives 1000*2000/4000 = 500 ms ("0.5s"). Progress
            // 3000 gives 6000+2000-4000-1500 = 2500 ms. Progress 4000 gives 4000 ms.
            float durationSeconds = (float) viewModel.adjustProgress(progress) / 1000.0F;

            SubtitleAnimationViewModel viewModel2 = container.animeViewModel;
            if (viewModel2 != null) {
                p0_2 loopText = viewModel2.loopDurationText;
                loopText.i(viewModel2.durationFormat.format(durationSeconds) + "s");
                return;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("animeViewModel");
            throw null;
        }
        // Reached when the second read of animeViewModel finds it null.
        Intrinsics.throwUninitializedPropertyAccessException("animeViewModel");
        throw null;
    }

    /**
     * Notification that the user has started a touch gesture
     *
     * @param seekBar The SeekBar in which the touch gesture began
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Nothing happens at the start of a touch beyond the null check.
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    /**
     * Notification that the user has finished a touch gesture; stores the loop duration
     * and reports the selected loop animation.
     *
     * @param seekBar The SeekBar in which the touch gesture began
     */
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        AnimationEffectStatus info;
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        TextAnimationContainerView container = this.container;
        SubtitleAnimationViewModel viewModel = container.animeViewModel;
        if (viewModel != null) {
            AnimationConfig config = (AnimationConfig) viewModel.config.d();
            // With no config, the loop slot keeps its old duration, but the loop item is still
            // reported below.
            if (config != null) {
                info = config.loopOrComboEffect;
            } else {
                info = null;
            }
            if (info != null) {
                SubtitleAnimationViewModel viewModel2 = container.animeViewModel;
                if (viewModel2 != null) {
                    // The progress is mapped again from the seek bar, with the same adjustProgress
                    // rule the label uses, so the stored value matches the label.
                    info.durationMs = viewModel2.adjustProgress(seekBar.getProgress());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("animeViewModel");
                    throw null;
                }
            }
            viewModel = container.animeViewModel;
            if (viewModel != null) {
                // Slot 2 is the loop/combo slot; a null item, when its position lies outside the
                // list or no list is stored, ends the method without a report.
                AnimationWrapper itemFit = viewModel.getAnimationItem(2);
                if (itemFit != null) {
                    String resultName = itemFit.getResultName();
                    AnimationInfo animationInfo = itemFit.animation;
                    String animationName = animationInfo.getName();
                    String animationType = animationInfo.getId();

                    SubtitleAnimationViewModel viewModel2 = container.animeViewModel;
                    if (viewModel2 != null) {
                        // The fields are filled the same way as in the two-thumb listener: the
                        // result name as dirPath, the animation id as the type, the mapped
                        // duration, and isReady as the VIP flag.
                        AnimationAssetItem param = new AnimationAssetItem(
                                resultName,
                                animationName,
                                animationType,
                                (long) viewModel2.adjustProgress(seekBar.getProgress()),
                                itemFit.isReady()

                        );
                        AnimationState animationState = container.downloadListener;
                        // Without a listener the method returns without reporting.
                        if (animationState != null) {
                            animationState.onAnimationPreview(param);
                            return;
                        }
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("animeViewModel");
                        throw null;
                    }

                }
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("animeViewModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("animeViewModel");
            throw null;
        }
    }
}
