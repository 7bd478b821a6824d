/*
 * Binding for a language list page with a back icon and a RecyclerView. The public constructor
 * maps three slots by id, passes two to the superclass, tags the root and invalidates it.
 * mDirtyFlags, guarded by the instance lock, then tracks only whether a rebind is pending, because
 * the layout binds nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vidma.editor.R;

public final class LanguageListBinding extends ImageListBinding {

    public static final SparseIntArray sIdViewMap;

    public long mDirtyFlags;

    static {
        sIdViewMap = new SparseIntArray();
        sIdViewMap.put(R.id.ivBack, 1);
        sIdViewMap.put(R.id.rvLanguage, 2);
    }

    public LanguageListBinding(View rootView) {
        // Three slots: 0 is the root ConstraintLayout, 1 is ivBack and 2 is rvLanguage.
        this(null, rootView, androidx.databinding.ViewDataBinding.mapBindings(rootView, 3, null, sIdViewMap));
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    private LanguageListBinding(Object bindingComponent, View rootView, Object[] storedBindings) {
        // Slot order matches the superclass parameters: the ImageView first, then the
        // RecyclerView.
        super(bindingComponent, rootView, (ImageView) storedBindings[1], (RecyclerView) storedBindings[2]);
        // All bits set until the public constructor's invalidateAll() sets 0x1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) storedBindings[0]).setTag(null);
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
        // Always false, since no observable is registered.
        return false;
    }

}
