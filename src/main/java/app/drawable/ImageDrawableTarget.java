/*
 * Image-view target that can adjust an animated drawable before handing it to the ImageTarget base
 * handling. In power-save mode a Glide GifDrawable is limited to two loops, and an
 * AnimatedImageDrawable is set to repeat forever. The variant fixed at construction picks the
 * behaviour: 1 changes nothing, the default case applies only the GIF limit, and 0, 2, 3 and 4
 * apply both changes. onResourceReady casts the loaded object to Drawable and sends it through
 * onDrawableReady, which ends with the base onResourceReady.
 */
package app.drawable;

import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.synerix.android.mvmaker.mveditor.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

import target.ImageTarget;

import app.cache.CacheChecker;

public final class ImageDrawableTarget extends ImageTarget {
    /**
     * Set once in the constructor and read by both switches on every load.
     */
    public final int variant;

    public ImageDrawableTarget(ImageView imageView, int variant) {
        super(imageView, 1);
        this.variant = variant;
    }

    @Override
    public final void onResourceReady(Object object, CacheChecker animation) {
        // Every case does the same cast and call. An object that is not a Drawable throws
        // ClassCastException here.
        switch (variant) {
            case 0:
                onDrawableReady((Drawable) object, animation);
                return;
            case 1:
                onDrawableReady((Drawable) object, animation);
                return;
            case 2:
                onDrawableReady((Drawable) object, animation);
                return;
            case 3:
                onDrawableReady((Drawable) object, animation);
                return;
            case 4:
                onDrawableReady((Drawable) object, animation);
                return;
            default:
                onDrawableReady((Drawable) object, animation);
                return;
        }
    }

    // Variant 1 shows the drawable as is; the others adjust animated drawables first.
    public final void onDrawableReady(Drawable resource, CacheChecker animation) {
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(resource, "resource");
                // Because of the else-if, a GifDrawable never reaches the repeat branch.
                // Power-save mode is checked only for GIFs, so an AnimatedImageDrawable repeats
                // forever whatever the power state.
                if (resource instanceof GifDrawable && ViewUtils.isPowerSaveModeOn()) {
                    ((GifDrawable) resource).setLoopCount(2);
                } else if (resource instanceof AnimatedImageDrawable) {
                    ((AnimatedImageDrawable) resource).setRepeatCount(AnimatedImageDrawable.REPEAT_INFINITE);
                }
                // This calls the base implementation directly; calling this class's override would
                // re-enter the variant switch without end.
                super.onResourceReady(resource, animation);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(resource, "resource");
                super.onResourceReady(resource, animation);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(resource, "resource");
                if (resource instanceof GifDrawable && ViewUtils.isPowerSaveModeOn()) {
                    ((GifDrawable) resource).setLoopCount(2);
                } else if (resource instanceof AnimatedImageDrawable) {
                    ((AnimatedImageDrawable) resource).setRepeatCount(AnimatedImageDrawable.REPEAT_INFINITE);
                }
                super.onResourceReady(resource, animation);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(resource, "resource");
                if (resource instanceof GifDrawable && ViewUtils.isPowerSaveModeOn()) {
                    ((GifDrawable) resource).setLoopCount(2);
                } else if (resource instanceof AnimatedImageDrawable) {
                    ((AnimatedImageDrawable) resource).setRepeatCount(AnimatedImageDrawable.REPEAT_INFINITE);
                }
                super.onResourceReady(resource, animation);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(resource, "resource");
                if (resource instanceof GifDrawable && ViewUtils.isPowerSaveModeOn()) {
                    ((GifDrawable) resource).setLoopCount(2);
                } else if (resource instanceof AnimatedImageDrawable) {
                    ((AnimatedImageDrawable) resource).setRepeatCount(AnimatedImageDrawable.REPEAT_INFINITE);
                }
                super.onResourceReady(resource, animation);
                return;
            // Covers any variant outside 0 to 4, such as 5 or -1. The repeat count of an
            // AnimatedImageDrawable is left as it was loaded.
            default:
                Intrinsics.checkNotNullParameter(resource, "resource");
                if (resource instanceof GifDrawable && ViewUtils.isPowerSaveModeOn()) {
                    ((GifDrawable) resource).setLoopCount(2);
                }
                super.onResourceReady(resource, animation);
                return;
        }
    }
}
