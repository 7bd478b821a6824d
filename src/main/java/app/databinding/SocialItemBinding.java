/*
 * Binds a ConstraintLayout item with a social icon and a title, found by one mapBindings pass and
 * passed to ImageTextBinding3. Its only state is dirtyFlags, read and written under the object's
 * lock: invalidateAll sets it to 1 and requests a rebind, and executeBindings clears it. The
 * constructor ends with invalidateAll, so each new instance starts with a pending binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

public final class SocialItemBinding extends ImageTextBinding3 {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.ViewIds.ivSocialIcon, 1);
        sViewsWithIds.put(R.ViewIds.tvSocialTitle, 2);
    }

    public SocialItemBinding(View root) {
        // Three slots: the root at 0, the icon at 1 and the title at 2.
        this(null, root, androidx.databinding.ViewDataBinding.mapBindings(root, 3, null, sViewsWithIds));
    }

    // Receives the views already mapped from the root layout
    private SocialItemBinding(Object bindingComponent, View root, Object[] bindings) {
        // The null checks let a layout without one of the views pass null instead of failing the
        // cast.
        super(bindingComponent, root, bindings[1] != null ? (ImageView)bindings[1] : null, bindings[2] != null ? (TextView)bindings[2] : null);
        // All bits are set, until invalidateAll() below replaces them with 1.
        dirtyFlags = -1L;
        Object component = bindings[0];
        ((ConstraintLayout)component).setTag(null);
        // Tags the root under the dataBinding ID before invalidateAll() runs.
        root.setTag(R.ViewIds.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean r(int localFieldId, int fieldId, Object variable) {
        return false;
    }

}
