/*
 * Concrete binding for a CoordinatorLayout page whose static id table names six views: an app bar,
 * a banner image and surface, a Lottie view, a list and a create button. The constructor passes
 * those views and the CoordinatorLayout to the parent. No variables are bound, so the only state
 * is a dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.vidma.editor.R;

public final class BannerPageBinding extends CoordinatorMainBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is left for the
     * root, so the ids take slots 1 to 6.
     */
    public static final android.util.SparseIntArray viewIdIndex = new android.util.SparseIntArray();
    static {
        viewIdIndex.put(R.id.appBarLayout, 1);
        viewIdIndex.put(R.id.ivBanner, 2);
        viewIdIndex.put(R.id.surfaceBanner, 3);
        viewIdIndex.put(R.id.lottieView, 4);
        viewIdIndex.put(R.id.recyclerView, 5);
        viewIdIndex.put(R.id.ivCreateProject, 6);
    }

    public long dirtyFlags;

    public BannerPageBinding(
            Object bindingComponent,
            android.view.View root,
            com.google.android.material.appbar.AppBarLayout appBarLayout,
            androidx.appcompat.widget.AppCompatImageView ivCreateProject,
            android.widget.ImageView ivBanner,
            com.airbnb.lottie.LottieAnimationView lottieView,
            androidx.coordinatorlayout.widget.CoordinatorLayout main,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            android.view.SurfaceView surfaceBanner) {
        super(bindingComponent, root, appBarLayout, ivCreateProject, ivBanner, lottieView, main, recyclerView, surfaceBanner);
    }

    /**
     * requestRebind schedules executePendingBindings instead of running it at once, so several
     * invalidations collapse into one binding pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
