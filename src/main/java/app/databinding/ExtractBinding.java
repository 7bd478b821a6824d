/*
 * Binding for a two-view layout, the extract container and the VIP icon, with no observed fields.
 * The views come in through the public constructor and go straight to ConstraintImageBinding.
 * executeBindings() only clears the flags that invalidateAll() sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

public final class ExtractBinding extends ConstraintImageBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Defaults to 0, and this constructor does not call invalidateAll(), so no pass is requested at
     * construction.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.ViewIds.extract, 1);
        sViewsWithIds.put(R.ViewIds.ivVip, 2);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings() true until executeBindings() resets it.
            // requestRebind() below schedules that pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Forwards the container and the icon in parameter order. Nothing is tagged or invalidated
     * here.
     */
    public ExtractBinding(Object bindingComponent, View root, ConstraintLayout extract, AppCompatImageView ivVip) {
        super(bindingComponent, root, extract
            , ivVip);
    }
}
