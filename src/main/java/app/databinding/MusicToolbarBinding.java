/*
 * Binds a music list screen: a CoordinatorLayout root holding an app bar with a top picture, a
 * toolbar, a right-hand icon and a RecyclerView. The public constructor maps six slots once, using
 * sViewsWithIds for slots 1 to 5, and passes four of them to ToolbarListBinding. No variables are
 * bound, so the flags only move between -1, 1 and 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.vidma.editor.R;

public final class MusicToolbarBinding extends ToolbarListBinding {

    /**
     * Read by mapBindings; slot 0 is absent because it holds the CoordinatorLayout root.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.appBarLayout, 1);
        sViewsWithIds.put(R.ViewIds.ivTopPic, 2);
        sViewsWithIds.put(R.ViewIds.toolbar, 3);
        sViewsWithIds.put(R.ViewIds.ivRight, 4);
        sViewsWithIds.put(R.ViewIds.rvMusic, 5);
    }

    public MusicToolbarBinding(View root) {
        // Six slots: the root at 0 and the five listed ids at 1 to 5.
        this(root, ViewDataBinding.mapBindings(root, 6, null, sViewsWithIds));
    }

    // Receives the views of the layout, mapped once.
    private MusicToolbarBinding(View root, Object[] bindings) {
        // Views go in the super signature's order, not slot order: slots 4, 2, 5, then 3.
        super(null, root,
                ((ImageView) bindings[4]),
                ((ImageView) bindings[2]),
                ((RecyclerView) bindings[5]),
                ((Toolbar) bindings[3]));
        // The app bar is only type-checked; no field keeps it.
        AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
        // -1 sets every dirty bit until invalidateAll() below sets the flags to 1.
        this.mDirtyFlags = -1L;
        ((CoordinatorLayout) bindings[0])
                .setTag(null);
        // Ties this binding to the root under the dataBinding id after the views are set and
        // before invalidateAll.
        root.setTag(R.ViewIds.dataBinding, this);
        invalidateAll();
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

}
