package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** A color resource's value in the context's theme (ContextCompat.getColor). */
public final class ColorCompat {
    private ColorCompat() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
