/*
 * Passes events from the bezier speed view on to CurveSpeedFragment. A cursor move becomes a
 * fragment seek. A dragged speed becomes a seek followed by a SpeedChangedHandler. A tapped point
 * is stored in the fragment's selectedIndex, which the curve page's point button reads.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.speed;

import android.util.Log;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.mvmaker.mveditor.edit.fragment.speed.view.NvBezierSpeedView;
import kotlin.jvm.internal.Intrinsics;

import speedview.SeekListener;
import app.util.CommonUtils;

public final class CurveSpeedSeekListener implements SeekListener {
    public boolean seeking;
    public final CurveSpeedFragment fragment;

    public CurveSpeedSeekListener(CurveSpeedFragment curveSpeedFragment) {
        this.fragment = curveSpeedFragment;
    }

    @Override
    public final void onSeekPosition(NvBezierSpeedView nvBezierSpeedView, long position) {
        Intrinsics.checkNotNullParameter(nvBezierSpeedView, "view");
        // Logs only when level 2 is enabled, and also through LogHelper when debugEnabled is set.
        if (CommonUtils.isLevelEnabled(2)) {
            String str = "===>seekPosition";
            Log.v("CurveSpeedFragment", str);
            if (CommonUtils.debugEnabled) {
                LogHelper.verbose("CurveSpeedFragment", str);
            }
        }

        // The boolean is true only when the sought position equals the view's duration, that is,
        // when the cursor sits at the very end.
        CurveSpeedFragment.seekToPosition$default(this.fragment, position, nvBezierSpeedView.getDuration() == position, null, 4);
    }

    /** The dragged curve goes on the clip (SpeedChangedHandler) once the cursor's place is sought. */
    @Override
    public final void onSpeedChanged(NvBezierSpeedView nvBezierSpeedView, String speed, long position) {
        CurveSpeedFragment.seekToPosition$default(this.fragment, position, false, new SpeedChangedHandler(this.fragment, speed), 2);
    }

    /** The selected point is the one the page's point button deletes (none selected: it adds one). */
    @Override
    public final void onSelectPoint(NvBezierSpeedView nvBezierSpeedView, int index) {
        this.fragment.selectedIndex = index;
    }
}
