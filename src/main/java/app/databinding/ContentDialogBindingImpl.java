package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

/**
 * Binds a layout whose child views are found by id and passed to the base class. It declares no
 * bindable variables, so r() refuses every one.
 */
public final class ContentDialogBindingImpl extends ItemToolContentBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, so hasPendingBindings() reports pending work until the invalidateAll() call at the end of the
     * constructor sets it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        int i = R.ViewIds.clContent;
        sViewsWithIds.put(i, 1);
        int i2 = R.ViewIds.guideLineEnd;
        sViewsWithIds.put(i2, 2);
        int i3 = R.ViewIds.ivContent;
        sViewsWithIds.put(i3, 3);
        int i4 = R.ViewIds.tvContent;
        sViewsWithIds.put(i4, 4);
        int i5 = R.ViewIds.ivClose;
        sViewsWithIds.put(i5, 5);
    }

    public ContentDialogBindingImpl(View root) {
        // The constructor reads up to views[5], so the count 6 must cover slots 0 to 5. Raise it
        // whenever a slot is added to sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(root, 6, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private ContentDialogBindingImpl(View root, Object[] views) {
        super(null, root, (ConstraintLayout) views[1]);
        Guideline guideLineEnd = (Guideline) views[2];
        ImageView ivClose = (ImageView) views[5];
        ImageView ivContent = (ImageView) views[3];
        TextView tvContent = (TextView) views[4];
        ((RelativeLayout) views[0]).setTag(null);
        root.setTag(R.ViewIds.dataBinding, this);
        // Runs last, so the base fields and the root tag are already in place when requestRebind() is called.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A plain assignment, not a bit OR. Any flags set before this call are replaced by 1.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int index, int bindingId, Object value) {
        return false;
    }

}
