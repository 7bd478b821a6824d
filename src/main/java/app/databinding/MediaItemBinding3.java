/*
 * Binding for a media list item with a cover, a duration, a name row and a more icon, whose layout
 * binds no expressions. The public constructor maps six slots by id, passes five to the
 * superclass, tags the root and invalidates it. After that, mDirtyFlags under the instance lock
 * only marks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.vidma.editor.R;

public final class MediaItemBinding3 extends RoundedCardBinding2 {

    public static final SparseIntArray sIdViewMap;

    public long mDirtyFlags;

    static {
        sIdViewMap = new SparseIntArray();
        sIdViewMap.put(R.id.ivCover, 1);
        sIdViewMap.put(R.id.tvDuration, 2);
        sIdViewMap.put(R.id.flName, 3);
        sIdViewMap.put(R.id.tvName, 4);
        sIdViewMap.put(R.id.ivMore, 5);
    }

    public MediaItemBinding3(View rootView) {
        // Six slots: 0 is the root ConstraintLayout, then 1 ivCover, 2 tvDuration, 3 flName, 4
        // tvName and 5 ivMore.
        this(null, rootView, androidx.databinding.ViewDataBinding.mapBindings(rootView, 6, null, sIdViewMap));
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    private MediaItemBinding3(Object bindingComponent, View rootView, Object[] storedBindings) {
        // Passed in slot order 3, 1, 5, 2, 4. Slots 2 and 4 are both TextView, so swapping them
        // would still compile.
        super(bindingComponent, rootView, (FrameLayout) storedBindings[3], (RoundedImageView) storedBindings[1], (ImageView) storedBindings[5], (TextView) storedBindings[2], (TextView) storedBindings[4]);
        // Starts with all bits set until invalidateAll() sets 0x1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) storedBindings[0]).setTag(null);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        // Always false, since nothing observable is registered.
        return false;
    }

}
