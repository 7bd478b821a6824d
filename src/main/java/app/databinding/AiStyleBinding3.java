/*
 * Binds a style list item with a title text, a confirm icon and a style list, keeping one dirty
 * flag and observing nothing. The constructor maps four slots, passes the icon and the list to the
 * superclass and ends with invalidateAll(). After that, executeBindings() only clears the flag,
 * and r() always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vidma.editor.R;

public final class AiStyleBinding3 extends ListItemBinding {
    public static final SparseIntArray viewIds;
    public long mDirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, including -1 while the constructor runs.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier value is replaced by 1 before
            // requestRebind().
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean r(int i, int i2, Object obj) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // The ids fill slots 1 to 3 of the array that mapBindings() returns, and slot 0 is left
        // for the root.
        sparseIntArray.put(R.ViewIds.tvStyleTitle, 1);
        viewIds.put(R.ViewIds.ivConfirm, 2);
        viewIds.put(R.ViewIds.rvAiStyles, 3);
    }

    public AiStyleBinding3(View view) {
        // 4 slots, which are the root plus three ids, with no included layouts.
        this(view, ViewDataBinding.mapBindings(view, 4, null, viewIds));
    }

    private AiStyleBinding3(View view, Object[] views) {
        // Only slots 2 and 3 go to the superclass.
        super(null, view, (ImageView) views[2], (RecyclerView) views[3]);
        TextView styleTitleText = (TextView) views[1];
        // Every bit is set until invalidateAll() below replaces the flags with 1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        // Stores this binding on the root view under the dataBinding tag.
        view.setTag(R.ViewIds.dataBinding, this);
        invalidateAll();
    }
}
