/*
 * Binds a dialog layout made of a ConstraintLayout root, an ImageView, an EditText and three
 * TextViews. The public constructor fills a seven-slot array from sViewsWithIds, passes six slots
 * to DialogBaseBinding, clears the root layout's tag, registers this binding on the root and
 * invalidates.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class FdEditorBinding extends DialogBaseBinding {

    public long mDirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.ViewIds.tvTitle, 1);
        sViewsWithIds.put(R.ViewIds.editViewContainer, 2);
        sViewsWithIds.put(R.ViewIds.fdEditorView, 3);
        sViewsWithIds.put(R.ViewIds.fdDeleteView, 4);
        sViewsWithIds.put(R.ViewIds.tvCancel, 5);
        sViewsWithIds.put(R.ViewIds.tvConfirm, 6);
    }

    public FdEditorBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 7, null, sViewsWithIds));
    }

    private FdEditorBinding(View root, Object[] bindings) {
        // Slot 2 is the only mapped slot not passed on; slot 0 is cast to the ConstraintLayout
        // root.
        super(null, root, (ImageView) bindings[4], (EditText) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[1]);
        rootLayout.setTag(null);
        root.setTag(R.ViewIds.dataBinding, this);
        // Comes after the root tag is set, so the first rebind request happens on a fully
        // registered binding.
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
