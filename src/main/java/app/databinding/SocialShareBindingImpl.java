/*
 * Builds a social share sheet binding from an inflated root. It maps vBackground, ivCloseSocial
 * and rvSocial into slots 1 to 3 of a four-slot array and hands them to the base class. The root
 * is then tagged with this binding, and invalidateAll() marks it dirty; executeBindings() clears
 * the flag without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vidma.editor.R;

public final class SocialShareBindingImpl extends ListHeaderBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * All bits set until the constructor's invalidateAll() call replaces them with 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        int i = R.ViewIds.vBackground;
        sViewsWithIds.put(i, 1);
        int i2 = R.ViewIds.ivCloseSocial;
        sViewsWithIds.put(i2, 2);
        int i3 = R.ViewIds.rvSocial;
        sViewsWithIds.put(i3,3);
    }

    public SocialShareBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 4, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private SocialShareBindingImpl(View root, Object[] views) {
        // The base class takes the close image (slot 2) and the list (slot 3) before the
        // background from slot 1, which is passed as a plain View.
        super(null, root, (ImageView) views[2], (RecyclerView) views[3], (View) views[1]);
        ((ConstraintLayout) views[0]).setTag(null);
        root.setTag(R.ViewIds.dataBinding, this);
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
            // True right after construction, since the flag stays 1 until executeBindings() runs.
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
