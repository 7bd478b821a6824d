package i5;

import android.view.ViewGroup;

/**
 * Where a tip sits in a HighlightMaskView, relative to the highlighted rect: targetAnchor is the
 * side of the rect (1 left, 2 above, 3 right, 4 below), targetPosition the alignment along that side
 * (16 start, 32 end, anything else centred), offsetX/offsetY a further shift in dp.
 */
public final class MaskLayoutParams extends ViewGroup.LayoutParams {
    public static final int ANCHOR_LEFT = 1;
    public static final int ANCHOR_TOP = 2;
    public static final int ANCHOR_RIGHT = 3;
    public static final int ANCHOR_BOTTOM = 4;
    public static final int POSITION_START = 16;
    public static final int POSITION_END = 32;

    public int offsetX;
    public int offsetY;
    public int targetAnchor = ANCHOR_BOTTOM;
    public int targetPosition;

    public MaskLayoutParams() {
        super(WRAP_CONTENT, WRAP_CONTENT);
    }
}
