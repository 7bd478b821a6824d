/*
 * Binds the adjust-ruler layout from an inflated root. mapBindings fills a four-slot array: the
 * root goes in slot 0, and the icon, value text and ruler are found by id. The typed views go to
 * the parent, and the root is tagged with this binding. The dirty flags only record whether a
 * rebind is due; executeBindings() writes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.view.RulerView;
import com.vidma.editor.R;

public final class AdjustRulerBinding2 extends RulerBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.ViewIds.ivAdjust, 1);
        sViewsWithIds.put(R.ViewIds.tvValue, 2);
        sViewsWithIds.put(R.ViewIds.rulerView, 3);
    }

    public AdjustRulerBinding2(View root) {
        this(root, ViewDataBinding.mapBindings(root, 4, null, sViewsWithIds));
    }

    private AdjustRulerBinding2(View root, Object[] bindings) {
        // The slots reach the parent in the order 1, 3, 2, not array order. A view of the wrong
        // type throws ClassCastException here.
        super(null, root, (AppCompatImageView) bindings[1], (RulerView) bindings[3], (AppCompatTextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.ViewIds.dataBinding, this);
        invalidateAll();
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int sourceId, Object objec) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
