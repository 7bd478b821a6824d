/*
 * A binding that passes its root and one TextView to SingleTextBinding5 unchanged and adds only a
 * dirty flag, so none of its passes writes to the text view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Binding with no variables: invalidateAll() sets dirtyFlags to 1, executeBindings() clears it, and r() rejects every change
 * notification.
 */
public final class TitleTextBinding extends SingleTextBinding5 {
    public long dirtyFlags;

    public TitleTextBinding(Object obj, View view, TextView textView) {
        super(obj, view, textView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing under the lock makes hasPendingBindings() report false until the next
            // invalidateAll().
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // The rebind is requested after the flag is set, so the scheduled pass finds pending work.
        requestRebind();
    }

    @Override
    public final boolean r(int i, int i1, Object obj) {
        return false;
    }
}
