/*
 * Image-load target whose behaviour depends on which constructor built it: kind 0 serves
 * VfxDetailListAdapter rows, kind 1 a TemplateViewHolder and kind 2 an ItemActionBinding. Every
 * load result passes through applyResource, which sets how animated drawables loop. Kinds 1 and 2
 * also hide ivThumbnail and finish the drawable's settings before the view receives it. Kind 0
 * gives the drawable to the view first and can stop it afterwards.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board;

import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.cache.CacheChecker;

import com.synerix.android.mvmaker.mveditor.home.TemplateViewHolder;
import com.synerix.android.mvmaker.mveditor.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

import app.databinding.ItemActionBinding;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import target.ImageTarget;

public final class VfxThumbnailTarget extends ImageTarget {
    public final int kind;
    /**
     * The adapter, holder or binding from the constructor, cast back according to kind.
     */
    public final Object owner;

    public VfxThumbnailTarget(VfxDetailListAdapter adapter, AppCompatImageView view) {
        super(view, 1);
        this.kind = 0;
        this.owner = adapter;
    }

    public VfxThumbnailTarget(TemplateViewHolder holder, AppCompatImageView view) {
        super(view, 1);
        this.kind = 1;
        this.owner = holder;
    }

    public VfxThumbnailTarget(ItemActionBinding binding, AppCompatImageView view) {
        super(view, 1);
        this.kind = 2;
        this.owner = binding;
    }

    @Override
    public final void onResourceReady(Object resource, CacheChecker transition) {
        // Each branch makes the same call; the cast means a resource that is not a Drawable throws
        // ClassCastException.
        switch(this.kind) {
            case 0: {
                applyResource((Drawable)resource, transition);
                return;
            }
            case 1: {
                applyResource((Drawable)resource, transition);
                return;
            }
            default: {
                applyResource((Drawable)resource, transition);
                return;
            }
        }
    }

    public final void applyResource(Drawable drawable, CacheChecker transition) {
        switch(this.kind) {
            // Kind 0 hands the drawable to the view first and then adjusts playback. In power-save
            // mode a GifDrawable plays with loopCount 2. Otherwise an AnimatedImageDrawable repeats
            // indefinitely (-1). Either one is stopped when isPlayingProvider returns false, and
            // that result must be a Boolean.
            case 0: {
                Intrinsics.checkNotNullParameter(drawable, "resource");
                super.onResourceReady(drawable, transition);
                if(drawable instanceof GifDrawable && ViewUtils.isPowerSaveModeOn()) {
                    GifDrawable vfx = (GifDrawable)drawable;
                    vfx.setLoopCount(2);
                    // The provider is asked at each load, so its answer at the moment a thumbnail
                    // arrives decides whether that animation starts stopped.
                    Object playing = ((VfxDetailListAdapter)this.owner).isPlayingProvider.invoke();
                    if(!((Boolean)playing)) {
                        vfx.stop();
                    }
                }
                else if(drawable instanceof AnimatedImageDrawable) {
                    AnimatedImageDrawable animated = (AnimatedImageDrawable)drawable;
                    animated.setRepeatCount(AnimatedImageDrawable.REPEAT_INFINITE);
                    if(!(((Boolean)((VfxDetailListAdapter)this.owner).isPlayingProvider.invoke()))) {
                        animated.stop();
                    }
                }
                break;
            }
            case 1: {
                Object holder = this.owner;
                Intrinsics.checkNotNullParameter(drawable, "resource");
                // The image goes to the view given to the constructor; ivThumbnail is a separate
                // view of the holder, hidden once a drawable is ready.
                View thumbnail = ((TemplateViewHolder)holder).binding.ivThumbnail;
                Intrinsics.checkNotNullExpressionValue(thumbnail, "ivThumbnail");
                thumbnail.setVisibility(View.GONE);
                // Uses the same loop rules as kind 0, but nothing is stopped here, and drawables
                // that do not animate pass through unchanged.
                if(drawable instanceof GifDrawable && ViewUtils.isPowerSaveModeOn()) {
                    ((GifDrawable)drawable).setLoopCount(2);
                }
                else if(drawable instanceof AnimatedImageDrawable) {
                    ((AnimatedImageDrawable)drawable).setRepeatCount(AnimatedImageDrawable.REPEAT_INFINITE);
                }
                // The view receives the drawable only after its loop settings are fixed, the
                // reverse of kind 0's order.
                super.onResourceReady(drawable, transition);
                break;
            }
            default: {
                Object binding = this.owner;
                Intrinsics.checkNotNullParameter(drawable, "resource");
                // Same steps as kind 1, except that the hidden ivThumbnail belongs to the binding.
                View thumbnail = ((ItemActionBinding)binding).ivThumbnail;
                Intrinsics.checkNotNullExpressionValue(thumbnail, "ivThumbnail");
                thumbnail.setVisibility(View.GONE);
                if(drawable instanceof GifDrawable && ViewUtils.isPowerSaveModeOn()) {
                    ((GifDrawable)drawable).setLoopCount(2);
                }
                else if(drawable instanceof AnimatedImageDrawable) {
                    ((AnimatedImageDrawable)drawable).setRepeatCount(AnimatedImageDrawable.REPEAT_INFINITE);
                }
                super.onResourceReady(drawable, transition);
            }
        }
    }
}
