/*
 * Concrete DividerPairBinding that passes its two views straight to the superclass, binds no
 * variables and tracks only a dirtyFlags word. The constructor neither tags the root nor calls
 * invalidateAll, so dirtyFlags starts at 0 and hasPendingBindings returns false until
 * invalidateAll runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.vidma.editor.R;

public final class ExtractBinding2 extends DividerPairBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;
    static {
        sViewsWithIds.put(R.ViewIds.extract, 1);
    }
    public ExtractBinding2(Object bindingComponent, View root, View firstView, View secondView) {
        super(bindingComponent, root, firstView, secondView);
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean r(int localFieldId, int fieldId, Object variable) {
        return false;
    }
}
