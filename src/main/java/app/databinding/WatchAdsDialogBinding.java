/*
 * Binds a RelativeLayout root holding seven mapped views. The public constructor fills an
 * eight-slot array from sViewsWithIds, passes all seven mapped slots to
 * FragmentRewardProFeatureBinding in an order unlike their slot numbers, clears the root tag,
 * registers itself and invalidates. The dirty-flag cycle matches the other concrete bindings here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class WatchAdsDialogBinding extends com.synerix.android.mvmaker.mveditor.reward.FragmentRewardProFeatureBinding {

    public long mDirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.ViewIds.renameLayout, 1);
        sViewsWithIds.put(R.ViewIds.ivGift, 2);
        sViewsWithIds.put(R.ViewIds.tvTips, 3);
        sViewsWithIds.put(R.ViewIds.tvSubTips, 4);
        sViewsWithIds.put(R.ViewIds.flWatchAds, 5);
        sViewsWithIds.put(R.ViewIds.tvPositiveBtn, 6);
        sViewsWithIds.put(R.ViewIds.ivCancel, 7);
    }

    public WatchAdsDialogBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 8, null, sViewsWithIds));
    }

    private WatchAdsDialogBinding(View root, Object[] bindings) {
        // Slots go in as 5, 7, 2, 1, 6, 4, 3, so a new id must be added both to sViewsWithIds and
        // at the right argument position, and each cast must match the view type at that slot or
        // construction throws ClassCastException.
        super(null, root, (FrameLayout) bindings[5], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[2], (ConstraintLayout) bindings[1], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3]);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.ViewIds.dataBinding, this);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object obj) {
        return false;
    }
}
