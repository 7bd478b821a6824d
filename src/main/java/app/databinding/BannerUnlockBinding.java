/*
 * Holds view references through RootConstraintBinding and keeps a one-bit dirty flag with no
 * expressions behind it. The constructor does not call invalidateAll, so dirtyFlags starts at 0
 * and hasPendingBindings reports false until invalidateAll sets it to 1. executeBindings then only
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

public final class BannerUnlockBinding extends RootConstraintBinding {
    public static final SparseIntArray viewIdIndex;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndex = sparseIntArray;
        // Lists untagged ids at slots 1 to 5; the constructor here takes its views already
        // resolved rather than calling mapBindings with this map.
        sparseIntArray.put(R.id.vBackground, 1);
        viewIdIndex.put(R.id.ivBannerBgLogo, 2);
        viewIdIndex.put(R.id.ivLogo, 3);
        viewIdIndex.put(R.id.tvUnlock, 4);
        viewIdIndex.put(R.id.tvGoAction, 5);
    }

    public BannerUnlockBinding(Object obj, View view, ConstraintLayout constraintLayout, View view2) {
        super(obj, view, constraintLayout, view2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int i, int i2, Object obj) {
        return false;
    }
}
