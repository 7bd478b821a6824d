/*
 * Turns ruler changes on the normal-speed page into a speed on the fragment's speedInfo, capped at
 * maxSpeedValue. Each change goes to the presenter as an uncommitted change. Afterwards the
 * listener refreshes the view model's two duration texts: the clip's original visible duration and
 * the duration that results from the new speed.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.speed;

import android.content.Context;
import android.widget.Toast;

import com.synerix.android.media.editorbase.base.ClipInfo;
import com.synerix.android.mvmaker.mveditor.edit.fragment.speed.view.SpeedRulerView;
import com.vidma.editor.R;

import app.databinding.SpeedPanelBinding;
import speedview.RulerValueListener;

public final class SpeedRulerListener implements RulerValueListener {
    public final NormalSpeedFragment fragment;

    public SpeedRulerListener(NormalSpeedFragment normalSpeedFragment) {
        this.fragment = normalSpeedFragment;
    }

    @Override
    public final void onRulerValueChanged(float value) {
        NormalSpeedFragment normalSpeedFragment = this.fragment;
        // A value equal to the maximum passes unchanged. Above it, a toast is shown, the ruler is
        // moved back and the maximum is stored instead; with a maximum of 10, a value of 12 stores
        // 10.
        if (value > normalSpeedFragment.maxSpeedValue) {
            // The clip would get too short, so the speed is clamped to the maximum
            Context context = normalSpeedFragment.getContext();
            // When the fragment has no context, the toast is skipped but the value is still
            // capped.
            if (context != null) {
                Toast.makeText(context, R.string.duration_too_short, Toast.LENGTH_SHORT).show();
            }
            SpeedPanelBinding speedPanelBinding = normalSpeedFragment.binding;
            if (speedPanelBinding != null) {
                SpeedRulerView speedRulerView = speedPanelBinding.speedRulerView;
                if (speedRulerView != null) {
                    speedRulerView.setScaleValue(normalSpeedFragment.maxSpeedValue);
                }
            }
            normalSpeedFragment.speedInfo.setSpeed(normalSpeedFragment.maxSpeedValue);
            SpeedFragmentListener speedFragmentListener = normalSpeedFragment.speedPresenter;
            if (speedFragmentListener != null) {
                // committed is false, as it is for unclamped drags, whereas a reset passes true.
                speedFragmentListener.applySpeedInfo(normalSpeedFragment.speedInfo, false);
            }
        } else {
            normalSpeedFragment.speedInfo.setSpeed(value);
            SpeedFragmentListener speedFragmentListener = normalSpeedFragment.speedPresenter;
            if (speedFragmentListener != null) {
                speedFragmentListener.applySpeedInfo(normalSpeedFragment.speedInfo, false);
            }
        }
        SpeedPanelBinding speedPanelBinding = normalSpeedFragment.binding;
        if (speedPanelBinding != null) {
            SpeedViewModel speedViewModel = speedPanelBinding.viewModel;
            if (speedViewModel != null) {
                ClipInfo mediaInfo = normalSpeedFragment.mediaInfo;
                // A null mediaInfo passes null, which updateOriginalDuration shows as 0.
                speedViewModel.updateOriginalDuration(mediaInfo != null ? Long.valueOf(mediaInfo.getOriginalVisibleDurationMs()) : null);
            }
        }
        SpeedPanelBinding speedPanelBinding2 = normalSpeedFragment.binding;
        if (speedPanelBinding2 != null) {
            SpeedViewModel speedViewModel = speedPanelBinding2.viewModel;
            if (speedViewModel != null) {
                SpeedFragmentListener speedFragmentListener = normalSpeedFragment.speedPresenter;
                Long duration;
                long durationValue;
                // With no presenter, or a null duration from it, the value falls back to 0.
                if (speedFragmentListener != null && (duration = speedFragmentListener.getSpeedDuration()) != null) {
                    durationValue = duration;
                } else {
                    durationValue = 0L;
                }
                // Integer division by 1000 truncates; for example, 7,500,000 becomes 7500.
                // updateCurveDuration then raises anything below 1000 to 1000.
                speedViewModel.updateCurveDuration(durationValue / 1000);
            }
        }
    }
}
