/*
 * Concrete binding for a trending songs section with a title and a songs layout. It has no
 * observable state: r() returns false, invalidateAll() sets the flag to 1 and requests a rebind,
 * and executeBindings() only clears it, each under the binding's lock. Its constructor takes the
 * views ready-made.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synerix.android.mvmaker.mveditor.edit.music.TopSongsLayout;
import com.vidma.editor.R;

public final class TrendingSongsBinding extends TopSongsBinding {
    public static final SparseIntArray idToIndex;
    public long dirtyFlags;

    static {
        // Slot 0 is reserved for the root, so tvTitle takes slot 1 and trendingLayout slot 2.
        SparseIntArray map = idToIndex = new SparseIntArray();
        map.put(R.id.tvTitle, 1);
        map.put(R.id.trendingLayout, 2);
    }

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
     * Does not call invalidateAll(), so dirtyFlags stays 0 and hasPendingBindings() returns false until invalidateAll() is called.
     */
    public TrendingSongsBinding(Object safe, View view, ConstraintLayout constraintLayout, TopSongsLayout topSongsLayout) {
        super(safe, view, constraintLayout, topSongsLayout);
    }
}
