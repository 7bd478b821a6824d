/*
 * Concrete binding for a card-rooted ad layout with five registered views: media image, icon,
 * headline, body and call-to-action. Construction maps the tree into six slots and hands the views
 * to the superclass in its own order. It then clears the card root's plain tag, stores this
 * binding under R.id.dataBinding and marks it dirty; these two tags are independent of each other.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.vidma.editor.R;

public final class NativeAdBinding extends HouseAdItemBinding {

    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.media, 1);
        sparseIntArray.put(R.id.icon, 2);
        sparseIntArray.put(R.id.headline, 3);
        sparseIntArray.put(R.id.body, 4);
        sparseIntArray.put(R.id.callToAction, 5);
    }

    public NativeAdBinding(android.view.View view) {
        // There are six slots: the CardView root at 0, then media, icon, headline, body and
        // callToAction at 1 to 5.
        this(view, ViewDataBinding.mapBindings(view, 6, null, VIEW_IDS));
    }

    // Views found under the root, indexed as registered in VIEW_IDS.
    private NativeAdBinding(android.view.View view, Object[] bindings) {
        // The views are passed as body (4), callToAction (5), headline (3), the icon (2) as a
        // RoundedImageView, and then media (1) as an ImageView.
        super(null, view, (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[3], (RoundedImageView) bindings[2], (ImageView) bindings[1]);
        this.dirtyFlags = -1;
        ((CardView) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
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
            // The flag is written under the lock, and requestRebind() runs once the lock is released.
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public final boolean r(int i, int i2, Object obj) {
        return false;
    }
}
