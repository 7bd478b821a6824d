/*
 * Holds a header layout's views, passed in ready-made to the constructor, and tracks pending
 * rebinds in one dirty flag. invalidateAll() sets the flag to 1 and requests a rebind,
 * executeBindings() clears it to 0 without setting any view, and hasPendingBindings() reports
 * whether it is nonzero. All three read or write the flag under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.mveditor.widget.GradientTextView;
import com.vidma.editor.R;

public final class AiPromptBindingImpl extends GradientHeaderBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0, so hasPendingBindings() reports nothing pending until invalidateAll() is called.
     */
    public long mDirtyFlags;

    static {
        // Maps three view ids to slots 1 to 3, for example tvProAI to slot 2; no id is mapped to
        // slot 0.
        sViewsWithIds = new SparseIntArray();
        int i = R.ViewIds.ivAILogo;
        sViewsWithIds.put(i, 1);
        int i2 = R.ViewIds.tvProAI;
        sViewsWithIds.put(i2, 2);
        int i3 = R.ViewIds.rvViews;
        sViewsWithIds.put(i3, 3);
    }

    public AiPromptBindingImpl(Object bindingContext, View root, ConstraintLayout constraintLayout, RecyclerView rvViews, GradientTextView title) {
        super(bindingContext, root, constraintLayout, rvViews, title);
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
        // Overwrites any existing flags with 1, then requestRebind() runs outside the lock.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int index, int bindingId, Object value) {
        return false;
    }
}
