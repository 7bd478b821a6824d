/*
 * Concrete binding for an export dialog layout with eight registered ids: a creation list, a
 * player frame, close and share buttons, a loading layout with its animation, and cancel and
 * progress texts. Construction maps the tree into nine slots, passes seven of them to the
 * superclass, stores this binding on the root and marks it dirty. The first scheduled rebind then
 * clears dirtyFlags through executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.vidma.editor.R;

public final class ExportDialogBinding extends ListPanelBinding {

    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.rvCreation, 1);
        sparseIntArray.put(R.id.flPlayer, 2);
        sparseIntArray.put(R.id.ivClose, 3);
        sparseIntArray.put(R.id.ivShare, 4);
        sparseIntArray.put(R.id.loadingLayout, 5);
        sparseIntArray.put(R.id.loadingAnimation, 6);
        sparseIntArray.put(R.id.tvCancel, 7);
        sparseIntArray.put(R.id.tvProgress, 8);
    }

    public ExportDialogBinding(android.view.View view) {
        // There are nine slots: index 0 holds the root, and indices 1 to 8 come from VIEW_IDS. A
        // registered id that is not found in the tree leaves its slot null.
        this(view, ViewDataBinding.mapBindings(view, 9, null, VIEW_IDS));
    }

    // Views found under the root, indexed as registered in VIEW_IDS.
    private ExportDialogBinding(android.view.View view, Object[] bindings) {
        // The superclass receives flPlayer (2), ivClose (3), ivShare (4), loadingLayout (5),
        // rvCreation (1), tvCancel (7) and tvProgress (8). loadingAnimation (6) is the one slot
        // not passed up; it is cast on the next line.
        super(null, view, (FrameLayout) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (ConstraintLayout) bindings[5], (RecyclerView) bindings[1], (TextView) bindings[7], (TextView) bindings[8]);
        LottieAnimationView loadingAnimation = (LottieAnimationView) bindings[6];
        // invalidateAll() at the end of this constructor replaces the -1 with 1.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The lock covers only the flag write; requestRebind() is called outside it.
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public final boolean r(int i, int i2, Object obj) {
        return false;
    }
}
