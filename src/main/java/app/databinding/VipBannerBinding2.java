/*
 * Gives a banner binding its dirty-flag handling. The constructor passes five ready views to
 * VipLabelBinding5 in the order received; the flag is then set by invalidateAll, cleared by
 * executeBindings and read by hasPendingBindings, each inside a block synchronized on this
 * instance.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

/**
 * Same flag handling as the other bindings here. The constructor forwards its five views unchanged
 * and never calls invalidateAll().
 */
public final class VipBannerBinding2 extends VipLabelBinding5 {

    /**
     * Default 0, so nothing reads as pending before invalidateAll() sets 1.
     */
    public long mDirtyFlags;

    /**
     * Maps six view ids to slots 1 to 6 once at class load; each binding class here keeps its own
     * map.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.ViewIds.vBackground, 1);
        sViewsWithIds.put(R.ViewIds.glVip, 2);
        sViewsWithIds.put(R.ViewIds.ivBannerBgLogo, 3);
        sViewsWithIds.put(R.ViewIds.ivLogo, 4);
        sViewsWithIds.put(R.ViewIds.tvUnlock, 5);
        sViewsWithIds.put(R.ViewIds.tvGoAction, 6);
    }

    public VipBannerBinding2(
            Object bindingComponent,
            View root,
            ConstraintLayout addMaterials,
            AppCompatImageView bannerLayout,
            TextView btnUpgrade,
            TextView image2,
            View tvGoAction) {
        // The views are forwarded with no casts or checks; their types (a ConstraintLayout, an
        // AppCompatImageView, two TextViews and a plain View) must match what the super
        // constructor declares for the call to compile.
        super(bindingComponent, root, addMaterials, bannerLayout, btnUpgrade, image2, tvGoAction);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object obj) {
        // Returns false whatever ids and object it receives.
        return false;
    }
}
