package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vidma.editor.R;

/**
 * Binding for a template list layout with a RecyclerView and a text; it binds no data values, so
 * executeBindings() only clears the flags.
 */
public final class TemplateListBinding extends TextListBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts at -1, all bits set, so hasPendingBindings() reports pending work before invalidateAll() runs.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.rvTemplates, 1);
        viewIdMap.put(R.id.tvMore, 2);
    }

    public TemplateListBinding(View _root) {
        this(_root, androidx.databinding.ViewDataBinding.mapBindings(_root, 3, null, viewIdMap));
    }

    private TemplateListBinding(View _root, Object[] bindings) {
        // Three slots: 0 is the root ConstraintLayout, 1 and 2 come from viewIdMap.
        super(_root, (TextView) bindings[2], (RecyclerView) bindings[1], null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding under R.id.dataBinding so the binding can be looked up
        // from the view.
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
