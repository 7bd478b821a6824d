package i5;

import android.view.View;

import com.vidma.editor.R;

/**
 * How a highlight guide looks: the view it frames (or the id to find it by), the dimming mask's
 * colour and alpha, the highlight's corner radius and padding (px) and extra padding per side.
 */
public final class HighlightConfig {
    public View targetView;
    public int targetViewId = -1;
    public int alpha = 255;
    public int fillColorRes = R.color.black;
    public int highlightCorner;
    public int highlightPadding;
    public int padLeft;
    public int padTop;
    public int padRight;
    public int padBottom;
    /** 0: a rounded rectangle around the view, 1: a circle. */
    public int highlightStyle;
    /** Whether touches on the highlighted view go through to it. */
    public boolean overlayTarget;
}
