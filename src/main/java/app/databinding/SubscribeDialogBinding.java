/*
 * Binding for a subscription dialog layout. It finds thirteen view slots by id and passes the
 * close icon, five text views and the background view to the superclass. It then tags the root and
 * requests a rebind. Rebinding updates no views; it only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class SubscribeDialogBinding extends ItemInfoBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    
    /**
     * Starts with every bit set. The constructor's call to invalidateAll() replaces it with 1.
     */
    public long dirtyFlags = -1;
    
    static {
        // Ids fill slots 1 to 12 in this order, and the constructor's objs indexes depend on it.
        viewIdMap.put(R.id.vBackground, 1);
        viewIdMap.put(R.id.ivClose, 2);
        viewIdMap.put(R.id.tvSayNo, 3);
        viewIdMap.put(R.id.tvAds, 4);
        viewIdMap.put(R.id.tvExtraDiscount, 5);
        viewIdMap.put(R.id.ivPoster, 6);
        viewIdMap.put(R.id.tvOriginalPrice, 7);
        viewIdMap.put(R.id.tvPromotePrice, 8);
        viewIdMap.put(R.id.tvIapAction, 9);
        viewIdMap.put(R.id.tvIapBotPrice, 10);
        viewIdMap.put(R.id.bottomSpace, 11);
        viewIdMap.put(R.id.tvSubscribeDesc, 12);
    }
    
    public SubscribeDialogBinding(View view) {
        // Uses thirteen slots: the root at 0 plus the twelve ids mapped above.
        this(view, ViewDataBinding.mapBindings(view, 13, null, viewIdMap));
    }
    
    // Receives the bound views looked up from the layout, indexed as in viewIdMap
    private SubscribeDialogBinding(View view, Object[] objs) {
        // The superclass order is slots 2, 9, 10, 7, 8, 12 and then 1, not slot order.
        super(null, view, (ImageView) objs[2], (TextView) objs[9], (TextView) objs[10],
            (TextView) objs[7], (TextView) objs[8], (TextView) objs[12], (View) objs[1]);
        ((ConstraintLayout) objs[0]).setTag(null);
        // Lets a later lookup on the root view find this binding under R.id.dataBinding.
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
        // No local field is observed, so this always returns false.
        return false;
    }
}
