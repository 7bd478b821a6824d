package app.databinding;

import android.view.View;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The constructor neither sets mDirtyFlags nor calls n(). The flags start at the long default of
 * 0, so k() returns false until n() runs.
 */
public final class RoundedImageBinding4 extends RoundedImageBinding3 {

    public long mDirtyFlags;

    public RoundedImageBinding4(Object root, View parent, RoundedImageView view) {
        super(root, parent, view);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void n() {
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
