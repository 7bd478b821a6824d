/*
 * Concrete binding for a layout of a feature list and an action text inside a ConstraintLayout.
 * The views come through the constructor as root layout, list and text and go straight to the
 * parent, and only a dirty flag is tracked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vidma.editor.R;

public final class VipFeatureBinding extends ConstraintListBinding {

    /**
     * Maps the list id to slot 1 and the action text id to slot 2, slot 0 being the root.
     */
    public static final android.util.SparseIntArray viewIdIndex = new android.util.SparseIntArray();
    static {
        viewIdIndex.put(R.id.rvVipFeatures, 1);
        viewIdIndex.put(R.id.tvGoAction, 2);
    }

    /**
     * Zero after construction; invalidateAll must run before a binding is pending.
     */
    public long dirtyFlags;

    public VipFeatureBinding(
            Object bindingComponent,
            android.view.View root,
            androidx.constraintlayout.widget.ConstraintLayout mboundView0,
            androidx.recyclerview.widget.RecyclerView rvList,
            android.widget.TextView tvEmpty) {
        super(bindingComponent, root, mboundView0, rvList, tvEmpty);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
