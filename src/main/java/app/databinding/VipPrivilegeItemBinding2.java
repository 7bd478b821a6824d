/*
 * Binds a ConstraintLayout root holding an ImageView and a TextView. The public constructor maps
 * them into a three-slot array, passes slots 1 and 2 to DividerPairBinding, clears the root tag,
 * registers itself on the root and invalidates.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class VipPrivilegeItemBinding2 extends DividerPairBinding {

    /**
     * -1 sets every bit, so hasPendingBindings() is true from construction until executeBindings() clears it.
     */
    public long mDirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.ViewIds.ivVipPrivilege, 1);
        sViewsWithIds.put(R.ViewIds.tvName, 2);
    }

    public VipPrivilegeItemBinding2(View root) {
        // 3 covers the root in slot 0 plus the two ids, whose slots 1 and 2 are the indexes the
        // private constructor casts.
        this(root, ViewDataBinding.mapBindings(root, 3, null, sViewsWithIds));
    }

    private VipPrivilegeItemBinding2(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[1], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.ViewIds.dataBinding, this);
        // Runs last, so the flag becomes 1 and a rebind is requested only once the root carries
        // this binding's tag.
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object obj) {
        return false;
    }
}
