/*
 * Binds a playback control panel built from several root views. The public constructor maps 14
 * views out of roots once, hands them to TrimControlBinding, clears their tags, stores itself on
 * the roots and marks the binding dirty. No variables are bound, so executeBindings only clears
 * the dirty flags and r never reports a change. hasPendingBindings is therefore true from
 * invalidateAll until the next executeBindings.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public final class ControlPanelBinding2 extends TrimControlBinding {

    /**
     * Read and written under this instance's lock: -1 during construction, 1 after invalidateAll,
     * 0 after executeBindings.
     */
    public long mDirtyFlags;

    public ControlPanelBinding2(View[] roots) {
        // mapBindings returns a 14-slot array, and each index matches one cast in the private
        // constructor; for example, slot 13 is the controls Group and slot 0 the title text.
        this(roots, ViewDataBinding.mapBindings(roots, 14, null));
    }

    // Receives the views of the layout, mapped once.
    private ControlPanelBinding2(View[] roots, Object[] bindings) {
        super(null, roots[0],
                ((ImageView) bindings[3]),
                ((ImageView) bindings[2]),
                ((ImageView) bindings[4]),
                ((Space) bindings[1]),
                ((ImageView) bindings[7]),
                ((Group) bindings[13]),
                ((ImageView) bindings[8]),
                ((SeekBar) bindings[11]),
                ((TextView) bindings[10]),
                ((TextView) bindings[12]),
                ((Space) bindings[6]),
                ((TextView) bindings[0]),
                ((TextView) bindings[5]),
                ((ImageView) bindings[9]));
        // Every bit is set here; invalidateAll at the end of the constructor replaces this with 1.
        this.mDirtyFlags = -1L;
        ivPlay.setTag(null);
        ivPrev.setTag(null);
        ivNext.setTag(null);
        spaceLeft.setTag(null);
        ivUndo.setTag(null);
        groupControls.setTag(null);
        ivMute.setTag(null);
        seekBar.setTag(null);
        tvCurrentTime.setTag(null);
        tvTotalTime.setTag(null);
        spaceRight.setTag(null);
        tvTitle.setTag(null);
        tvCover.setTag(null);
        ivCover.setTag(null);
        // Sits where single-root bindings store themselves on the root: after the tags are cleared
        // and before invalidateAll().
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the same lock that invalidateAll and executeBindings write under, so
            // it never sees a half-written long.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

}
