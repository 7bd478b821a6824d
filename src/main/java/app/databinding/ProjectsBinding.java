/*
 * Concrete binding for a home projects section: a title text, a "more" text and a RecyclerView.
 * The public constructor maps four slots. The private constructor passes the list and the "more"
 * text to the superclass, casts the title, stores this binding on the root and calls
 * invalidateAll. dirtyFlags then stays at 1 until a scheduled rebind runs executeBindings and sets
 * it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vidma.editor.R;

public final class ProjectsBinding extends ItemHomeProjectsBinding {

    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.tvTitle, 1);
        sparseIntArray.put(R.id.tvMore, 2);
        sparseIntArray.put(R.id.rvHomeProjects, 3);
    }

    public ProjectsBinding(android.view.View view) {
        // There are four slots: the root at 0, tvTitle at 1, tvMore at 2 and rvHomeProjects at 3.
        this(view, ViewDataBinding.mapBindings(view, 4, null, VIEW_IDS));
    }

    // Views found under the root, indexed as registered in VIEW_IDS.
    private ProjectsBinding(android.view.View view, Object[] bindings) {
        // The list (3) goes first and tvMore (2) second; tvTitle (1) is only cast, on the next
        // line.
        super(null, view, (RecyclerView) bindings[3], (TextView) bindings[2]);
        TextView titleView = (TextView) bindings[1];
        // invalidateAll() below replaces this with 1.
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
            // A fresh instance reports true here, because invalidateAll left the flag at 1.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set under the lock; requestRebind() is called after the lock is released.
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public final boolean r(int i, int i2, Object obj) {
        return false;
    }
}
