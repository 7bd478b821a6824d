/*
 * Drives the loop or combo duration slider: dragging only updates the duration label, and
 * releasing writes the value into the config and starts a preview. The seek bar's progress is
 * taken as milliseconds, the unit AnimationAdapter.getDuration reads from
 * loopOrComboEffect.durationMs.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.animation;

import android.widget.SeekBar;

import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationAssetItem;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationConfig;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationEffectStatus;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationWrapper;

public final class DurationSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final AnimationFragment fragment;

    public DurationSeekListener(AnimationFragment animationFragment) {
        this.fragment = animationFragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int defaultPosition = AnimationFragment.DEFAULT_POSITION;
        // Progress is shown in seconds: 1500 becomes 1.5 before durationFormat formats it and "s"
        // is appended.
        this.fragment.getViewModel().loopDurationText.setValue(
                fragment.getViewModel()
                        .durationFormat.format(Float.valueOf(progress / 1000.0f)) + "s");
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        AnimationEffectStatus animationInfo;
        int defaultPosition = AnimationFragment.DEFAULT_POSITION;
        AnimationConfig animInfo = this.fragment.getViewModel().getConfigLiveData().getValue();
        // With no config the duration is not stored, but the preview below still runs with the
        // seek bar's value.
        if (animInfo != null) {
            animationInfo = animInfo.loopOrComboEffect;
        } else {
            animationInfo = null;
        }
        if (animationInfo != null) {
            animationInfo.durationMs = seekBar.getProgress();
        }
        // The preview uses the view model's item for argument 2 and passes the released progress
        // as its duration; with no such item nothing is previewed.
        AnimationWrapper animWrapper = this.fragment.getViewModel()
                .getAnimationItem(2);
        if (animWrapper != null) {
            this.fragment.onAnimationPreview(
                    new AnimationAssetItem(animWrapper.getResultName(),
                            animWrapper.animation.getLabel(),
                            animWrapper.animation.getId(),
                            seekBar.getProgress(),
                            animWrapper.isReady()));
        }
    }
}
