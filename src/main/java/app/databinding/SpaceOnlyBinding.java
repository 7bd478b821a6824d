/*
 * A binding built directly from an inflated root whose only mapped view, in slot 0, is a Space.
 * The public constructor maps the view tree. The private one clears that view's tag, stores the
 * binding on the root and marks the binding dirty. After that, each pass only clears dirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.vidma.editor.R;

public final class SpaceOnlyBinding extends LegacySpaceBinding {
    public long dirtyFlags;

    public SpaceOnlyBinding(View root) {
        // mapBindings is asked for one slot, with no includes and no id table, so the array it
        // returns has a single entry.
        this(root, ViewDataBinding.mapBindings(root, 1, null, null));
    }

    private SpaceOnlyBinding(View root, Object[] bindings) {
        super(root, 0, null);
        // All bits start set, but invalidateAll() at the end of the constructor replaces this with 1.
        this.dirtyFlags = -1L;
        ((Space) bindings[0]).setTag(null);
        // Storing the binding under the dataBinding tag lets code that holds only the root view
        // get back to this binding.
        root.setTag(R.ViewIds.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // The flag is set before the rebind is requested, so the scheduled pass sees pending work.
        requestRebind();
    }

    @Override
    public final boolean r(int i, int i1, Object obj) {
        return false;
    }
}
