/*
 * Binds a title row with a title text and a more text: the public constructor maps them by id into
 * three slots. The private one passes them to the parent with the more text first, then tags the
 * root and schedules the first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

public final class TemplateTitleBinding extends ItemTemplateTitleBinding {

    /**
     * Slot 0 is the root ConstraintLayout, so two ids need three slots.
     */
    public static final android.util.SparseIntArray viewIdIndex = new android.util.SparseIntArray();
    static {
        viewIdIndex.put(R.id.tvTemplateTitle, 1);
        viewIdIndex.put(R.id.tvMore, 2);
    }

    /**
     * Starts with all bits set; invalidateAll in the constructor reduces it to 1, which stays
     * pending until executeBindings sets it to zero.
     */
    public long dirtyFlags = -1;

    public TemplateTitleBinding(
            android.view.View root) {
        this(root, mapBindings(root, 3, null, viewIdIndex));
    }

    // The layout's views are mapped once and handed to the parent constructor.
    private TemplateTitleBinding(android.view.View root, Object[] bindings) {
        super(null, root,
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[1]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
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
