package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.vidma.editor.R;

/**
 * Looks up three child views by id and binds no variables.
 */
public final class AiStyleItemBindingImpl extends RoundedCardBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * All bits set until invalidateAll() at the end of the constructor sets it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        int i = R.ViewIds.ivAiStyle;
        sViewsWithIds.put(i, 1);
        int i2 = R.ViewIds.vAiFrame;
        sViewsWithIds.put(i2, 2);
        int i3 = R.ViewIds.tvAiStyle;
        sViewsWithIds.put(i3, 3);
    }

    public AiStyleItemBindingImpl(View root) {
        // The count 4 covers slots 0 to 3, the highest being tvAiStyle at 3.
        this(root, ViewDataBinding.mapBindings(root, 4, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private AiStyleItemBindingImpl(View root, Object[] views) {
        // This base takes root first and the context last, here null. The views go in the order
        // frame (2), text (3), image (1).
        super(root, (View) views[2], (TextView) views[3], (RoundedImageView) views[1], null);
        ((ConstraintLayout) views[0]).setTag(null);
        root.setTag(R.ViewIds.dataBinding, this);
        // Called only after the root is tagged, so requestRebind() runs on a fully built binding.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int index, int bindingId, Object value) {
        return false;
    }

}
