/*
 * Binds a panel with a feature detail text, a rewarded text and a watch-ad text. The constructor
 * maps four slots, hands only the watch-ad text to the superclass and calls invalidateAll(). After
 * that, one dirty flag is set to 1 by invalidateAll() and cleared by executeBindings(), and r()
 * observes no fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class VipAdBinding extends ThreeViewBinding {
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
            // Any non-zero value reports pending work, including -1 before construction ends.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced by 1.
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
        // Three ids fill slots 1 to 3, and slot 0 is the root ConstraintLayout.
        sparseIntArray.put(R.ViewIds.tvVipFeatureDetail, 1);
        viewIds.put(R.ViewIds.tvRewarded, 2);
        viewIds.put(R.ViewIds.tvWatchAd, 3);
    }

    public VipAdBinding(View view) {
        // 4 slots, which are the root plus three ids, with no included layouts.
        this(view, ViewDataBinding.mapBindings(view, 4, null, viewIds));
    }

    private VipAdBinding(View view, Object[] views) {
        // Only slot 3 reaches the superclass.
        super(null, view, (AppCompatTextView) views[3]);
        AppCompatTextView rewardedText = (AppCompatTextView) views[2];
        TextView featureDetailText = (TextView) views[1];
        // Every bit is set until invalidateAll() below replaces the flags with 1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        // Stored under the dataBinding key of the root view before invalidateAll() runs.
        view.setTag(R.ViewIds.dataBinding, this);
        invalidateAll();
    }
}
