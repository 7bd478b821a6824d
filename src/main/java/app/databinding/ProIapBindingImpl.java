/*
 * Builds the binding for a purchase screen layout from its inflated root. The id table assigns
 * nineteen ids to slots 1 to 19, and the public constructor maps the root into a twenty-slot
 * array. The private constructor casts each slot once: sixteen go to the base constructor, three
 * are held in locals, and slot 0 has its tag cleared before the root is tagged with this binding.
 * The dirty flag then moves between 1 after invalidateAll() and 0 after executeBindings(), which
 * sets no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class ProIapBindingImpl extends ActivityIapItemV1Binding {

    public static final SparseIntArray sViewsWithIds;

    /**
     * All bits set until the constructor's invalidateAll() call replaces them with 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id gets a distinct slot, numbered 1 to 19 in listing order.
        sViewsWithIds.put(R.ViewIds.ivBanner, 1);
        sViewsWithIds.put(R.ViewIds.videoSurface, 2);
        sViewsWithIds.put(R.ViewIds.tvRestore, 3);
        sViewsWithIds.put(R.ViewIds.ivIapClose, 4);
        sViewsWithIds.put(R.ViewIds.llFeatures, 5);
        sViewsWithIds.put(R.ViewIds.tvVidmaPro, 6);
        sViewsWithIds.put(R.ViewIds.tvFeatureTitle, 7);
        sViewsWithIds.put(R.ViewIds.lVipBanner, 8);
        sViewsWithIds.put(R.ViewIds.freeTrialSwapLayout, 9);
        sViewsWithIds.put(R.ViewIds.tvFreeTriaTitle, 10);
        sViewsWithIds.put(R.ViewIds.tvFreeTrial, 11);
        sViewsWithIds.put(R.ViewIds.swSpecialOffer, 12);
        sViewsWithIds.put(R.ViewIds.btnIapAction, 13);
        sViewsWithIds.put(R.ViewIds.tvIapPrice, 14);
        sViewsWithIds.put(R.ViewIds.tvOtherOffers, 15);
        sViewsWithIds.put(R.ViewIds.termBarrier, 16);
        sViewsWithIds.put(R.ViewIds.tvTermUse, 17);
        sViewsWithIds.put(R.ViewIds.tvTermPolicy, 18);
        sViewsWithIds.put(R.ViewIds.tvIapStatement, 19);
    }
    public ProIapBindingImpl(View root) {
        // 20 is slot 0 plus the highest slot in the table, 19. Adding an id means raising this
        // count and extending the table.
        this(root, ViewDataBinding.mapBindings(root, 20, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private ProIapBindingImpl(View root, Object[] views) {
        // Argument order follows the base constructor, not slot order: first slot 13
        // (btnIapAction), then 9 (freeTrialSwapLayout) and 1 (ivBanner), and last slot 2
        // (videoSurface) as the SurfaceView.
        super(null, root, (AppCompatTextView) views[13], (ConstraintLayout) views[9], (ImageView) views[1], (ImageView) views[4], (LinearLayout) views[5], (SwitchCompat) views[12], (AppCompatTextView) views[7], (AppCompatTextView) views[10], (AppCompatTextView) views[11], (AppCompatTextView) views[14], (AppCompatTextView) views[19], (AppCompatTextView) views[15], (AppCompatTextView) views[3], (AppCompatTextView) views[18], (AppCompatTextView) views[17], (SurfaceView) views[2]);
        LinearLayout lVipBanner = (LinearLayout) views[8];
        Barrier termBarrier = (Barrier) views[16];
        AppCompatTextView tvVidmaPro = (AppCompatTextView) views[6];
        ((ConstraintLayout) views[0]).setTag(null);
        root.setTag(R.ViewIds.dataBinding, this);
        // Runs after all casts and the root tag, so a bad slot type fails before requestRebind() is called.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int index, int bindingId, Object value) {
        return false;
    }

}
