/*
 * Concrete binding for an introduction screen layout with seven id-mapped views and no variables.
 * The public constructor has mapBindings fill an eight-slot array, casts slots 1 to 7 to the view
 * types the base class expects, and clears the root's tag. It then registers itself on the root
 * and requests a first rebind, while executeBindings only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewpager2.widget.ViewPager2;

import com.vidma.editor.R;

public final class IntroduceBinding2 extends VipLabelBinding5 {

    /**
     * The map is created empty here and filled by the static block at the end of the class. Static
     * initializers run in textual order before any instance exists, so the map is complete by the
     * time mapBindings reads it.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    public IntroduceBinding2(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 8, null, sViewsWithIds));
    }

    private IntroduceBinding2(View root, Object[] bindings) {
        super(null, root, (FrameLayout) bindings[5], (LinearLayout) bindings[7], (SurfaceView) bindings[1],
                (ImageView) bindings[4], (Space) bindings[2], (TextView) bindings[6], (ViewPager2) bindings[3]);
        // Overwritten by invalidateAll() below, which leaves exactly 1.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The binding is stored on the root under the dataBinding id, so code that holds only the
        // root view can get back to this binding.
        root.setTag(R.ViewIds.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    static {
        sViewsWithIds.put(R.ViewIds.introduceVideo, 1);
        sViewsWithIds.put(R.ViewIds.topBarrier, 2);
        sViewsWithIds.put(R.ViewIds.vpIntroduce, 3);
        sViewsWithIds.put(R.ViewIds.ivPic, 4);
        sViewsWithIds.put(R.ViewIds.flBlackCover, 5);
        sViewsWithIds.put(R.ViewIds.tvContinue, 6);
        sViewsWithIds.put(R.ViewIds.indicator, 7);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
