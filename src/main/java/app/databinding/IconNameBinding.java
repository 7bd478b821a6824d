package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

/**
 * A ConstraintLayout root sits in slot 0, the icon in slot 1 and the name in slot 2.
 */
public final class IconNameBinding extends IconTextBinding3 {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.ivIcon, 1);
        sViewsWithIds.put(R.ViewIds.tvName, 2);
    }

    public IconNameBinding(View root) {
        // 3 slots: the root plus the two ids mapped above.
        this(root, ViewDataBinding.mapBindings(root, 3, null, sViewsWithIds));
    }

    // Receives the views of the layout, mapped once.
    private IconNameBinding(View root, Object[] bindings) {
        super(null, root,
                ((AppCompatImageView) bindings[1]),
                ((AppCompatTextView) bindings[2]));
        // -1 marks everything dirty until invalidateAll() at the end of the constructor sets the flags to 1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0])
                .setTag(null);
        // Stored on the root under R.ViewIds.dataBinding after the views are assigned and before
        // invalidateAll() runs.
        root.setTag(R.ViewIds.dataBinding, this);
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
