/*
 * Binds a picture-in-picture clip item built from a frame, a guideline, five image views, a linear
 * layout and two text views. The public constructor maps the tree once into eleven slots, with the
 * root at 0 and the ten ids at 1 to 10. It passes all ten views to EditorPanelBinding, tags the
 * root with this binding and calls invalidateAll(). The other methods only set, clear or read a
 * single dirty flag under this binding's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.vidma.editor.R;

public final class PipItemBinding extends EditorPanelBinding {
    public static final SparseIntArray idToIndex = new SparseIntArray();

    /**
     * Replaced by 1 when the constructor calls invalidateAll().
     */
    public long dirtyFlags = -1;

    static {
        idToIndex.put(R.ViewIds.glPip, 1);
        idToIndex.put(R.ViewIds.ivPip, 2);
        idToIndex.put(R.ViewIds.llContent, 3);
        idToIndex.put(R.ViewIds.ivVideoAnimation, 4);
        idToIndex.put(R.ViewIds.tvSpeed, 5);
        idToIndex.put(R.ViewIds.ivMuted, 6);
        idToIndex.put(R.ViewIds.ivVoiceFx, 7);
        idToIndex.put(R.ViewIds.ivPipFx, 8);
        idToIndex.put(R.ViewIds.tvDuration, 9);
        idToIndex.put(R.ViewIds.flKeyframe, 10);
    }

    public PipItemBinding(View view) {
        // 11 = ten ids at indices 1 to 10, plus the root at 0.
        this(view, mapBindings(view, 11, null, idToIndex));
    }

    // Receives the views mapped once by the public constructor.
    private PipItemBinding(View view, Object[] views) {
        // Views go in alphabetical id order, not slot order. flKeyframe from slot 10 is first,
        // glPip from slot 1 second and ivMuted from slot 6 third. Every cast throws
        // ClassCastException if the layout has another type at that id.
        super(null, view, (FrameLayout) views[10], (Guideline) views[1], (ImageView) views[6], (ImageView) views[2], (ImageView) views[8], (ImageView) views[4], (ImageView) views[7], (LinearLayout) views[3], (TextView) views[9], (TextView) views[5]);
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
