package f0;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * androidx.core's ContextCompat under the shortened name the menu builders use: getDrawable(context,
 * id) loads a drawable resource in the context's theme (null when it can't be loaded).
 */
public final class k_2 {
    private k_2() {
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    /** ContextCompat.getColor: the colour resource id in the context's theme. */
    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
