package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.widget.VipLabelImageView;
import com.vidma.editor.R;

/**
 * The binding of a voice effect row (layout item_voice_layout): icon, VIP label and name, found by
 * id.
 */
public final class VipLabelBaseBindingImpl extends VipLabelBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivIcon, 1);
        sViewsWithIds.put(R.id.ivVip, 2);
        sViewsWithIds.put(R.id.tvName, 3);
    }

    /** Bit 0: a full rebind was asked for. */
    public long mDirtyFlags = -1L;

    public VipLabelBaseBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 4, null, sViewsWithIds));
    }

    private VipLabelBaseBindingImpl(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[1], (VipLabelImageView) bindings[2], (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /** No expressions are bound in this layout, so a pass only clears the flags. */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
