/*
 * Binds a layout of a category list and an empty-tips text: the public constructor maps them into
 * three slots. The private one passes the root, the text, the list and a null fourth argument to
 * the parent, then tags the root and schedules a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vidma.editor.R;

public final class MusicCategoryBinding extends TextListBinding2 {

    /**
     * Slots 1 and 2 hold the list and the tips text, and slot 0 is the root, giving three slots.
     */
    public static final android.util.SparseIntArray viewIdIndex = new android.util.SparseIntArray();
    static {
        viewIdIndex.put(R.id.rvMusicCategory, 1);
        viewIdIndex.put(R.id.emptyTips, 2);
    }

    public long dirtyFlags = -1;

    public MusicCategoryBinding(
            android.view.View root) {
        this(root, mapBindings(root, 3, null, viewIdIndex));
    }

    // The layout's views are mapped once and handed to the parent constructor.
    private MusicCategoryBinding(android.view.View root, Object[] bindings) {
        // The parent takes the text before the list, the reverse of the slot order, so the indices
        // run 2 then 1.
        super(root,
                (android.widget.TextView) bindings[2],
                (androidx.recyclerview.widget.RecyclerView) bindings[1], null);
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
