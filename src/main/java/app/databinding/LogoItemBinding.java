/*
 * Binds an item layout with one logo image: the public constructor maps the root and the image
 * into two slots, and the private one passes the image to the parent, tags the root and schedules
 * a rebind. With no variables, executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

public final class LogoItemBinding extends ThumbnailBinding {

    /**
     * Only one id is mapped, to slot 1; slot 0 is the root ConstraintLayout.
     */
    public static final android.util.SparseIntArray viewIdIndex = new android.util.SparseIntArray();
    static {
        viewIdIndex.put(R.id.ivLogo, 1);
    }

    public long dirtyFlags = -1;

    public LogoItemBinding(
            android.view.View root) {
        this(root, mapBindings(root, 2, null, viewIdIndex));
    }

    // The layout's views are mapped once and handed to the parent constructor.
    private LogoItemBinding(android.view.View root, Object[] bindings) {
        super(null, root,
                (android.widget.ImageView) bindings[1]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this object.
        root.setTag(R.id.dataBinding, this);
        // Sets the dirty flag and asks for a rebind on the next frame.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
