package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;

/**
 * The program's short name for com.bumptech.glide.RequestBuilder (of drawables): holds the real
 * builder and hands each call on. m = placeholder(id), g = error(id), f = fallback(id),
 * h = apply(options), u = transform (optionalTransform when not required), n = priority,
 * x = listener, B = into(ImageView), C(target, this) = into(target). Each setter gives this
 * l_2 back.
 */
public class l_2 {
    private RequestBuilder<Drawable> builder;

    public l_2(RequestBuilder<Drawable> builder) {
        this.builder = builder;
    }

    /** The real builder. */
    public RequestBuilder<Drawable> builder() {
        return builder;
    }

    public l_2 m(int resourceId) {
        builder = builder.placeholder(resourceId);
        return this;
    }

    public l_2 g(int resourceId) {
        builder = builder.error(resourceId);
        return this;
    }

    public l_2 f(int resourceId) {
        builder = builder.fallback(resourceId);
        return this;
    }

    public l_2 h(BaseRequestOptions<?> options) {
        builder = builder.apply(options);
        return this;
    }

    public l_2 u(Transformation<Bitmap> transformation, boolean required) {
        builder = required ? builder.transform(transformation) : builder.optionalTransform(transformation);
        return this;
    }

    public l_2 n(i_2 priority) {
        builder = builder.priority(priority.priority);
        return this;
    }

    public l_2 x(RequestListener<Drawable> listener) {
        builder = builder.listener(listener);
        return this;
    }

    public ViewTarget<ImageView, Drawable> B(ImageView view) {
        return builder.into(view);
    }

    public <Y extends Target<Drawable>> Y C(Y target, l_2 options) {
        return builder.into(target);
    }
}
