package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.mveditor.widget.GradientTextView;
import com.vidma.editor.R;

/**
 * Binds a dashboard card with four tagged views under a ConstraintLayout root.
 */
public final class DashboardBinding extends ImageRecyclerBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so hasPendingBindings() reports pending work until the first executeBindings().
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.ViewIds.ivBg, 1);
        sViewsWithIds.put(R.ViewIds.glCard, 2);
        sViewsWithIds.put(R.ViewIds.tvDashboard, 3);
        sViewsWithIds.put(R.ViewIds.rvPrivileges, 4);
    }

    public DashboardBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 5, null, sViewsWithIds));
    }

    private DashboardBinding(View root, Object[] bindings) {
        // Five slots: the root at 0 and ivBg, glCard, tvDashboard and rvPrivileges at 1 to 4.
        // The parent receives ivBg and then rvPrivileges. The slot numbers differ from this order
        // (1, then 4).
        super(null, root, (ImageView) bindings[1], (RecyclerView) bindings[4]);
        Guideline glCard = (Guideline) bindings[2];
        ImageView ivBg = (ImageView) bindings[1];
        RecyclerView rvPrivileges = (RecyclerView) bindings[4];
        GradientTextView tvDashboard = (GradientTextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.ViewIds.dataBinding, this);
        // Runs last so the first pass sees a fully built binding. It sets bit 0 and then calls
        // requestRebind().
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
