/*
 * Concrete binding for an editing dialog layout with six registered ids. The public constructor
 * maps the tree into a seven-slot array. The private constructor passes five of the views to the
 * superclass, casts the container, stores this binding on the root and calls invalidateAll.
 * dirtyFlags is read and written under the object's lock and shows whether a rebind is pending;
 * executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.widget.FDEditorViewContainer;
import com.vidma.editor.R;

public final class EditorDialogBinding extends EditDialogBinding {

    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.tvTitle, 1);
        sparseIntArray.put(R.id.editViewContainer, 2);
        sparseIntArray.put(R.id.fdEditorView, 3);
        sparseIntArray.put(R.id.fdDeleteView, 4);
        sparseIntArray.put(R.id.tvCancel, 5);
        sparseIntArray.put(R.id.tvConfirm, 6);
    }

    public EditorDialogBinding(android.view.View view) {
        // There are seven slots: index 0 is the root, and indices 1 to 6 follow the VIEW_IDS
        // entries, for example fdEditorView at 3.
        this(view, ViewDataBinding.mapBindings(view, 7, null, VIEW_IDS));
    }

    // Views found under the root, indexed as registered in VIEW_IDS.
    private EditorDialogBinding(android.view.View view, Object[] bindings) {
        // The superclass order differs from the VIEW_IDS order. fdDeleteView (4) goes first as the
        // ImageView, then fdEditorView (3) as the EditText, tvCancel (5), tvConfirm (6), and
        // tvTitle (1) last.
        super(null, view, (ImageView) bindings[4], (EditText) bindings[3], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[1]);
        FDEditorViewContainer editViewContainer = (FDEditorViewContainer) bindings[2];
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Written under the lock; requestRebind() is called after the lock is released.
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public final boolean r(int i, int i2, Object obj) {
        return false;
    }
}
