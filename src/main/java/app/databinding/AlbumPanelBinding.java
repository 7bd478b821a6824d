package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.vidma.editor.R;

/**
 * There are no observable fields here. r() ignores every change, so only invalidateAll() marks this binding
 * dirty.
 */
public final class AlbumPanelBinding extends TabBannerBinding {
    public static final SparseIntArray idToIndex;
    public long dirtyFlags;

    static {
        SparseIntArray map = idToIndex = new SparseIntArray();
        map.put(R.id.ivCancel, 1);
        map.put(R.id.ivConfirm, 2);
        map.put(R.id.vLine, 3);
        map.put(R.id.tLAlbum, 4);
        map.put(R.id.vpAlbumPanel, 5);
    }

    @Override
    public final void executeBindings() {
        // The flag is cleared under the same lock invalidateAll() sets it with, so hasPendingBindings() on another thread sees
        // the current value.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int n, int n2, Object o) {
        return false;
    }

    /**
     * Unlike the view-only constructors, this one leaves dirtyFlags at 0 and does not call invalidateAll().
     * hasPendingBindings() returns false until invalidateAll() runs.
     */
    public AlbumPanelBinding(Object safe, View view, ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, TabLayout tabLayout, View view2, ViewPager2 viewPager2) {
        super(safe, view, constraintLayout, imageView, imageView2, tabLayout, view2, viewPager2);
    }
}
