/*
 * Builds a logs screen binding whose root is a LinearLayoutCompat. ivBack and rvLogs are mapped by
 * id into slots 1 and 2 of a three-slot array and passed to the base class as an image and a list.
 * After the root is tagged with this binding, invalidateAll() requests a rebind, and
 * executeBindings() only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vidma.editor.R;

public final class LogsBindingImpl extends ThumbListBinding {

    public static final SparseIntArray sViewsWithIds;

    /**
     * All bits set until invalidateAll() at the end of the constructor sets it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        int i = R.ViewIds.ivBack;
        sViewsWithIds.put(i, 1);
        int i2 = R.ViewIds.rvLogs;
        sViewsWithIds.put(i2, 2);
    }

    public LogsBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 3, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private LogsBindingImpl(View root, Object[] views) {
        super(null, root, (ImageView) views[1], (RecyclerView) views[2]);
        ((LinearLayoutCompat) views[0]).setTag(null);
        root.setTag(R.ViewIds.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
