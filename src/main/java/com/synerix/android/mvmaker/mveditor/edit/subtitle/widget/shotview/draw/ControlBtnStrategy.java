/*
 * Draws up to four bitmap buttons, each centered on one corner in points: delete on corner 0,
 * duplicate on corner 1, scale on corner 2 and edit on corner 3. It records each drawn button's
 * square in a RectF so that callers can hit-test touches. mode is pushed in by
 * DrawDispatchCenter.updateMode: mode 3 hides every button, mode 2 hides edit, and duplicate
 * appears only in modes 0 and 1. The per-button visibility flags hide buttons on top of that. A
 * rect is updated only on frames where its button is drawn.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.draw;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

import drawing.CaptionDrawable;
import drawing.DrawObject;

public final class ControlBtnStrategy extends DrawObject implements CaptionDrawable {

    /**
     * Decoded once in the constructor and reused on every frame.
     */
    public final Bitmap scaleBitmap;
    public final Bitmap deleteBitmap;
    public final Bitmap editBitmap;
    public final Bitmap duplicateBitmap;
    /**
     * Hit areas in the same coordinate space as points, so the view's canvas must not be
     * transformed relative to them.
     */
    public final RectF scaleRect;
    public final RectF deleteRect;
    public final RectF editRect;
    public final RectF moveRect;
    public final RectF duplicateRect;

    /**
     * Defaults to 0, the mode in which all four buttons can appear.
     */
    public int mode;
    public boolean visible;
    public boolean deleteVisible;
    public boolean duplicateVisible;
    public boolean editVisible;

    public ControlBtnStrategy(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        // checkNotNullExpressionValue throws if the resource cannot be decoded, so a missing
        // drawable fails construction instead of failing later in draw.
        Bitmap scale = BitmapFactory.decodeResource(view.getResources(), R.drawable.edit_text_scale);
        Intrinsics.checkNotNullExpressionValue(scale, "decodeResource(...)");
        this.scaleBitmap = scale;
        Bitmap delete = BitmapFactory.decodeResource(view.getResources(), R.drawable.edit_text_delete);
        Intrinsics.checkNotNullExpressionValue(delete, "decodeResource(...)");
        this.deleteBitmap = delete;
        Bitmap edit = BitmapFactory.decodeResource(view.getResources(), R.drawable.edit_text_edit);
        Intrinsics.checkNotNullExpressionValue(edit, "decodeResource(...)");
        this.editBitmap = edit;
        Bitmap duplicate = BitmapFactory.decodeResource(view.getResources(), R.drawable.edit_text_duplicate);
        Intrinsics.checkNotNullExpressionValue(duplicate, "decodeResource(...)");
        this.duplicateBitmap = duplicate;
        this.scaleRect = new RectF();
        this.deleteRect = new RectF();
        this.editRect = new RectF();
        this.moveRect = new RectF();
        this.duplicateRect = new RectF();
        // All buttons start visible; callers switch them off individually.
        this.visible = true;
        this.deleteVisible = true;
        this.duplicateVisible = true;
        this.editVisible = true;
    }

    @Override
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Leaves every rect at its last value, so callers hit-testing while hidden see stale
        // areas.
        if (mode == 3 || !visible) {
            return;
        }
        // Each button is centered on a corner of the box; its rect is kept for hit testing.
        if (deleteVisible) {
            // The half-size uses int division: a 49-pixel-wide bitmap is offset by 24, so the
            // recorded rect is 48 wide and one pixel narrower than the image.
            canvas.drawBitmap(deleteBitmap, ((PointF) points.get(0)).x - deleteBitmap.getWidth() / 2, ((PointF) points.get(0)).y - deleteBitmap.getHeight() / 2, (Paint) paint.getValue());
            deleteRect.set(((PointF) points.get(0)).x - deleteBitmap.getWidth() / 2, ((PointF) points.get(0)).y - deleteBitmap.getHeight() / 2, ((PointF) points.get(0)).x + deleteBitmap.getWidth() / 2, ((PointF) points.get(0)).y + deleteBitmap.getHeight() / 2);
        }
        // Scale is drawn in every mode that reaches this point. It needs at least three points,
        // and edit needs a fourth.
        canvas.drawBitmap(scaleBitmap, ((PointF) points.get(2)).x - scaleBitmap.getWidth() / 2, ((PointF) points.get(2)).y - scaleBitmap.getHeight() / 2, (Paint) paint.getValue());
        scaleRect.set(((PointF) points.get(2)).x - scaleBitmap.getWidth() / 2, ((PointF) points.get(2)).y - scaleBitmap.getHeight() / 2, ((PointF) points.get(2)).x + scaleBitmap.getWidth() / 2, ((PointF) points.get(2)).y + scaleBitmap.getHeight() / 2);
        // Edit is hidden only in mode 2, so it still shows in modes 0 and 1.
        if (mode != 2 && editVisible) {
            canvas.drawBitmap(editBitmap, ((PointF) points.get(3)).x - editBitmap.getWidth() / 2, ((PointF) points.get(3)).y - editBitmap.getHeight() / 2, (Paint) paint.getValue());
            editRect.set(((PointF) points.get(3)).x - editBitmap.getWidth() / 2, ((PointF) points.get(3)).y - editBitmap.getHeight() / 2, ((PointF) points.get(3)).x + editBitmap.getWidth() / 2, ((PointF) points.get(3)).y + editBitmap.getHeight() / 2);
        }
        // Duplicate is explicitly limited to modes 0 and 1, unlike edit, which is hidden only in
        // mode 2.
        if ((mode == 0 || mode == 1) && duplicateVisible) {
            canvas.drawBitmap(duplicateBitmap, ((PointF) points.get(1)).x - duplicateBitmap.getWidth() / 2, ((PointF) points.get(1)).y - duplicateBitmap.getHeight() / 2, (Paint) paint.getValue());
            duplicateRect.set(((PointF) points.get(1)).x - duplicateBitmap.getWidth() / 2, ((PointF) points.get(1)).y - duplicateBitmap.getHeight() / 2, ((PointF) points.get(1)).x + duplicateBitmap.getWidth() / 2, ((PointF) points.get(1)).y + duplicateBitmap.getHeight() / 2);
        }
    }
}
