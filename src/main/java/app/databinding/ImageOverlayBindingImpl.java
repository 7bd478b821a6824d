package app.databinding;

import android.view.View;
import android.widget.ImageView;

/**
 * Wraps one image view supplied by the caller. The constructor never calls invalidateAll(), so mDirtyFlags
 * stays 0 and hasPendingBindings() returns false until invalidateAll() runs.
 */
public final class ImageOverlayBindingImpl extends ImageViewBinding {

    public long mDirtyFlags;

    public ImageOverlayBindingImpl(Object bindingContext, View root, ImageView image) {
        super(bindingContext, root, image);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int index, int bindingId, Object value) {
        return false;
    }

}
