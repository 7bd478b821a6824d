package app.editor.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * androidx.core's ContextCompat under the short name the animation tab drawables call.
 */
public final class i0_2 {
    private i0_2() {
    }

    /** ContextCompat.getDrawable: the drawable of resource [id] for [context]'s theme, or null. */
    public static Drawable r(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
