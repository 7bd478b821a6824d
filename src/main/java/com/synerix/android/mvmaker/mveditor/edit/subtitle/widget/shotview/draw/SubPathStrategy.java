/*
 * Draws each sub path with selectedPaint when its position equals selectedIndex, or with
 * normalPaint otherwise. It then outlines the quad formed by the first four points with
 * outlinePaint. DrawDispatchCenter.updateSubPaths fills subPaths and selectedIndex, and
 * updatePoints fills points. Because the outline is drawn last, it stays on top of the sub paths.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.View;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import drawing.DrawObject;
import og.o_2;
import util.ClipEffectHelper;

public class SubPathStrategy extends DrawObject {

    /**
     * Holds Path objects whose list order defines the indexes compared with selectedIndex.
     */
    public final ArrayList subPaths = new ArrayList();
    public final Path outlinePath = new Path();

    /**
     * Defaults to 0, so the first sub path is highlighted until it is set; a negative or
     * out-of-range value highlights none.
     */
    public int selectedIndex;

    public final o_2 outlinePaint = ClipEffectHelper.lazy(PaintFactory.PAINT_0);
    public final o_2 normalPaint = ClipEffectHelper.lazy(PaintFactory.PAINT_1);
    public final o_2 selectedPaint = ClipEffectHelper.lazy(PaintFactory.PAINT_2);

    public SubPathStrategy(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        int index = 0;
        for (Object subPath : subPaths) {
            int nextIndex = index + 1;
            // Throws if the counter wraps negative after Integer.MAX_VALUE entries.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            if (selectedIndex == index) {
                canvas.drawPath((Path) subPath, (Paint) selectedPaint.getValue());
            } else {
                canvas.drawPath((Path) subPath, (Paint) normalPaint.getValue());
            }
            index = nextIndex;
        }

        // The field is reused across frames, so reset is required; without it each frame would
        // append another outline.
        Path outlinePath = this.outlinePath;
        outlinePath.reset();
        // Needs at least four points; fewer throws IndexOutOfBoundsException during draw.
        outlinePath.moveTo(((PointF) points.get(0)).x, ((PointF) points.get(0)).y);
        outlinePath.lineTo(((PointF) points.get(1)).x, ((PointF) points.get(1)).y);
        outlinePath.lineTo(((PointF) points.get(2)).x, ((PointF) points.get(2)).y);
        outlinePath.lineTo(((PointF) points.get(3)).x, ((PointF) points.get(3)).y);
        outlinePath.close();
        canvas.drawPath(outlinePath, (Paint) outlinePaint.getValue());
    }
}
