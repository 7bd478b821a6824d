package app.databinding;

import android.view.View;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The constructor neither sets mDirtyFlags nor calls invalidateAll(). The flags start at the long default of
 * 0, so hasPendingBindings() returns false until invalidateAll() runs.
 */
public final class RoundedImageBinding4 extends RoundedImageBinding3 {

    public long mDirtyFlags;

    public RoundedImageBinding4(Object root, View parent, RoundedImageView view) {
        super(root, parent, view);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

}
