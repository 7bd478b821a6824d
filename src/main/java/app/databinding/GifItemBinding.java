/*
 * Binds a GIF list item: the image goes to slot 1, the name to slot 2 and the root to slot 0, and
 * both child views are passed to the base. A one-bit dirty flag is set by invalidateAll and
 * cleared by executeBindings, which writes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class GifItemBinding extends IconTextBinding2 {
    public long mDirtyFlags;

    public static final SparseIntArray sViewsWithIds;

    static  {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.ivGif, 1);
        sViewsWithIds.put(R.ViewIds.tvName, 2);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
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

    public GifItemBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 3, null, sViewsWithIds));
    }

    private GifItemBinding(View view, Object[] bindings) {
        // The image-then-text order must match the base constructor, and a layout with other view
        // types at these ids throws ClassCastException.
        super(null, view, (ImageView) bindings[1], (TextView) bindings[2]);
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root lets the binding be found from its view.
        view.setTag(R.ViewIds.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        // Always false, since this binding observes nothing.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
