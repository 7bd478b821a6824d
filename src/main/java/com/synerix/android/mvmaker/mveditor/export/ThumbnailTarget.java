/*
 * Image-load target for a VIP card. When a drawable arrives it hides the card's fourthIcon view.
 * It also sets how long an animated image repeats and then passes the drawable to ImageTarget's
 * own onResourceReady to display it. The constructor binds the target to the given image view. The
 * mode field picks a switch branch in setResource, but all four branches run the same steps.
 */
package com.synerix.android.mvmaker.mveditor.export;

import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import app.cache.CacheChecker;
import com.synerix.android.mvmaker.mveditor.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import app.databinding.VipCardBaseBinding;
import target.ImageTarget;

public final class ThumbnailTarget extends ImageTarget {

    /**
     * Selects a branch in setResource; every value, including ones outside 0 to 2, leads to the
     * same behaviour.
     */
    public final int mode;

    public final VipCardBaseBinding binding;

    public ThumbnailTarget(VipCardBaseBinding vipCardBaseBinding, ImageView appCompatImageView, int mode) {
        super(appCompatImageView, 1);
        this.mode = mode;
        this.binding = vipCardBaseBinding;
    }

    @Override
    public final void onResourceReady(Object obj, CacheChecker transition) {
        // The loaded object must be a Drawable, or the cast throws ClassCastException.
        setResource((Drawable) obj, transition);
    }

    /**
     * Hides fourthIcon, adjusts looping, then calls the superclass's onResourceReady. The drawable
     * must be non-null, or the Kotlin null check throws before any view changes.
     */
    public final void setResource(Drawable drawable, CacheChecker transition) {
        int mode = this.mode;
        VipCardBaseBinding vipCardBaseBinding = this.binding;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(drawable, "resource");
                View thumbnail = vipCardBaseBinding.fourthIcon;
                Intrinsics.checkNotNullExpressionValue(thumbnail, "ivThumbnail");
                // The view is hidden before the superclass shows the drawable, so the two are
                // never visible together.
                thumbnail.setVisibility(View.GONE);
                // In power-save mode a GIF plays twice and stops. Otherwise an
                // AnimatedImageDrawable repeats forever (-1). A GIF outside power-save
                // mode keeps its own loop count unless it is also an AnimatedImageDrawable.
                if (drawable instanceof GifDrawable && ViewUtils.isPowerSaveModeOn()) {
                    ((GifDrawable) drawable).setLoopCount(2);
                } else if (drawable instanceof AnimatedImageDrawable) {
                    ((AnimatedImageDrawable) drawable).setRepeatCount(AnimatedImageDrawable.REPEAT_INFINITE);
                }
                // The superclass call is made last, so the loop settings are already in place when
                // the drawable is handed over.
                super.onResourceReady(drawable, transition);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(drawable, "resource");
                View thumbnail2 = vipCardBaseBinding.fourthIcon;
                Intrinsics.checkNotNullExpressionValue(thumbnail2, "ivThumbnail");
                thumbnail2.setVisibility(View.GONE);
                // Same loop rule as in mode 0.
                if (drawable instanceof GifDrawable && ViewUtils.isPowerSaveModeOn()) {
                    ((GifDrawable) drawable).setLoopCount(2);
                } else if (drawable instanceof AnimatedImageDrawable) {
                    ((AnimatedImageDrawable) drawable).setRepeatCount(AnimatedImageDrawable.REPEAT_INFINITE);
                }
                super.onResourceReady(drawable, transition);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(drawable, "resource");
                View thumbnail3 = vipCardBaseBinding.fourthIcon;
                Intrinsics.checkNotNullExpressionValue(thumbnail3, "ivThumbnail");
                thumbnail3.setVisibility(View.GONE);
                // Same loop rule as in mode 0.
                if (drawable instanceof GifDrawable && ViewUtils.isPowerSaveModeOn()) {
                    ((GifDrawable) drawable).setLoopCount(2);
                } else if (drawable instanceof AnimatedImageDrawable) {
                    ((AnimatedImageDrawable) drawable).setRepeatCount(AnimatedImageDrawable.REPEAT_INFINITE);
                }
                super.onResourceReady(drawable, transition);
                return;
            default:
                Intrinsics.checkNotNullParameter(drawable, "resource");
                View thumbnail4 = vipCardBaseBinding.fourthIcon;
                Intrinsics.checkNotNullExpressionValue(thumbnail4, "ivThumbnail");
                thumbnail4.setVisibility(View.GONE);
                // Same loop rule as in mode 0; this branch covers every mode value other than 0, 1
                // and 2.
                if (drawable instanceof GifDrawable && ViewUtils.isPowerSaveModeOn()) {
                    ((GifDrawable) drawable).setLoopCount(2);
                } else if (drawable instanceof AnimatedImageDrawable) {
                    ((AnimatedImageDrawable) drawable).setRepeatCount(AnimatedImageDrawable.REPEAT_INFINITE);
                }
                super.onResourceReady(drawable, transition);
                return;
        }
    }
}
