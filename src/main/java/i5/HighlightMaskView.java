/*
 * Paints a dimming mask with a see-through hole over a target rectangle and lays its children out
 * as tips beside that hole. The caller sets the target and padding fields, and highlightRect turns
 * them into the hole. onLayout and onDraw both read the hole, so changed fields take effect only
 * in the layout and draw passes that follow.
 */
package i5;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

/**
 * A full-window overlay that dims everything (fillPaint) except a hole around targetRect, and lays
 * its tip views out around that hole (MaskLayoutParams).
 */
public final class HighlightMaskView extends ViewGroup {
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Rect targetRect = new Rect();
    public int highlightCorner;
    public int highlightPadding;
    public int padLeft;
    public int padTop;
    public int padRight;
    public int padBottom;
    public int highlightStyle;
    public boolean overlayTarget;

    public HighlightMaskView(Context context) {
        super(context);
        // ViewGroup skips onDraw by default, so without this the mask would never be painted.
        setWillNotDraw(false);
        // Focus lets the mask receive key events such as Back.
        setFocusable(true);
        setFocusableInTouchMode(true);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fillPaint.setColor(Color.BLACK);
        // CLEAR erases the pixels it touches to fully transparent, which is how the hole is cut
        // out of the fill.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // The software layer gives the view its own buffer. CLEAR then erases only the mask's
        // pixels and the content beneath shows through.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /** The highlighted area: targetRect grown by the padding. */
    public RectF highlightRect() {
        // Example: targetRect (100,200,300,260), highlightPadding 8, padLeft 4 and the other pads
        // 0 give (88,192,308,268).
        return new RectF(targetRect.left - highlightPadding - padLeft,
                targetRect.top - highlightPadding - padTop,
                targetRect.right + highlightPadding + padRight,
                targetRect.bottom + highlightPadding + padBottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The mask takes the full size it is offered; with MATCH_PARENT it covers its parent.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Children are measured without limits, so each tip keeps its wanted size whatever the
        // mask's size.
        int childSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childSpec, childSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        RectF hole = highlightRect();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            LayoutParams lp = child.getLayoutParams();
            // A child without MaskLayoutParams gets the defaults: below the hole, centred, with no
            // offset.
            MaskLayoutParams params = lp instanceof MaskLayoutParams ? (MaskLayoutParams) lp : new MaskLayoutParams();
            float left;
            float top;
            switch (params.targetAnchor) {
                case MaskLayoutParams.ANCHOR_LEFT:
                    // The tip's right edge meets the hole's left edge. The other anchors likewise
                    // put the tip just outside that side.
                    left = hole.left - w;
                    top = along(params.targetPosition, hole.top, hole.bottom, h);
                    break;
                case MaskLayoutParams.ANCHOR_TOP:
                    left = along(params.targetPosition, hole.left, hole.right, w);
                    top = hole.top - h;
                    break;
                case MaskLayoutParams.ANCHOR_RIGHT:
                    left = hole.right;
                    top = along(params.targetPosition, hole.top, hole.bottom, h);
                    break;
                default:
                    left = along(params.targetPosition, hole.left, hole.right, w);
                    top = hole.bottom;
                    break;
            }
            // Offsets are in dp and become px here; offsetX 10 at density 3 moves the tip 30 px.
            left += params.offsetX * density;
            top += params.offsetY * density;
            // The position is truncated to int, but the measured width and height are kept
            // exactly.
            child.layout((int) left, (int) top, (int) left + w, (int) top + h);
        }
    }

    /**
     * Example for a centred tip 100 px wide on a hole from 88 to 308: (88 + 308 - 100) / 2 = 148.
     */
    private static float along(int position, float start, float end, int size) {
        if (position == MaskLayoutParams.POSITION_START) {
            return start;
        }
        if (position == MaskLayoutParams.POSITION_END) {
            return end - size;
        }
        return (start + end - size) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The whole view is filled first; the hole is then erased from that fill.
        canvas.drawRect(0, 0, getWidth(), getHeight(), fillPaint);
        RectF hole = highlightRect();
        if (highlightStyle == 1) {
            // The diameter equals the hole's longer side; a 220 x 76 hole gives radius 110.
            float radius = Math.max(hole.width(), hole.height()) / 2f;
            canvas.drawCircle(hole.centerX(), hole.centerY(), radius, clearPaint);
        } else {
            canvas.drawRoundRect(hole, highlightCorner, highlightCorner, clearPaint);
        }
    }
}
