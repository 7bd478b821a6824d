package t7;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import app.cache.e_2;

/**
 * Glide's drawable image-view target under its short name: shows the loaded drawable in the
 * view. The program's sticker targets (app.sticker3) override a(result, transition), which Glide
 * reaches through onResourceReady, to adjust GIFs before they are shown.
 */
public class b_2 extends ImageViewTarget<Drawable> {
    /** 1: a drawable target (the only kind the program makes). */
    public final int kind;

    public b_2(ImageView view, int kind) {
        super(view);
        this.kind = kind;
    }

    @Override
    protected void setResource(@Nullable Drawable resource) {
        view.setImageDrawable(resource);
    }

    @Override
    public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
        a(resource, transition == null ? null : new e_2(transition));
    }

    /** The loaded image is ready: shown in the view (with the transition, when one is given). */
    public void a(Object result, e_2 transition) {
        super.onResourceReady((Drawable) result, transition == null ? null : transition.transition);
    }
}
