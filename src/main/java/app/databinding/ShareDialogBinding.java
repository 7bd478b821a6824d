/*
 * Binds a share dialog with a close image, a hashtag text and a RecyclerView of share targets. The
 * public constructor maps the tree into four slots, with the root at 0 and the ids at 1 to 3. It
 * passes the three views to RecyclerBinding3, tags the root with this binding and calls
 * invalidateAll(). A single dirty flag, guarded by this binding's lock, then tracks pending
 * rebinds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vidma.editor.R;

public final class ShareDialogBinding extends RecyclerBinding3 {
    public static final SparseIntArray idToIndex = new SparseIntArray();

    /**
     * Every bit is set at first; the constructor's invalidateAll() leaves it at 1.
     */
    public long dirtyFlags = -1;

    static {
        idToIndex.put(R.ViewIds.ivClose, 1);
        idToIndex.put(R.ViewIds.tvHashTag, 2);
        idToIndex.put(R.ViewIds.rvShareApps, 3);
    }

    public ShareDialogBinding(View view) {
        this(view, mapBindings(view, 4, null, idToIndex));
    }

    // Receives the views mapped once by the public constructor.
    private ShareDialogBinding(View view, Object[] views) {
        // The order is ivClose (slot 1), rvShareApps (slot 3), then tvHashTag (slot 2). The
        // arguments are alphabetical by id, so slots 2 and 3 swap places here.
        super(null, view, (AppCompatImageView) views[1], (RecyclerView) views[3], (TextView) views[2]);
        ((ConstraintLayout) views[0]).setTag(null);
        view.setTag(R.ViewIds.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean r(int i, int i2, Object obj) {
        return false;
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

}
