/*
 * Builds an effect item binding from an inflated root. It maps five ids to slots 1 to 5 of a
 * six-slot array, passes them to the base class and tags the root with this binding.
 * hasPendingBindings() stays true until executeBindings() clears the flag, and that method sets no
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.widget.GradientTextView;
import com.vidma.editor.R;

public final class EffectItemBindingImpl extends GradientLabelBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * All bits set until the constructor's invalidateAll() call replaces them with 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        int i = R.ViewIds.ivEffect;
        sViewsWithIds.put(i, 1);
        int i2 = R.ViewIds.tvName;
        sViewsWithIds.put(i2, 2);
        int i3 = R.ViewIds.tvTop;
        sViewsWithIds.put(i3, 3);

        int i4 = R.ViewIds.tvCount;
        sViewsWithIds.put(i4, 4);
        int i5 = R.ViewIds.tvUse;
        sViewsWithIds.put(i5, 5);
    }

    public EffectItemBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 6, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private EffectItemBindingImpl(View root, Object[] views) {
        // Base arguments are not in slot order: slot 1 (ivEffect), then slot 4 (tvCount), slot 2
        // (tvName), slot 3 (tvTop, the GradientTextView) and slot 5 (tvUse).
        super(null, root, (ImageView) views[1], (TextView) views[4], (TextView) views[2], (GradientTextView) views[3], (TextView) views[5]);
        ((ConstraintLayout) views[0]).setTag(null);
        root.setTag(R.ViewIds.dataBinding, this);
        // Runs after the root tag is set, so the rebind request finds the binding already attached
        // to its root.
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
