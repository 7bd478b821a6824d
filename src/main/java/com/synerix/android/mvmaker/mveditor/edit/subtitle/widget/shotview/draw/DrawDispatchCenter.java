/*
 * Fans editing state out to a lazily built list of DrawObjects. updatePoints gives every strategy
 * the same corner points. updateMode stores the mode and copies it into each ControlBtnStrategy.
 * updateSubPaths rebuilds closed quad Paths in each SubPathStrategy. Strategies of other types
 * ignore mode and sub-path updates. Logging runs only when log level 4 is enabled and debugEnabled
 * is set.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.draw;

import android.graphics.Path;
import android.graphics.PointF;
import android.view.View;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.DrawRect;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import drawing.DrawObject;
import app.util.CommonUtils;
import og.o_2;
import text.StringFormatter;
import util.ClipEffectHelper;

public final class DrawDispatchCenter {

    public final View view;
    public int mode = -1;

    /**
     * Built on the first getStrategies call by HandlerListFactory, which receives this center.
     */
    private final o_2 strategies = ClipEffectHelper.lazy(new HandlerListFactory(this));


    public final List<DrawObject> getStrategies() {
        return (List) this.strategies.getValue();
    }

    public final void updatePoints(ArrayList list) {
        Intrinsics.checkNotNullParameter(list, "list");
        for (DrawObject drawObject : (List<DrawObject>) getStrategies()) {
            // Clear-then-add replaces the points instead of appending. Every strategy then refers
            // to the same PointF objects as the caller's list.
            drawObject.points.clear();
            drawObject.points.addAll(list);
        }
    }

    public final void updateMode(int mode) {
        this.mode = mode;
        if (CommonUtils.isLevelEnabled(4)) {
            String message = StringFormatter.format("method->updateMode mode: ", mode, "DrawDispatchCenter");
            if (CommonUtils.debugEnabled) {
                LogHelper.info("DrawDispatchCenter", message);
            }
        }
        for (DrawObject drawObject : (List<DrawObject>) getStrategies()) {
            if (drawObject instanceof ControlBtnStrategy) {
                // The chained assignment both sets the strategy's mode and captures it for
                // logging.
                int strategyMode = ((ControlBtnStrategy) drawObject).mode = this.mode;
                if (CommonUtils.isLevelEnabled(4)) {
                    String message = StringFormatter.format("method->updateMode mode: ", strategyMode, "ControlBtnStrategy");
                    if (CommonUtils.debugEnabled) {
                        LogHelper.info("ControlBtnStrategy", message);
                    }
                }
            }
        }
    }

    /**
     * Each SubPathStrategy uses selectedIndex to choose the highlight paint for the sub path at
     * that position in subPointsList.
     */
    public final void updateSubPaths(int selectedIndex, List list) {
        Intrinsics.checkNotNullParameter(list, "subPointsList");
        for (DrawObject drawObject : (List<DrawObject>) getStrategies()) {
            if (drawObject instanceof SubPathStrategy) {
                SubPathStrategy subPathStrategy = (SubPathStrategy) drawObject;
                subPathStrategy.subPaths.clear();
                subPathStrategy.selectedIndex = selectedIndex;
                Iterator<?> it = list.iterator();
                while (true) {
                    if (it.hasNext()) {
                        Object next = it.next();
                        List subPoints = (List) next;

                        // Any entry that is not a quad invalidates all sub paths.
                        if (subPoints == null || subPoints.isEmpty() || subPoints.size() != 4) {
                            subPathStrategy.subPaths.clear();
                            break;
                        }
                        Path subPath = new Path();

                        subPath.reset();
                        subPath.moveTo(((PointF) subPoints.get(0)).x, ((PointF) subPoints.get(0)).y);
                        subPath.lineTo(((PointF) subPoints.get(1)).x, ((PointF) subPoints.get(1)).y);
                        subPath.lineTo(((PointF) subPoints.get(2)).x, ((PointF) subPoints.get(2)).y);
                        subPath.lineTo(((PointF) subPoints.get(3)).x, ((PointF) subPoints.get(3)).y);
                        subPath.close();
                        subPathStrategy.subPaths.add(subPath);
                    } else {
                        break;
                    }
                }
            }
        }
    }

    /**
     * A DrawRect is required but stored as a plain View.
     */
    public DrawDispatchCenter(DrawRect view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }
}
