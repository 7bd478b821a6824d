/*
 * An image-view target that caps a GifDrawable at two loops in power-save mode before passing the
 * drawable to the superclass's a. Other drawables, and GIFs outside power save, go through
 * unchanged.
 */
package app.sticker3;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.synerix.android.mvmaker.mveditor.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import t7.b_2;
import app.cache.e_2;

public final class StickerDrawableTarget extends b_2 {
    public StickerDrawableTarget(ImageView view, int priority) {
        super(view, priority);
    }

    @Override
    public final void a(Object result, e_2 transition) {
        Drawable resource = (Drawable) result;
        // A null result throws here, before any drawable check.
        Intrinsics.checkNotNullParameter(resource, "resource");
        if (resource instanceof GifDrawable && ViewUtils.isPowerSaveModeOn()) {
            ((GifDrawable) resource).setLoopCount(2);
        }

        super.a(resource, transition);
    }

}
