package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

/**
 * The binding of a music category card (layout item_audio_category): the cover, the new mark and
 * the name, found by id.
 */
public final class CoverBaseBindingImpl extends CoverBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivCover, 1);
        sViewsWithIds.put(R.id.ivNew, 2);
        sViewsWithIds.put(R.id.tvName, 3);
    }

    /** Bit 0: a full rebind was asked for. */
    public long mDirtyFlags = -1L;

    public CoverBaseBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 4, null, sViewsWithIds));
    }

    private CoverBaseBindingImpl(View root, Object[] bindings) {
        super(null, root, (com.makeramen.roundedimageview.RoundedImageView) bindings[1],
                (androidx.appcompat.widget.AppCompatImageView) bindings[2], (android.widget.TextView) bindings[3]);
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
