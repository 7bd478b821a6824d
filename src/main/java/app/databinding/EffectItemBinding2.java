/*
 * Binds a ConstraintLayout item whose five id-tagged views are found in one mapBindings pass and
 * handed, reordered, to the TextTrackItemBinding constructor. No variables are bound. The only
 * state is dirtyFlags: invalidateAll sets it to 1, executeBindings clears it and
 * hasPendingBindings tests it, each under the object's lock. The constructor ends by tagging the
 * root and calling invalidateAll, so a new instance reports a pending binding until its first
 * execution.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

public final class EffectItemBinding2 extends TextTrackItemBinding {
    /**
     * Gives each view id its slot, 1 to 5, in the array mapBindings returns. Slot 0 holds the
     * root, which the constructor reads as a ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.ViewIds.tvName, 1);
        sViewsWithIds.put(R.ViewIds.llContent, 2);
        sViewsWithIds.put(R.ViewIds.ivCaptionAnimation, 3);
        sViewsWithIds.put(R.ViewIds.tvEffectDuration, 4);
        sViewsWithIds.put(R.ViewIds.flKeyframe, 5);
    }

    public EffectItemBinding2(View root) {
        // The array size 6 covers slots 0 to 5, the largest slot used in sViewsWithIds.
        this(null, root, androidx.databinding.ViewDataBinding.mapBindings(root, 6, null, sViewsWithIds));
    }

    // Receives the views already mapped from the root layout
    private EffectItemBinding2(Object bindingComponent, View root, Object[] bindings) {
        // A slot the layout lacks is passed on as null. A view of another type fails its cast with
        // ClassCastException.
        super(bindingComponent, root, bindings[5] != null ? (FrameLayout)bindings[5] : null, bindings[3] != null ? (ImageView)bindings[3] : null, bindings[2] != null ? (LinearLayout)bindings[2] : null, bindings[4] != null ? (TextView)bindings[4] : null, bindings[1] != null ? (TextView)bindings[1] : null);
        // All bits are set, until invalidateAll() below replaces them with 1.
        dirtyFlags = -1L;
        Object component = bindings[0];
        ((ConstraintLayout)component).setTag(null);
        // Tags the root with this binding before invalidateAll() runs.
        root.setTag(R.ViewIds.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean r(int localFieldId, int fieldId, Object variable) {
        // Reports every field change as unhandled by returning false.
        return false;
    }

}
