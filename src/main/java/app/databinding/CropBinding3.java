/*
 * A crop-panel binding that passes every view it receives to CropPanelBinding unchanged and keeps
 * only a dirty flag of its own. VIEW_IDS is filled once, when the class loads, with 19 view ids,
 * each tied to a slot number. invalidateAll() marks the binding dirty and requests a rebind.
 * executeBindings() clears the mark without touching any view, and hasPendingBindings() reports
 * whether the mark is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.view.CropRulerView;
import com.vidma.editor.R;

public final class CropBinding3 extends CropPanelBinding {
    /**
     * Maps a view resource id to its slot number, 1 to 19 in the order of the puts below; no id is
     * given slot 0. A SparseIntArray keeps the int keys without boxing them.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.ViewIds.video_control_container, 1);
        VIEW_IDS.put(R.ViewIds.iv_play, 2);
        VIEW_IDS.put(R.ViewIds.left_time, 3);
        VIEW_IDS.put(R.ViewIds.video_seek, 4);
        VIEW_IDS.put(R.ViewIds.right_time, 5);
        VIEW_IDS.put(R.ViewIds.rvRatio, 6);
        VIEW_IDS.put(R.ViewIds.resize_layout, 7);
        VIEW_IDS.put(R.ViewIds.clRatioContainer, 8);
        VIEW_IDS.put(R.ViewIds.iv_undo, 9);
        VIEW_IDS.put(R.ViewIds.verticalGuideline, 10);
        VIEW_IDS.put(R.ViewIds.tv_undo, 11);
        VIEW_IDS.put(R.ViewIds.line, 12);
        VIEW_IDS.put(R.ViewIds.tool_layout, 13);
        VIEW_IDS.put(R.ViewIds.iv_cancel, 14);
        VIEW_IDS.put(R.ViewIds.iv_confirm, 15);
        VIEW_IDS.put(R.ViewIds.iv_flip, 16);
        VIEW_IDS.put(R.ViewIds.iv_rotate, 17);
        VIEW_IDS.put(R.ViewIds.angle, 18);
        VIEW_IDS.put(R.ViewIds.wheel_view, 19);
    }

    public CropBinding3(Object obj, View view, TextView textView, ImageView imageView,
            ImageView imageView2,
            ImageView imageView3, ImageView imageView4, ImageView imageView5,
            ConstraintLayout constraintLayout, TextView textView2, View view2,
            ConstraintLayout constraintLayout2,
            TextView textView3, RecyclerView recyclerView, ConstraintLayout constraintLayout3,
            SeekBar seekBar,
            CropRulerView cropRulerView) {
        // The views are forwarded in exactly the order received, and several share a type
        // (TextView, ImageView, ConstraintLayout), so two swapped arguments still compile but bind
        // the wrong views to the superclass fields.
        super(obj, view, textView, imageView, imageView2, imageView3, imageView4, imageView5, constraintLayout, textView2,
                view2, constraintLayout2, textView3, recyclerView, constraintLayout3, seekBar, cropRulerView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing under the lock makes hasPendingBindings() return false until the next
            // invalidateAll(); this pass sets no view values.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock the writers hold, so a value set on another
            // thread is seen here.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only nonzero value used; hasPendingBindings() reports pending work until executeBindings() clears it.
            this.dirtyFlags = 1L;
        }
        // The flag is set before this call, so the rebind pass it schedules, which asks
        // hasPendingBindings(), finds work pending.
        requestRebind();
    }

    @Override
    public final boolean r(int i, int i1, Object obj) {
        // Refuses every change notification, so only invalidateAll() can make this binding dirty.
        return false;
    }
}
