/*
 * Concrete binding for a preview item with a frame, an image, a dot and a name view. It has no
 * observable state: r() returns false for every notice, invalidateAll() sets the flag to 1 and
 * requests a rebind, and executeBindings() only clears the flag, each under the binding's lock.
 * Its only constructor takes the views ready-made and passes them straight to the base class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

public final class PreviewItemBinding extends CardItemBinding {
    public static final SparseIntArray idToIndex;
    public long dirtyFlags;

    static {
        // Slot 0 is reserved for the root, so the four ids take slots 1 to 4.
        SparseIntArray map = idToIndex = new SparseIntArray();
        map.put(R.id.flPreview, 1);
        map.put(R.id.ivPreview, 2);
        map.put(R.id.ivDot, 3);
        map.put(R.id.tv_name, 4);
    }

    /**
     * With no bound expressions, a pass only clears the flag and changes no view.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int n, int n2, Object o) {
        return false;
    }

    /**
     * Leaves dirtyFlags at 0 and does not call invalidateAll(), so hasPendingBindings() stays false until invalidateAll() runs.
     */
    public PreviewItemBinding(Object safe, View view, FrameLayout frameLayout, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout, TextView textView) {
        super(safe, view, frameLayout, appCompatImageView, constraintLayout, textView);
    }
}
