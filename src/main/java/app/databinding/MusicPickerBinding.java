/*
 * Final binding that takes a ConstraintLayout, a Group, two ImageViews, a TabLayout, a TextView
 * and a ViewPager2 from its caller and forwards them unchanged to the superclass. A single dirty
 * flag guarded by the object's lock drives it: 0 at construction, 1 after invalidateAll(), and
 * back to 0 after executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.vidma.editor.R;

public final class MusicPickerBinding extends TabPagerBinding6  {

    /**
     * Six ids map to slots 1 to 6; the constructor takes its views as arguments and does not read
     * this table.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.tvSearchMusic, 1);
        sViewsWithIds.put(R.ViewIds.ivConfirm, 2);
        sViewsWithIds.put(R.ViewIds.tbMusicCategory, 3);
        sViewsWithIds.put(R.ViewIds.vpMusicDetail, 4);
        sViewsWithIds.put(R.ViewIds.ivAutoMatch, 5);
        sViewsWithIds.put(R.ViewIds.gMatching, 6);
    }

    public MusicPickerBinding(Object bindingComponent, View root, ConstraintLayout clRoot, Group gEmpty, ImageView ivClose, ImageView ivPurchase, TabLayout tlRoot, TextView tvSearchMusic, ViewPager2 vpMusicDetail) {
        super(bindingComponent, root, clRoot, gEmpty, ivClose, ivPurchase, tlRoot, tvSearchMusic, vpMusicDetail);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears the flag without touching any view.
            mDirtyFlags = 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Marks the binding dirty under the lock; requestRebind() runs after the lock is released.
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
        // Always false, whatever the arguments.
        return false;
    }


    // dirty flag
    public long mDirtyFlags;
}
