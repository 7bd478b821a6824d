package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vidma.editor.R;

/**
 * Binding for the import options layout: two option texts in a LinearLayout root, with no data
 * values to bind.
 */
public final class ImportOptionsBinding extends VideoFxTrackItemBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts at -1, all bits set, so hasPendingBindings() reports pending work before invalidateAll() runs.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.tvImportAsTemplate, 1);
        viewIdMap.put(R.id.tvImportProject, 2);
    }

    public ImportOptionsBinding(View _root) {
        this(_root, androidx.databinding.ViewDataBinding.mapBindings(_root, 3, null, viewIdMap));
    }

    private ImportOptionsBinding(View _root, Object[] bindings) {
        // Three slots: 0 is the root LinearLayout, 1 and 2 come from viewIdMap.
        // Slot 1 fills the first text parameter and slot 2 the second, matching viewIdMap.
        super(null, _root, (TextView) bindings[1], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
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
