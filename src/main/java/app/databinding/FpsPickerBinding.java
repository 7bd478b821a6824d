/*
 * Final binding that finds its own views. The public constructor walks the root with mapBindings
 * and the id-to-slot table, and the private one casts the slots and passes eleven of them to the
 * superclass. It then tags the root with this binding and calls invalidateAll(), so a new instance
 * reports pending bindings until executeBindings() clears the flag. The flag starts all ones from
 * its initializer, and the methods here only ever set it to 1 or 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.vidma.editor.R;

public final class FpsPickerBinding extends SliderPanelBinding  {

    /**
     * Seventeen ids mapped to slots 1 to 17; the highest slot sets the minimum array size used
     * below.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.point24Fps, 1);
        sViewsWithIds.put(R.ViewIds.point25Fps, 2);
        sViewsWithIds.put(R.ViewIds.point30Fps, 3);
        sViewsWithIds.put(R.ViewIds.point50Fps, 4);
        sViewsWithIds.put(R.ViewIds.point60Fps, 5);
        sViewsWithIds.put(R.ViewIds.tv24Fps, 6);
        sViewsWithIds.put(R.ViewIds.tv24FpsDesc, 7);
        sViewsWithIds.put(R.ViewIds.tv25Fps, 8);
        sViewsWithIds.put(R.ViewIds.tv25FpsDesc, 9);
        sViewsWithIds.put(R.ViewIds.tv30Fps, 10);
        sViewsWithIds.put(R.ViewIds.tv30FpsDesc, 11);
        sViewsWithIds.put(R.ViewIds.tv50Fps, 12);
        sViewsWithIds.put(R.ViewIds.tv50FpsDesc, 13);
        sViewsWithIds.put(R.ViewIds.tv60Fps, 14);
        sViewsWithIds.put(R.ViewIds.tv60FpsDesc, 15);
        sViewsWithIds.put(R.ViewIds.guideLine1, 16);
        sViewsWithIds.put(R.ViewIds.sbFps, 17);
    }

    public FpsPickerBinding(View root) {
        // Count 18 covers slot 0 for the root plus the 17 table slots; a smaller count would put
        // bindings[17] out of range.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 18, null, sViewsWithIds));
    }

    // bindings holds the views found in root, indexed as in sViewsWithIds; index 0 is the root layout
    private FpsPickerBinding(View root, Object[] bindings) {
        // Slot 17, the SeekBar, goes in sixth position ahead of the text views from slots 6, 8,
        // 10, 12 and 14; each cast throws ClassCastException if the view found there has another
        // type.
        super(null, root, (View) bindings[1], (View) bindings[2], (View) bindings[3], (View) bindings[4], (View) bindings[5], (SeekBar) bindings[17], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[10], (TextView) bindings[12], (TextView) bindings[14]);
        Guideline guideLine1 = (Guideline) bindings[16];
        TextView tv24FpsDesc = (TextView) bindings[7];
        TextView tv25FpsDesc = (TextView) bindings[9];
        TextView tv30FpsDesc = (TextView) bindings[11];
        TextView tv50FpsDesc = (TextView) bindings[13];
        TextView tv60FpsDesc = (TextView) bindings[15];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the dataBinding key, so code holding only the root
        // view can read it back from that tag.
        root.setTag(R.ViewIds.dataBinding, this);
        // Runs last, after the views and tag are set: it overwrites the all-ones initial flag with
        // 1 and requests a rebind, so hasPendingBindings() is true right after construction.
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        // Always returns false, whatever its arguments.
        return false;
    }


    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
