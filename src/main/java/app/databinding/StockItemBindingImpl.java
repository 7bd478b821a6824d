package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.vidma.editor.R;

/**
 * The binding of a stock media row (layout layout_stock_item): the row, thumbnail and preview
 * button, found by id, and the selection frame and number. Variables: item (mItem, dirty bit 0)
 * and isFirstRun (mIsFirstRun, dirty bit 1); a pass hands the item to mediaInfo and shows its
 * selection.
 */
public final class StockItemBindingImpl extends StockItemBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivPreview, 1);
        sViewsWithIds.put(R.id.ivThumb, 2);
    }

    /** Variable item: the media shown. */
    public MediaInfo mItem;
    /** The selection frame and the selection number (c_2.Q0, c_2.P0). */
    public final View viewSelected;
    public final android.widget.TextView tvIndex;
    /** Variable isFirstRun: whether the stock list is shown for the first time. */
    public boolean mIsFirstRun;

    /** Bit 0: item, bit 1: isFirstRun, bit 2: a full rebind was asked for. */
    public long mDirtyFlags = -1L;

    public StockItemBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 5, null, sViewsWithIds));
    }

    private StockItemBindingImpl(View root, Object[] bindings) {
        super(null, root, (ConstraintLayout) bindings[0], (ImageView) bindings[1],
                (ImageView) bindings[2]);
        viewSelected = (View) bindings[3];
        tvIndex = (android.widget.TextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((flags & 5L) != 0L) {
            mediaInfo = mItem;
            boolean selected = mItem != null && mItem.getSelected();
            int selectedIndex = mItem != null ? mItem.getSelectedIndex() : 0;
            com.bumptech.glide.c_2.P0(tvIndex, selectedIndex, selected);
            com.bumptech.glide.c_2.Q0(viewSelected, selected, selectedIndex);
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
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
