/*
 * An image-view target that limits a GifDrawable to two loops when power-save mode is on, then
 * hands the drawable to the superclass's a. Any other drawable passes through as it is.
 */
package app.sticker3;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.synerix.android.mvmaker.mveditor.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import t7.b_2;
import app.cache.e_2;

public final class StickerImageTarget extends b_2 {
    public StickerImageTarget(ImageView view, int priority) {
        super(view, priority);
    }

    @Override
    public final void a(Object result, e_2 transition) {
        Drawable res = (Drawable) result;
        Intrinsics.checkNotNullParameter(res, "resource");
        if (res instanceof GifDrawable && ViewUtils.isPowerSaveModeOn()) {
            ((GifDrawable) res).setLoopCount(2);
        }

        super.a(res, transition);
    }
}
