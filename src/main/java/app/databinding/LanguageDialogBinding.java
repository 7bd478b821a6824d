/*
 * Binds a dialog layout from an inflated root. mapBindings fills a five-slot array with the root
 * in slot 0 and the title, list, continue and cancel views found by id. These views go to the
 * parent, and the root is tagged with this binding before the first rebind is requested. No view
 * is bound to data; the single dirty bit only records whether a rebind is due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vidma.editor.R;

public final class LanguageDialogBinding extends ListFooterBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.ViewIds.tvTitle, 1);
        sViewsWithIds.put(R.ViewIds.rvLanguage, 2);
        sViewsWithIds.put(R.ViewIds.tvContinue, 3);
        sViewsWithIds.put(R.ViewIds.tvCancel, 4);
    }

    public LanguageDialogBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 5, null, sViewsWithIds));
    }

    private LanguageDialogBinding(View root, Object[] bindings) {
        // The arguments are passed as list, cancel, continue, title, which are slots 2, 4, 3 and
        // 1.
        super(null, root, (RecyclerView) bindings[2], (AppCompatTextView) bindings[4], (TextView) bindings[3], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.ViewIds.dataBinding, this);
        invalidateAll();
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int sourceId, Object objec) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
