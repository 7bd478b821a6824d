package app.databinding;

import android.view.View;
import android.widget.ImageView;

/**
 * Wraps one image view supplied by the caller. The constructor never calls n(), so mDirtyFlags
 * stays 0 and k() returns false until n() runs.
 */
public final class ImageOverlayBindingImpl extends ImageViewBinding {

    public long mDirtyFlags;

    public ImageOverlayBindingImpl(Object bindingContext, View root, ImageView image) {
        super(bindingContext, root, image);
    }

    @Override
    public final void f() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean k() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void n() {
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
