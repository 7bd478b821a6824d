package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class ExperienceBinding extends TextItemBinding {

    /**
     * Two view slots plus the root at slot 0, hence the count of 3.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        final SparseIntArray viewIds = sViewsWithIds = new SparseIntArray();
        viewIds.put(R.ViewIds.tvExperience, 1);
        viewIds.put(R.ViewIds.ivCheck, 2);
    }

    /**
     * All bits are set until invalidateAll() in the constructor leaves only bit 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ExperienceBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 3, null, sViewsWithIds));
    }

    private ExperienceBinding(View view, Object[] bindings) {
        // Not kept by the base class, but still type-checked
        // Only the text in slot 1 reaches the base.
        super(null, view, (TextView) bindings[1]);
        ImageView checkIcon = (ImageView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.ViewIds.dataBinding, this);
        // Called after the binding is stored on the view, so requestRebind() runs on a complete binding.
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
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean r(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
