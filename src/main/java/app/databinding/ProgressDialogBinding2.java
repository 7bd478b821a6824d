/*
 * Binds a progress dialog with a close image, a ProgressBar and a progress text. The public
 * constructor maps four slots, with the root at 0 and these three views at 1 to 3. It hands them
 * to ProgressImageBinding, tags the root with this binding and marks it dirty. The remaining
 * methods track one dirty flag under this binding's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

public final class ProgressDialogBinding2 extends ProgressImageBinding {
    public static final SparseIntArray idToIndex = new SparseIntArray();

    /**
     * -1 until the constructor's invalidateAll() sets it to 1.
     */
    public long dirtyFlags = -1;

    static {
        idToIndex.put(R.ViewIds.ivClose, 1);
        idToIndex.put(R.ViewIds.cpb, 2);
        idToIndex.put(R.ViewIds.tvProgress, 3);
    }

    public ProgressDialogBinding2(View view) {
        this(view, mapBindings(view, 4, null, idToIndex));
    }

    // Receives the views mapped once by the public constructor.
    private ProgressDialogBinding2(View view, Object[] views) {
        // The root comes first, then the three views in slot order 1, 2, 3, and a null closes the
        // argument list.
        super(view, (ImageView) views[1], (ProgressBar) views[2], (TextView) views[3], null);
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
