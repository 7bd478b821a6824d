/*
 * Binds a discount purchase panel. The public constructor maps the root and ten id views into an
 * eleven-slot array, with the root at 0 and the ids at 1 to 10. It passes five of those views to
 * ImageInfoBinding, tags the root with this binding and calls invalidateAll(). After that, one
 * lock-guarded dirty flag is set by invalidateAll(), cleared by executeBindings() and read by
 * hasPendingBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

public final class IapDiscountBinding extends ImageInfoBinding {
    public static final SparseIntArray idToIndex = new SparseIntArray();

    /**
     * -1 sets every bit; the invalidateAll() call at the end of the constructor sets it to 1.
     */
    public long dirtyFlags = -1;

    static {
        idToIndex.put(R.ViewIds.ivDiscountBanner, 1);
        idToIndex.put(R.ViewIds.ivCloseDiscount, 2);
        idToIndex.put(R.ViewIds.glIapExport, 3);
        idToIndex.put(R.ViewIds.titleLayout, 4);
        idToIndex.put(R.ViewIds.tvDiscountTitle, 5);
        idToIndex.put(R.ViewIds.tvTips, 6);
        idToIndex.put(R.ViewIds.subTitleLayout, 7);
        idToIndex.put(R.ViewIds.tvIapAction, 8);
        idToIndex.put(R.ViewIds.tvIapBotPrice, 9);
        idToIndex.put(R.ViewIds.tvSubscribeDesc, 10);
    }

    public IapDiscountBinding(View view) {
        // 11 is one more than the highest index in idToIndex, which leaves slot 0 for the root.
        this(view, mapBindings(view, 11, null, idToIndex));
    }

    // Receives the views mapped once by the public constructor.
    private IapDiscountBinding(View view, Object[] views) {
        // Arguments follow the id names alphabetically (ivCloseDiscount from slot 2, then
        // tvIapAction 8, tvIapBotPrice 9, tvSubscribeDesc 10, tvTips 6), not slot order. Each cast
        // throws if the layout holds another view type at that id.
        super(null, view, (ImageView) views[2], (TextView) views[8], (TextView) views[9], (TextView) views[10], (TextView) views[6]);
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
