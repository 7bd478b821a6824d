/*
 * Handles every button on the curve-speed page, with the action fixed by actionId when the
 * listener is built. Action 0 edits the control points of the fragment's bezier view: it adds a
 * point at the cursor when selectedIndex is -1 and otherwise deletes the selected point. Action 1
 * resets the curve state and seeks to the start. Action 2 and any other id toggle reverse. All
 * state read or changed here belongs to the CurveSpeedFragment, including selectedIndex, which
 * CurveSpeedSeekListener.onSelectPoint sets.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.speed;

import android.view.View;

import androidx.lifecycle.p0_2;

import com.synerix.android.media.editorbase.base.SpeedCurveInfo;
import com.synerix.android.media.editorbase.meishe.StreamingContextController;
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.MediaEditUtils;
import com.synerix.android.mvmaker.mveditor.edit.fragment.speed.view.NvBezierSpeedView;
import kotlin.jvm.internal.Intrinsics;

import app.databinding.CurveSpeedBinding;
import speedview.BezierPoint;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class CurveSpeedClickListener implements View.OnClickListener {
    public final int actionId;

    public final CurveSpeedFragment fragment;

    public CurveSpeedClickListener(CurveSpeedFragment curveSpeedFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = curveSpeedFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.actionId;
        CurveSpeedFragment this$0 = this.fragment;
        switch (action) {
            case 0:
                int ignoredPoint = CurveSpeedFragment.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                StreamingContextController streamingContextController = StreamingContextController.instance;
                StreamingContextController.stopSync();
                NvBezierSpeedView nvBezierSpeedView = this$0.bezierView;
                if (nvBezierSpeedView != null) {
                    int selectedIndex = this$0.selectedIndex;
                    // -1 means no point is selected, so the button inserts a point; any other
                    // value is a list index to remove.
                    if (selectedIndex == -1) {
                        int index = 0;
                        // Walks each pair of neighbouring points and inserts only where the cursor
                        // lies strictly between their x values. A cursor on an existing point or
                        // outside the curve adds nothing, but the curve is still refreshed below.
                        while (index < nvBezierSpeedView.points.size() - 1) {
                            BezierPoint bezierPoint = (BezierPoint) nvBezierSpeedView.points.get(index);
                            ArrayList arrayList = nvBezierSpeedView.points;
                            BezierPoint bezierPoint2 = (BezierPoint) arrayList.get(index + 1);
                            float cursorX = nvBezierSpeedView.cursorX;
                            if (cursorX > bezierPoint.x && cursorX < bezierPoint2.x) {
                                BezierPoint bezierPoint3 = new BezierPoint();
                                bezierPoint3.x = cursorX;
                                BezierPoint bezierPoint4 = (BezierPoint) nvBezierSpeedView.points.get(index);
                                BezierPoint bezierPoint5 = (BezierPoint) nvBezierSpeedView.points.get(index + 1);
                                float endX = bezierPoint5.x;
                                float startX = bezierPoint4.x;
                                BezierPoint bezierPoint6 = new BezierPoint();
                                // The control points sit at one third and two thirds of the
                                // segment width and take the heights of the start and end points,
                                // which makes both ends flat. Example: start (0, 1) and end (300,
                                // 2) give controls (100, 1) and (200, 2).
                                float third = (endX - startX) / 3.0f;
                                bezierPoint6.x = startX + third;
                                bezierPoint6.y = bezierPoint4.y;
                                BezierPoint bezierPoint7 = new BezierPoint();
                                bezierPoint7.x = third * 2.0f + bezierPoint4.x;
                                bezierPoint7.y = bezierPoint5.y;
                                // Newton's method for the curve parameter at cursorX
                                double t = 0.5d;
                                // The value solveCubicBezier returns at t is driven towards zero.
                                // Its slope is a backward difference over 1e-8, and the loop ends
                                // after 1000 rounds or once the value is exactly zero.
                                for (int iteration = 0; iteration < 1000; iteration++) {
                                    double residual = MediaEditUtils.solveCubicBezier(t, cursorX, bezierPoint4, bezierPoint5, bezierPoint6, bezierPoint7);
                                    t -= residual / ((MediaEditUtils.solveCubicBezier(t, cursorX, bezierPoint4, bezierPoint5, bezierPoint6, bezierPoint7) - MediaEditUtils.solveCubicBezier(t - 1.0E-8d, cursorX, bezierPoint4, bezierPoint5, bezierPoint6, bezierPoint7)) / 1.0E-8d);
                                    if (residual == 0.0d) {
                                        break;
                                    }
                                }
                                // Evaluates the cubic Bezier height at t in Bernstein form:
                                // (1-t)^3·y0 + 3(1-t)^2·t·y1 + 3(1-t)·t^2·y2 + t^3·y3. Example: t
                                // = 0.5 with heights 1, 1, 2, 2 gives 0.125 + 0.375 + 0.75 + 0.25
                                // = 1.5.
                                double oneMinusT = 1.0d - t;
                                double value = Math.pow(oneMinusT, 3.0d) * bezierPoint4.y;
                                value = Math.pow(oneMinusT, 2.0d) * (bezierPoint6.y * 3.0f * t) + value;
                                value = Math.pow(t, 2.0d) * (bezierPoint7.y * 3.0f * oneMinusT) + value;
                                value = Math.pow(t, 3.0d) * bezierPoint5.y + value;
                                // Rounding mode 4 is BigDecimal's half-up, so the new point's
                                // height keeps two decimals; 1.4567 becomes 1.46.
                                bezierPoint3.y = new BigDecimal(value).setScale(2, 4).floatValue();
                                // Inserting right after the left neighbour keeps the list ordered
                                // by x.
                                nvBezierSpeedView.points.add(index + 1, bezierPoint3);
                                break;
                            } else {
                                index++;
                            }
                        }
                    } else {
                        nvBezierSpeedView.points.remove(selectedIndex);
                    }
                    // The curve is rebuilt from the changed point list before the view is asked to
                    // redraw.
                    nvBezierSpeedView.refreshCurve();
                    nvBezierSpeedView.invalidate();
                    return;
                }
                // Without a bezier view, the button does nothing.
                break;
            case 1:
                int ignoredReset = CurveSpeedFragment.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Reset turns on keepAudioPitch and passes false to the view model's curve-enabled
                // holder. It skips that holder when there is no binding or no view model.
                this$0.speedInfo.setKeepAudioPitch(true);
                CurveSpeedBinding curveSpeedBinding = this$0.binding;
                p0_2 curveEnabled = null;
                SpeedViewModel speedViewModel = curveSpeedBinding != null ? curveSpeedBinding.viewModel : null;
                if (speedViewModel != null) {
                    curveEnabled = speedViewModel.isSpeedCurveEnabled;
                }
                if (curveEnabled != null) {
                    curveEnabled.l(Boolean.FALSE);
                }
                SpeedCurveInfo speedCurveInfo = this$0.speedInfo.getSpeedCurveInfo();
                // The seek to 0 and the SpeedCurveApplier run only when the speed info still
                // carries a curve. The applier receives that same curve.
                if (speedCurveInfo != null) {
                    this$0.refreshBaseLine(0L);
                    CurveSpeedFragment.seekToPosition$default(this$0, 0L, false, new SpeedCurveApplier(speedCurveInfo, this$0), 2);
                    break;
                }
                break;
            // Id 2 and every unknown id both toggle reverse.
            case 2:
                int ignoredReverse = CurveSpeedFragment.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.toggleReverse();
                break;
            default:
                int ignoredDefault = CurveSpeedFragment.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.toggleReverse();
                break;
        }
    }
}
