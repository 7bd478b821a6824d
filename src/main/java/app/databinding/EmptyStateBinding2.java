/*
 * Binds a layout whose root FrameLayout and one TextView the binding finds itself from the root
 * view. The public constructor maps the view tree into a two-slot array, with the root at slot 0
 * and the view with id tvEmpty at slot 1. The private constructor passes the text view up, keeps
 * the root as container, clears the root's tag, stores this binding on the view under the
 * dataBinding id and marks it dirty. The flag methods work as in the other concrete bindings:
 * invalidateAll sets the flag, executeBindings clears it and hasPendingBindings tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class EmptyStateBinding2 extends SingleTextBinding4 {

    public final FrameLayout container;
    public long pendingFlags;
    public static final SparseIntArray viewIds = new SparseIntArray();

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
        return false;
    }

    static {
        viewIds.put(R.id.tvEmpty, 1);
    }

    public EmptyStateBinding2(View view) {
        this(view, ViewDataBinding.mapBindings(view, 2, null, viewIds));
    }

    // Receives the mapped views so they can be handed to the super constructor.
    private EmptyStateBinding2(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[1]);
        // Any nonzero start marks the binding dirty; invalidateAll below then replaces it with 1.
        this.pendingFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.container = frameLayout;
        frameLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
