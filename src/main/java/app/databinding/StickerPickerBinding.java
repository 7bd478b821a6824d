/*
 * Final binding that takes a FrameLayout, two ImageViews, a ConstraintLayout, a ViewPager2, a
 * TabLayout and a plain View from its caller and passes them on to the superclass in the same
 * order. Its dirty flag starts at 0; invalidateAll() sets it to 1 and requests a rebind, and
 * executeBindings() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.vidma.editor.R;

public final class StickerPickerBinding extends ViewPagerTabBinding2  {

    /**
     * Six ids map to slots 1 to 6; the constructor receives its views as arguments and does not
     * read this table.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.flStickerHandler, 1);
        sViewsWithIds.put(R.ViewIds.ivPicAdd, 2);
        sViewsWithIds.put(R.ViewIds.tabLayoutMask, 3);
        sViewsWithIds.put(R.ViewIds.tabLayout, 4);
        sViewsWithIds.put(R.ViewIds.ivDone, 5);
        sViewsWithIds.put(R.ViewIds.sticker_vp, 6);
    }

    public StickerPickerBinding(Object bindingComponent, View root, FrameLayout flStickerHandler, ImageView ivDone, ImageView ivPicAdd, ConstraintLayout tabLayoutMask, ViewPager2 stickerVp, TabLayout tlRoot, View tvSearchMusic) {
        super(bindingComponent, root, flStickerHandler, ivDone, ivPicAdd, tabLayoutMask, stickerVp, tlRoot, tvSearchMusic);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Zero is the only clean value; hasPendingBindings() treats any set bit as pending.
            mDirtyFlags = 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Set under this object's lock, so hasPendingBindings(), which reads it under the
                // same lock, sees the new value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        // Always false.
        return false;
    }


    // dirty flag
    public long mDirtyFlags;
}
