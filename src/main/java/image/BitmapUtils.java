package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Bitmap helpers of the badge views. */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * The drawable resId drawn into a bitmap of its intrinsic size (1 x 1 for a drawable without
     * one); null when the resource can't be loaded.
     */
    public static Bitmap drawableToBitmap(Context context, int resId) {
        Drawable drawable;
        try {
            drawable = ContextCompat.getDrawable(context, resId);
        } catch (RuntimeException e) {
            return null;
        }
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
