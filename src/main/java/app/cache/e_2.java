package app.cache;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.Transition;

/**
 * The transition Glide hands a target together with a loaded image (Glide's Transition under the
 * short name the sticker image targets use); t7.b_2 wraps the real one in it and unwraps it again.
 */
public final class e_2 {
    public final Transition<? super Drawable> transition;

    public e_2(Transition<? super Drawable> transition) {
        this.transition = transition;
    }
}
