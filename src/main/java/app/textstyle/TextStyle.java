/*
 * Mutable holder for text alignment, spacing and an enabled flag.
 */
package app.textstyle;

import android.graphics.Paint;

public final class TextStyle {
    public Paint.Align alignment;
    public float spacing;
    public boolean enabled;
}
