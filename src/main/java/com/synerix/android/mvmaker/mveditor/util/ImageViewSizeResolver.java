/*
 * Resolves the pixel size an ImageView's image should be loaded at, waiting for layout when it
 * isn't known yet. computeSize turns each axis's layout param, or else its measured size, minus
 * padding, into a dimension. a returns that size at once when both axes resolve. Otherwise a
 * ViewPreDrawListener is added to the view's tree observer, recomputes on each pre-draw, and
 * completes the waiting continuation once a size appears. The continuation also gets a
 * RemovePreDrawListenerAction built from the same observer and listener.
 */
package com.synerix.android.mvmaker.mveditor.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import app.util.CommonUtils;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ImageViewSizeResolver implements coil.size.i_2 {
    public final ImageView view;

    public ImageViewSizeResolver(ImageView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }

    // -2 is WRAP_CONTENT; otherwise the layout size, then the measured size, minus padding
    public static CommonUtils resolveDimension(int paramSize, int actualSize, int padding) {
        if (paramSize == -2) {
            return coil.size.b_2.h;
        }
        int paramPixels = paramSize - padding;
        // An exact layout size wins. For example, width 300 with 16 + 16 padding gives 268, while
        // MATCH_PARENT (-1) or 0 minus padding is not positive and falls through to the measured
        // size.
        if (paramPixels > 0) {
            return new coil.size.a_2(paramPixels);
        }
        int actualPixels = actualSize - padding;
        if (actualPixels > 0) {
            return new coil.size.a_2(actualPixels);
        }
        // null means this axis isn't known yet. For example, a MATCH_PARENT view not yet laid out
        // has width 0.
        return null;
    }

    @Override
    public final Object a(coil.m_2 continuation) {
        // No waiting happens when layout has already fixed both axes.
        coil.size.h_2 size = computeSize();
        if (size != null) {
            return size;
        }
        kotlinx.coroutines.k_2 cancellable = new kotlinx.coroutines.k_2(1, IntrinsicsKt.intercepted(continuation));
        cancellable.v();
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        // The listener gets this resolver, the observer and the continuation, so it can recompute
        // the size, detach itself and complete the wait.
        ViewPreDrawListener listener = new ViewPreDrawListener(this, viewTreeObserver, cancellable);
        viewTreeObserver.addOnPreDrawListener(listener);
        // The action receives the exact observer and listener registered just above.
        cancellable.y(new RemovePreDrawListenerAction(this, viewTreeObserver, listener));
        Object result = cancellable.u();
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    public final coil.size.h_2 computeSize() {
        View imageView = view;
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        int unset = -1;
        // Missing layout params count as -1, like MATCH_PARENT, so the measured width decides.
        int widthParam = layoutParams != null ? layoutParams.width : -1;
        int width = imageView.getWidth();
        int paddingLeft = imageView.getPaddingLeft();
        CommonUtils widthDim = resolveDimension(widthParam, width, imageView.getPaddingRight() + paddingLeft);
        // Height is not checked when width is unresolved, because a size needs both axes.
        if (widthDim == null) {
            return null;
        }
        ViewGroup.LayoutParams heightLayoutParams = imageView.getLayoutParams();
        int heightParam = heightLayoutParams != null ? heightLayoutParams.height : unset;
        int height = imageView.getHeight();
        int paddingTop = imageView.getPaddingTop();
        CommonUtils heightDim = resolveDimension(heightParam, height, imageView.getPaddingBottom() + paddingTop);
        if (heightDim == null) {
            return null;
        }
        return new coil.size.h_2(widthDim, heightDim);
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if (this == other) {
            return true;
        }
        if (other instanceof ImageViewSizeResolver) {
            ImageViewSizeResolver otherResolver = (ImageViewSizeResolver) other;
            ImageView otherView = otherResolver.view;
            // Two resolvers are equal only when they wrap the same ImageView.
            if (Intrinsics.areEqual(view, otherView)) {
                otherResolver.getClass();
                return result;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Kept in line with equals: the view's hash times 31 plus the hash of a constant true, so
        // equal resolvers share a hash.
        int hash = view.hashCode() * 31;
        return Boolean.hashCode(true) + hash;
    }
}
