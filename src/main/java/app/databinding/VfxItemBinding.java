package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.synerix.android.mvmaker.mveditor.widget.VipLabelImageView;
import com.vidma.editor.R;

/**
 * Binds a VFX item with seven tagged views under a ConstraintLayout root.
 */
public final class VfxItemBinding extends VipLabelBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so hasPendingBindings() is true until the first executeBindings().
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.ViewIds.riv, 1);
        sViewsWithIds.put(R.ViewIds.viewFrame, 2);
        sViewsWithIds.put(R.ViewIds.ivVip, 3);
        sViewsWithIds.put(R.ViewIds.tvAnim, 4);
        sViewsWithIds.put(R.ViewIds.ivDownloadState, 5);
        sViewsWithIds.put(R.ViewIds.pbVfx, 6);
        sViewsWithIds.put(R.ViewIds.vfxMask, 7);
    }

    public VfxItemBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 8, null, sViewsWithIds));
    }

    private VfxItemBinding(View root, Object[] bindings) {
        // Eight slots: the root at 0 and the seven tagged views at 1 to 7.
        // The parent takes the views in slot order 5, 3, 6, 1, 4, 7, 2. Each cast must match its
        // slot, or construction fails with a ClassCastException.
        super(null, root, (AppCompatImageView) bindings[5], (VipLabelImageView) bindings[3],
                (LottieAnimationView) bindings[6], (AppCompatImageView) bindings[1], (TextView) bindings[4],
                (FrameLayout) bindings[7], (FrameLayout) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.ViewIds.dataBinding, this);
        // Runs after the root tag is set. It sets bit 0 and then calls requestRebind().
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
