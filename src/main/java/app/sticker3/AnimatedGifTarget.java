/*
 * An image-view target that adjusts animated drawables before passing them to the superclass's a.
 * In power-save mode a GifDrawable is limited to two loops, and an AnimatedImageDrawable is always
 * set to repeat without end.
 */
package app.sticker3;

import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.synerix.android.mvmaker.mveditor.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import t7.b_2;
import app.cache.e_2;

public final class AnimatedGifTarget extends b_2 {
    public AnimatedGifTarget(ImageView view, int priority) {
        super(view, priority);
    }

    @Override
    public final void a(Object result, e_2 transition) {
        Drawable resource = (Drawable) result;
        Intrinsics.checkNotNullParameter(resource, "resource");
        // Because of the else-if, a GifDrawable outside power-save mode goes through unchanged,
        // while an AnimatedImageDrawable gets endless repeat whatever the power mode.
        if (resource instanceof GifDrawable && ViewUtils.isPowerSaveModeOn()) {
            ((GifDrawable) resource).setLoopCount(2);
        } else if (resource instanceof AnimatedImageDrawable) {
            ((AnimatedImageDrawable)resource).setRepeatCount(AnimatedImageDrawable.REPEAT_INFINITE);
        }

        super.a(resource, transition);
    }
}
