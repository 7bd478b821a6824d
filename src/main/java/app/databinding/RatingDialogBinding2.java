/*
 * Binding for a rating dialog layout. It finds eight view slots by id, passes seven of them to the
 * superclass, tags the root with itself and marks itself dirty. Its executeBindings() touches no
 * views, so a rebind only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.widget.ratingbar.SimpleRatingBar;
import com.vidma.editor.R;

public final class RatingDialogBinding2 extends RatingDialogBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    
    /**
     * Starts with every bit set; the constructor's invalidateAll() call lowers it to 1 before any
     * rebind.
     */
    public long dirtyFlags = -1;
    
    static {
        viewIdMap.put(R.id.ivCloseDialog, 1);
        viewIdMap.put(R.id.ivEmoji, 2);
        viewIdMap.put(R.id.tvRateDescription, 3);
        viewIdMap.put(R.id.tvNewRatingBar, 4);
        viewIdMap.put(R.id.ratingBar, 5);
        viewIdMap.put(R.id.ivHand, 6);
        viewIdMap.put(R.id.btFeedback, 7);
    }
    
    public RatingDialogBinding2(View view) {
        // Uses eight slots: the root in slot 0 and the seven ids of viewIdMap in slots 1 to 7.
        this(view, ViewDataBinding.mapBindings(view, 8, null, viewIdMap));
    }
    
    // Receives the bound views looked up from the layout, indexed as in viewIdMap
    private RatingDialogBinding2(View view, Object[] objs) {
        // Superclass order is not slot order: the button in slot 7 comes first, followed by slots
        // 1, 2, 6, 5, 4 and 3.
        super(null, view, (Button) objs[7], (ImageView) objs[1], (ImageView) objs[2],
            (ImageView) objs[6], (SimpleRatingBar) objs[5], (TextView) objs[4],
            (TextView) objs[3]);
        ((ConstraintLayout) objs[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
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
            return dirtyFlags != 0;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
    
    @Override
    public final boolean r(int localFieldId, int index, Object object) {
        // Nothing is observed, so change callbacks never mark this binding dirty.
        return false;
    }
}
