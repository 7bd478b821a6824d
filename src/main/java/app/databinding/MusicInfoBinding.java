package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vidma.editor.R;

public final class MusicInfoBinding extends RecyclerPanelBinding {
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
            // Any non-zero value, including -1 during construction, reports pending work.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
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
        // Six ids fill slots 1 to 6, and slot 0 is the root.
        sparseIntArray.put(R.ViewIds.tvNonCommercial, 1);
        viewIds.put(R.ViewIds.tvCommercialTip, 2);
        viewIds.put(R.ViewIds.line, 3);
        viewIds.put(R.ViewIds.tvCopyrightTips, 4);
        viewIds.put(R.ViewIds.rvMusicInfo, 5);
        viewIds.put(R.ViewIds.ivCopy, 6);
    }

    public MusicInfoBinding(View view) {
        // 7 slots, which are the root and the six ids.
        this(view, ViewDataBinding.mapBindings(view, 7, null, viewIds));
    }

    private MusicInfoBinding(View view, Object[] views) {
        // The superclass order is the copy icon from slot 6, the line from slot 3, the list from
        // slot 5, and then the texts from slots 2, 4 and 1.
        super(null, view, (AppCompatImageView) views[6], (View) views[3], (RecyclerView) views[5], (TextView) views[2], (TextView) views[4], (TextView) views[1]);
        // Every bit stays set until invalidateAll() runs.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        // Stores the binding on the root so it can be found under the dataBinding tag.
        view.setTag(R.ViewIds.dataBinding, this);
        // Called last, so all views are assigned before the flags reset to 1 and requestRebind() runs.
        invalidateAll();
    }
}
