package target;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import app.cache.CacheChecker;
import app.cache.CacheRequest;

/**
 * Glide's drawable image-view target as the program's targets extend it: shows the loaded
 * drawable in the view. Subclasses override onResourceReady(Object, CacheChecker), which Glide
 * reaches through its own onResourceReady, to adjust animated drawables before they are shown.
 */
public abstract class ImageTarget extends ImageViewTarget<Drawable> implements CacheRequest {
    /** 1: a drawable target (the only kind the program makes). */
    public final int kind;

    public ImageTarget(ImageView view, int kind) {
        super(view);
        this.kind = kind;
    }

    @Override
    protected void setResource(@Nullable Drawable resource) {
        view.setImageDrawable(resource);
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        onResourceReady((Object) resource, transition == null ? null : new TransitionChecker(transition));
    }

    /** The loaded image is ready: shown in the view, with Glide's transition when one came with it. */
    public void onResourceReady(Object resource, CacheChecker transition) {
        Transition<? super Drawable> glideTransition =
                transition instanceof TransitionChecker ? ((TransitionChecker) transition).transition : null;
        super.onResourceReady((Drawable) resource, glideTransition);
    }

    /** Glide's transition seen as a CacheChecker: runs it on the target it is given. */
    static final class TransitionChecker implements CacheChecker {
        final Transition<? super Drawable> transition;

        TransitionChecker(Transition<? super Drawable> transition) {
            this.transition = transition;
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean accepts(Object data, CacheRequest request) {
            return request instanceof Transition.ViewAdapter
                    && ((Transition<Object>) (Transition<?>) transition).transition(data, (Transition.ViewAdapter) request);
        }
    }
}
