/*
 * Binds a layout whose root FrameLayout the binding finds from the view tree itself. The public
 * constructor maps the tree into a two-slot array, with the root at slot 0 and the view with id
 * ivHomeBanner at slot 1, and the private constructor keeps slot 0 as container. It then clears
 * the root's tag, stores this binding on the view under the dataBinding id and calls
 * invalidateAll, which sets the dirty flag and asks for a rebind; executeBindings only clears that
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class HomeBannerBinding extends BindingBase {
    public final FrameLayout container;
    public long pendingFlags;
    public static final SparseIntArray viewIds = new SparseIntArray();

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean r(int localFieldId, int fieldId, Object object) {
        // Always false, whatever the arguments.
        return false;
    }

    static {
        viewIds.put(R.id.ivHomeBanner, 1);
    }

    public HomeBannerBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 2, null, viewIds));
    }

    // Receives the mapped views so the root can be assigned after the super constructor.
    private HomeBannerBinding(View view, Object[] bindings) {
        super(view, 0, null);
        this.pendingFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.container = frameLayout;
        frameLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
