/*
 * Concrete binding whose one ConstraintLayout arrives through the constructor and goes straight to
 * the superclass; this class adds only a lock-guarded dirty flag. invalidateAll sets the flag to 1
 * and asks for a rebind, executeBindings clears it without touching any view, and
 * hasPendingBindings reports whether it is nonzero. The static map gives the id ivSearch slot 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

public final class SearchBinding4 extends BaseRootBinding {
    public static final SparseIntArray viewIds;
    public long pendingFlags;

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean r(int localFieldId, int fieldId, Object object) {
        // Always false, whatever the arguments.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.ivSearch, 1);
    }

    public SearchBinding4(Object obj, View view, ConstraintLayout constraintLayout) {
        super(obj, view, constraintLayout);
    }
}
