/*
 * Concrete binding for a layout whose one registered view is a RecyclerView. The public
 * constructor maps the view tree into a two-slot array. The private constructor hands slot 1 to
 * the superclass, stores this binding on the root under R.id.dataBinding and marks it dirty.
 * dirtyFlags is guarded by the object's lock: construction leaves it at 1, and executeBindings
 * sets it to 0 without binding anything else.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vidma.editor.R;

public final class AnimeEffectBinding extends RecyclerBinding10 {

    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.rvAnimeEffect, 1);
    }

    public AnimeEffectBinding(android.view.View view) {
        // The array has length 2: the root sits at index 0 and rvAnimeEffect at index 1, as
        // VIEW_IDS registers it. An id not found in the tree leaves its slot null.
        this(view, ViewDataBinding.mapBindings(view, 2, null, VIEW_IDS));
    }

    // Views found under the root, indexed as registered in VIEW_IDS.
    private AnimeEffectBinding(android.view.View view, Object[] bindings) {
        super(null, view, (RecyclerView) bindings[1]);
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
            // Any nonzero value counts as pending, so a fresh instance reports true until
            // executeBindings runs.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock, and requestRebind() runs after the lock is released.
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public final boolean r(int i, int i2, Object obj) {
        return false;
    }
}
