/*
 * Concrete DividerPairBinding for a splash layout that forwards two views to the superclass and
 * binds no variables. dirtyFlags is the only state: invalidateAll sets it to 1, executeBindings
 * clears it and hasPendingBindings tests it, each under the lock. The constructor does not
 * invalidate, so nothing is pending at first.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.vidma.editor.R;

public final class SplashBinding2 extends DividerPairBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;
    static {
        sViewsWithIds.put(R.ViewIds.ivSplash, 1);
    }
    public SplashBinding2(Object bindingComponent, View root, View firstView, View secondView) {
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
