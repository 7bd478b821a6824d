package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Loads a drawable resource for the context's theme (ContextCompat.getDrawable); null for id 0. */
public final class ResourceLoader {
    private ResourceLoader() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        if (resId == 0) {
            return null;
        }
        return ContextCompat.getDrawable(context, resId);
    }
}
