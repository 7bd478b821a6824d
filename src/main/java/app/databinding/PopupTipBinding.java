/*
 * Binds a popup tip layout that has an arrow image and a text; mapBindings fills three slots by id
 * under the root. It passes no views to IndexedBaseBinding and reads the arrow and text slots only
 * into locals. Construction ends with invalidateAll(), and executeBindings() then only resets the
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

public final class PopupTipBinding extends IndexedBaseBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts at -1, all bits set, so hasPendingBindings() reports pending work before invalidateAll() runs.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.tipsUp, 1);
        viewIdMap.put(R.id.tvPopupText, 2);
    }

    public PopupTipBinding(View _root) {
        this(_root, androidx.databinding.ViewDataBinding.mapBindings(_root, 3, null, viewIdMap));
    }

    private PopupTipBinding(View _root, Object[] bindings) {
        super(_root, 0, null);
        // The casts still check the layout. A non-null view of another type in slot 1 or 2 makes
        // construction throw ClassCastException.
        AppCompatImageView tipsUp = (AppCompatImageView) bindings[1];
        AppCompatTextView tvPopupText = (AppCompatTextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets a single bit; executeBindings() clears it without evaluating anything.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns false for every argument.
     */
    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
