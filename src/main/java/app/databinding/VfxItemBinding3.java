/*
 * Binding for a visual-effect grid item with a thumbnail, VIP label, download-state icon, Lottie
 * progress view, mask and frame, whose layout binds no expressions. The public constructor maps
 * seven slots by id, passes six to the superclass, tags the root and invalidates it. After that,
 * mDirtyFlags, guarded by the instance lock, only records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.synerix.android.mvmaker.mveditor.widget.VipLabelImageView;
import com.vidma.editor.R;

public final class VfxItemBinding3 extends VipLabelBinding4 {

    public static final SparseIntArray sIdViewMap;

    public long mDirtyFlags;

    static {
        sIdViewMap = new SparseIntArray();
        sIdViewMap.put(R.id.riv, 1);
        sIdViewMap.put(R.id.ivVip, 2);
        sIdViewMap.put(R.id.ivDownloadState, 3);
        sIdViewMap.put(R.id.pbVfx, 4);
        sIdViewMap.put(R.id.vfxMask, 5);
        sIdViewMap.put(R.id.viewFrame, 6);
    }

    public VfxItemBinding3(View rootView) {
        // Seven slots: 0 is the root ConstraintLayout, then 1 riv, 2 ivVip, 3 ivDownloadState, 4
        // pbVfx, 5 vfxMask and 6 viewFrame.
        this(null, rootView, androidx.databinding.ViewDataBinding.mapBindings(rootView, 7, null, sIdViewMap));
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    private VfxItemBinding3(Object bindingComponent, View rootView, Object[] storedBindings) {
        // Passed in slot order 3, 2, 4, 1, 5, 6. Slots 5 and 6 are both FrameLayout, so swapping
        // them compiles but exchanges the mask and the frame.
        super(bindingComponent, rootView, (AppCompatImageView) storedBindings[3], (VipLabelImageView) storedBindings[2], (LottieAnimationView) storedBindings[4], (ImageView) storedBindings[1], (FrameLayout) storedBindings[5], (FrameLayout) storedBindings[6]);
        // Starts with all bits set until invalidateAll() in the public constructor sets 0x1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) storedBindings[0]).setTag(null);
    }

    @Override
    public final void executeBindings() {
        // With nothing bound, a pass only clears the flag.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        // Always false, since no observable field is registered.
        return false;
    }

}
