/*
 * Binds a popup layout with a text and a dropdown arrow: the public constructor maps the views
 * under the root by id, and the private one hands the image to the parent, tags the root with this
 * binding and schedules a first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

public final class DropdownPopupBinding extends ImageBaseBinding {

    /**
     * Slot 0 is the root ConstraintLayout and the ids map to slots 1 and 2, so mapBindings needs 3
     * slots.
     */
    public static final android.util.SparseIntArray viewIdIndex = new android.util.SparseIntArray();
    static {
        viewIdIndex.put(R.id.tvPopupText, 1);
        viewIdIndex.put(R.id.ivDropdown, 2);
    }

    /**
     * Starts at -1, with all bits set, and the constructor's invalidateAll then resets it to 1;
     * either way a binding is pending.
     */
    public long dirtyFlags = -1;

    public DropdownPopupBinding(
            android.view.View root) {
        this(root, mapBindings(root, 3, null, viewIdIndex));
    }

    // The layout's views are mapped once and handed to the parent constructor.
    private DropdownPopupBinding(android.view.View root, Object[] bindings) {
        super(null, root,
                (android.widget.ImageView) bindings[2]);
        TextView tvPopupText = (TextView) bindings[1];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root under R.id.dataBinding lets DataBindingUtil.getBinding find this object
        // from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
