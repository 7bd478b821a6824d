/*
 * Binding for a layout with a tab row, a ViewPager2 and two frame slots. The constructor gathers
 * six views by id through mapBindings, passes them to the parent, tags the root with itself and
 * schedules one pass. No expressions are bound, so that pass only clears the dirty flag and
 * hasPendingBindings turns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.vidma.editor.R;

public final class HomeTabsBinding extends ViewPagerBinding {

    /**
     * -1 keeps hasPendingBindings true until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lLTabLayout, 1);
        sViewsWithIds.put(R.id.tvVideo, 2);
        sViewsWithIds.put(R.id.tvImage, 3);
        sViewsWithIds.put(R.id.flAdView, 4);
        sViewsWithIds.put(R.id.pager, 5);
        sViewsWithIds.put(R.id.flLoadingLocalAlbum, 6);
    }

    public HomeTabsBinding(View _root) {
        // Seven slots: index 0 is the root ConstraintLayout, and slots 1 to 6 are the ids in
        // sViewsWithIds.
        this(_root, ViewDataBinding.mapBindings(_root, 7, null, sViewsWithIds));
    }

    private HomeTabsBinding(View _root, Object[] bindings) {
        super(null, _root, (FrameLayout) bindings[4], (FrameLayout) bindings[6], (LinearLayoutCompat) bindings[1], (ViewPager2) bindings[5], (TextView) bindings[3], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean r(int localFieldId, int fieldId, Object object) {
        // Nothing is observed, so every change callback returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
