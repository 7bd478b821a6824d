/*
 * Waits for an ImageViewSizeResolver's view to get a size. On each pre-draw it asks the resolver
 * again, and once a size exists it detaches itself and passes that size to the waiting
 * continuation a single time.
 */
package com.synerix.android.mvmaker.mveditor.util;

import android.view.ViewTreeObserver;

import kotlin.jvm.internal.Intrinsics;

public final class ViewPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    /**
     * Guards that single hand-off, so a pre-draw arriving after the size was found does not pass a
     * second size.
     */
    public boolean drawn;
    public final ImageViewSizeResolver target;
    public final ViewTreeObserver viewTreeObserver;
    public final kotlinx.coroutines.j_2 continuation;

    public ViewPreDrawListener(ImageViewSizeResolver target, ViewTreeObserver viewTreeObserver, kotlinx.coroutines.k_2 continuation) {
        this.target = target;
        this.viewTreeObserver = viewTreeObserver;
        this.continuation = continuation;
    }

    @Override
    public final boolean onPreDraw() {
        ImageViewSizeResolver resolver = this.target;
        coil.size.h_2 size = resolver.computeSize();
        if (size != null) {
            ViewTreeObserver observer = this.viewTreeObserver;
            Intrinsics.checkNotNullExpressionValue(observer, "$viewTreeObserver");
            // A captured observer stops being alive when the view's tree observer is replaced. The
            // listener is then removed through the view's current observer instead.
            if (observer.isAlive()) {
                observer.removeOnPreDrawListener(this);
            } else {
                resolver.view.getViewTreeObserver().removeOnPreDrawListener(this);
            }
            if (!drawn) {
                drawn = true;
                continuation.g(size);
            }
        }
        // Returning true lets every frame draw, including frames where the size is still unknown.
        return true;
    }
}
