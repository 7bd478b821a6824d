/*
 * Concrete binding for a popup whose three views arrive as plain View arguments and are handed to
 * the parent; it binds no variables and only tracks a dirty flag for the rebind cycle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.vidma.editor.R;

public final class ToastPopupBinding extends ThreeViewBinding {

    /**
     * Maps the top icon id to slot 1 and the text id to slot 2, slot 0 being the root.
     */
    public static final android.util.SparseIntArray viewIdIndex = new android.util.SparseIntArray();
    static {
        viewIdIndex.put(R.id.ivToastTop, 1);
        viewIdIndex.put(R.id.tvPopupText, 2);
    }

    /**
     * Zero until invalidateAll runs, since the constructor does not call it.
     */
    public long dirtyFlags;

    public ToastPopupBinding(
            Object bindingComponent,
            android.view.View root,
            android.view.View mboundView0,
            android.view.View mboundView1,
            android.view.View mboundView2) {
        super(bindingComponent, root, mboundView0, mboundView1, mboundView2);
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
