package com.synerix.android.mvmaker.mveditor.edit.fragment.speed;

import com.synerix.android.media.editorbase.base.SpeedInfo;
import com.synerix.android.mvmaker.mveditor.edit.fragment.DialogCallback;

/**
 * Callbacks from the speed panels to their host.
 */
public interface SpeedFragmentListener extends DialogCallback {
    /**
     * committed is true for a panel reset and false for ruler drags.
     */
    void applySpeedInfo(SpeedInfo speedInfo, boolean committed);

    boolean checkSpeedChanged(SimpleTimelinePosition simpleTimelinePosition, SpeedInfo speedInfo);

    Long getCurrentPositionMs();

    Long getOriginalDurationMs();

    Long getTimelinePosition(long currentPositionMs);

    Long getSpeedDuration();

    /** The clip's in point on the timeline (µs), where the curve preview starts. */
    Long getTrimOutMs();

    boolean isSpeedValid(SpeedInfo speedInfo);

    Long toSpeedPosition(long timelinePosition);

    void notifyDataChanged();

    void setPreviewing(boolean isPreviewing);

    void setSpeedInfo(SpeedInfo speedInfo);

    /**
     * Apply to all (the normal speed page's pill). A listener for one clip sets it on its clip as a
     * committed change; the main-track listener (VideoSpeedController) sets it on every clip.
     */
    default void onApplyAll(SpeedInfo speedInfo) {
        applySpeedInfo(speedInfo, true);
    }
}
