/*
 * Concrete binding that takes its views as ready-made constructor arguments and passes them
 * straight to the superclass, with no view mapping and no root tagging. It keeps dirtyFlags under
 * the object's lock. invalidateAll sets the flag to 1 and requests a rebind, executeBindings
 * resets it to 0, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

public final class VipFeatureBinding2 extends DualPanelBinding {

    /**
     * Maps seven layout ids, ivVipPicCard through tvExplore, to slots 1 to 7.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.ivVipPicCard, 1);
        sparseIntArray.put(R.id.ivVipPicTitle, 2);
        sparseIntArray.put(R.id.tvVipFeatures, 3);
        sparseIntArray.put(R.id.clUnlock, 4);
        sparseIntArray.put(R.id.ivVipUnlock, 5);
        sparseIntArray.put(R.id.tvGuideSlide, 6);
        sparseIntArray.put(R.id.tvExplore, 7);
    }

    /**
     * This constructor neither sets dirtyFlags nor calls invalidateAll(), so dirtyFlags starts at 0. hasPendingBindings()
     * returns false until invalidateAll() or another writer sets it.
     */
    public VipFeatureBinding2(Object bindingComponent, android.view.View view, ConstraintLayout layout, ConstraintLayout secondLayout, ImageView image, ImageView secondImage, ImageView thirdImage, TextView text, TextView secondText) {
        super(bindingComponent, view, layout, secondLayout, image, secondImage, thirdImage, text, secondText);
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
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is the only place in this class that marks the binding dirty; executeBindings
            // is the only place that clears it.
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public final boolean r(int i, int i2, Object obj) {
        return false;
    }
}
