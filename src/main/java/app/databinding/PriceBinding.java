package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

/**
 * Binding for the price layout: an image, three texts and a ConstraintLayout root; no data values
 * are bound.
 */
public final class PriceBinding extends DualAppTextBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts at -1, all bits set, so hasPendingBindings() reports pending work before invalidateAll() runs.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.ivOff, 1);
        viewIdMap.put(R.id.tvSayNo, 2);
        viewIdMap.put(R.id.tvPriceOrigin, 3);
        viewIdMap.put(R.id.tvPrice, 4);
    }

    public PriceBinding(View _root) {
        this(_root, androidx.databinding.ViewDataBinding.mapBindings(_root, 5, null, viewIdMap));
    }

    private PriceBinding(View _root, Object[] bindings) {
        // Five slots: 0 is the root ConstraintLayout, 1 to 4 come from viewIdMap.
        // Slot 4 is passed before slot 3, so this order differs from viewIdMap; moving an index in
        // the map means moving it here too.
        super(null, _root, (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3]);
        AppCompatImageView ivOff = (AppCompatImageView) bindings[1];
        AppCompatTextView tvSayNo = (AppCompatTextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        _root.setTag(R.id.dataBinding, this);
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
