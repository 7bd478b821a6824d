/*
 * Glide listener for an ImagePreviewFragment image load that hides the fragment's loading view
 * once the image is ready, if asked to at construction. Both callbacks return false, so Glide
 * still delivers the image or the failure to the target as usual.
 */
package com.synerix.android.mvmaker.mveditor.ui.preview;

import android.graphics.drawable.Drawable;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import app.databinding.ImageOverlayBinding;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class PreviewLoadingListener implements RequestListener<Drawable> {
    /**
     * Set from the constructor's hideLoadingCallback argument; when false, onResourceReady leaves
     * the loading view alone.
     */
    public final boolean hideLoadingOnSuccess;
    public final ImagePreviewFragment fragment;

    public PreviewLoadingListener(boolean hideLoadingCallback, ImagePreviewFragment fragment) {
        this.hideLoadingOnSuccess = hideLoadingCallback;
        this.fragment = fragment;
    }


    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Failure leaves the loading view as it is; only a null target is rejected.
        Intrinsics.checkNotNullParameter(target, "target");
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        final Drawable resourceTypedModel = (Drawable) resource;
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        boolean hideLoadingVisualizer = this.hideLoadingOnSuccess;
        // Hiding needs fragment.binding to be set; if it is still null, this callback throws
        // UninitializedPropertyAccessException.
        if (hideLoadingVisualizer) {
            View viewVar;
            ImagePreviewFragment fragment = this.fragment;
            ImageOverlayBinding innerImageOverlayBinding = fragment.binding;
            if (innerImageOverlayBinding != null) {
                View loadingPlaceholder = innerImageOverlayBinding.loading;
                Intrinsics.checkNotNullExpressionValue(loadingPlaceholder, "loading");
                viewVar = loadingPlaceholder;
                // GONE also removes the view from layout, not just from sight.
                viewVar.setVisibility(View.GONE);
                return false;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return false;
    }
}
