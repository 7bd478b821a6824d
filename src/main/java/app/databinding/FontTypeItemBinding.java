package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

public final class FontTypeItemBinding extends ContainerBinding {
    public static final SparseIntArray idToIndex = new SparseIntArray();

    /**
     * No initializer, so flags start at 0 and hasPendingBindings() reports nothing pending until invalidateAll() runs.
     */
    public long dirtyFlags;

    static {
        idToIndex.put(R.ViewIds.guideLineEnd, 1);
        idToIndex.put(R.ViewIds.tvFontTypeName, 2);
        idToIndex.put(R.ViewIds.ivTypeSelected, 3);
    }

    public FontTypeItemBinding(Object obj, View view, ConstraintLayout constraintLayout, int i) {
        super(obj, view, constraintLayout, i);

    }

    @Override
    public final boolean r(int i, int i2, Object obj) {
        return false;
    }



    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // The flag is set while holding the lock, but requestRebind() is called only after the lock is
        // released.
        requestRebind();
    }

}
