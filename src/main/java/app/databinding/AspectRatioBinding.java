/*
 * Concrete binding for a layout of two ConstraintLayouts, an image view, a text view and a
 * guideline, all passed in already found and handed straight to the superclass. This class adds
 * only a dirty flag guarded by the object's lock: invalidateAll sets it and asks for a rebind,
 * executeBindings clears it without touching any view, and hasPendingBindings reports whether it
 * is nonzero. The static map gives four ids slots 1 to 4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.vidma.editor.R;

public final class AspectRatioBinding extends BaseOverlayBinding {
    public static final SparseIntArray viewIds;
    /**
     * Zero means nothing is pending; every read and write happens under this object's lock.
     */
    public long pendingFlags;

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
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.clRatioContainer, 1);
        sparseIntArray.put(R.id.ivRatio, 2);
        sparseIntArray.put(R.id.verticalGuideline, 3);
        sparseIntArray.put(R.id.tvRatio, 4);
    }

    public AspectRatioBinding(Object obj, View view, ConstraintLayout constraintLayout, ImageView imageView, ConstraintLayout constraintLayout2, TextView textView, Guideline guideline) {
        // The arguments reach the superclass unchanged and in the same order.
        super(obj, view, constraintLayout, imageView, constraintLayout2, textView, guideline);
    }
}
