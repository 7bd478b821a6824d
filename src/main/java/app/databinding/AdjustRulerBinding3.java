/*
 * Forwards four already-found views, a root layout, two texts and two ruler views, to
 * DualRulerBinding through the constructor. It also declares a table that puts four view ids in
 * slots 1 to 4. Dirty state is one long guarded by this object's lock: invalidateAll() sets it to
 * 0x1 and then requests a rebind, and executeBindings() clears it to zero without writing any
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustRulerView;
import com.vidma.editor.R;

public final class AdjustRulerBinding3 extends DualRulerBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        final SparseIntArray viewIds = sViewsWithIds = new SparseIntArray();
        viewIds.put(R.ViewIds.wheelHorizon, 1);
        viewIds.put(R.ViewIds.tvHorizonValue, 2);
        viewIds.put(R.ViewIds.wheelVertical, 3);
        viewIds.put(R.ViewIds.tvVerticalValue, 4);
    }

    /**
     * Starts at 0; only invalidateAll() sets a flag.
     */
    public long mDirtyFlags;

    public AdjustRulerBinding3(Object _bindingComponent, View _root,
            ConstraintLayout lastRuler, TextView rulerTextView1, TextView rulerTextView2,
            AdjustRulerView rulerView1, AdjustRulerView rulerView2) {
        super(_bindingComponent, _root, lastRuler, rulerTextView1, rulerTextView2, rulerView1,
                rulerView2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll() and executeBindings() write it
        // with; any nonzero value, such as the 0x1 left by invalidateAll(), counts as pending.
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean r(final int localFieldId, final int fieldId, final Object object) {
        // Returns false whatever the ids or object are; nothing in this class reacts to a field
        // change.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
