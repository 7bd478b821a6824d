/*
 * Binding for a three-view item built from its root view. The constructor collects the views
 * through mapBindings, hands them to the parent, tags the root with itself and schedules a first
 * pass. No expressions are bound, so that pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.vidma.editor.R;

public final class AiStyleBinding2 extends RoundedItemBinding {

    /**
     * Starts at -1, with all bits set, so hasPendingBindings is true even before the constructor's
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivAiStyle, 1);
        sViewsWithIds.put(R.id.vAiFrame, 2);
        sViewsWithIds.put(R.id.tvAiStyle, 3);
    }

    public AiStyleBinding2(View _root) {
        // mapBindings fills a four-slot array: index 0 is the root layout, and slots 1 to 3 come
        // from sViewsWithIds.
        this(_root, ViewDataBinding.mapBindings(_root, 4, null, sViewsWithIds));
    }

    private AiStyleBinding2(View _root, Object[] bindings) {
        super(_root, (View) bindings[2], (TextView) bindings[3], (RoundedImageView) bindings[1], null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
