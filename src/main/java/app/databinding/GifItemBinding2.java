/*
 * Binding for a GIF item card whose layout binds no expressions. The public constructor maps the
 * view tree, tags the root with this binding and calls invalidateAll(). From then on, mDirtyFlags,
 * guarded by the instance lock, is the only state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.vidma.editor.R;

public final class GifItemBinding2 extends BindingBase {

    public static final SparseIntArray sIdViewMap;

    public long mDirtyFlags;

    static {
        sIdViewMap = new SparseIntArray();
        sIdViewMap.put(R.id.ivGif, 1);
    }

    public GifItemBinding2(View rootView) {
        // mapBindings fills a 2-slot array: slot 1 from ivGif per sIdViewMap, and slot 0 read
        // below as the CardView.
        this(null, rootView, androidx.databinding.ViewDataBinding.mapBindings(rootView, 2, null, sIdViewMap));
        // Tagging the root with R.id.dataBinding lets the binding be found again from the view.
        rootView.setTag(R.id.dataBinding, this);
        // Replaces the -1 set by the private constructor with 0x1 and requests a rebind.
        invalidateAll();
    }

    private GifItemBinding2(Object bindingComponent, View rootView, Object[] storedBindings) {
        super(rootView, 0, bindingComponent);
        // All bits set, so the binding reports pending until a bind pass clears it.
        this.mDirtyFlags = -1L;
        ((CardView) storedBindings[0]).setTag(null);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        // Always false: no observable is registered.
        return false;
    }

}
