/*
 * Holds the speed panel's state: two duration texts, a curve-enabled flag and a loading flag, each
 * wrapped in a p0_2. value, checked and title expose three of them under a second name. The two
 * update methods format a duration with TimeFormatter and pass the resulting text to i on the
 * matching holder.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.speed;

import androidx.lifecycle.p0_2;
import androidx.lifecycle.ViewModel;

import timeformat.TimeFormatter;

public final class SpeedViewModel extends ViewModel {
    public final p0_2 originalDurationText;
    public final p0_2 curveDurationText;
    public final p0_2 isSpeedCurveEnabled;
    public final p0_2 isLoading;
    /** The three values under the names the speed panel binding reads them by: the original
     *  duration text, whether the curve is on, and the curve duration text. */
    public final p0_2 value;
    public final p0_2 checked;
    public final p0_2 title;

    public SpeedViewModel() {
        new p0_2(Boolean.TRUE);
        this.originalDurationText = new p0_2("");
        this.curveDurationText = new p0_2("");
        Boolean bool = Boolean.FALSE;
        this.isSpeedCurveEnabled = new p0_2(bool);
        this.isLoading = new p0_2(bool);
        // The aliases are the same instances, not copies, so either name reaches the same holder.
        this.value = this.originalDurationText;
        this.checked = this.isSpeedCurveEnabled;
        this.title = this.curveDurationText;
    }

    public final void updateOriginalDuration(Long duration) {
        // A null duration is shown as 0, and the text always ends with " >> ".
        if (duration == null) {
            duration = 0L;
        }
        this.originalDurationText.i(TimeFormatter.formatDuration(duration.longValue()) + " >> ");
    }

    public final void updateCurveDuration(Long duration) {
        long durationMs = duration != null ? duration.longValue() : 0L;
        // Anything below 1000, including a null duration, is shown as 1000; for example, 400 shows
        // as 1000.
        if (durationMs < 1000) {
            durationMs = 1000;
        }
        this.curveDurationText.i(TimeFormatter.formatDuration(durationMs));
    }
}
