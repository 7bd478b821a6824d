/*
 * Binds a caption list item made of a background view, a rounded thumbnail, two texts and a bottom
 * space. The constructor maps six slots, hands five of them to the superclass in its own order and
 * calls invalidateAll(). From then on the single flag is set to 1 by invalidateAll() and cleared
 * by executeBindings(), and r() observes no fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.makeramen.roundedimageview.RoundedImageView;
import com.vidma.editor.R;

public final class CaptionItemBinding extends RoundedItemBinding2 {
    public static final SparseIntArray viewIds;
    public long mDirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value is pending, including -1 before construction ends.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean r(int i, int i2, Object obj) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Five ids fill slots 1 to 5, and slot 0 stays for the root.
        sparseIntArray.put(R.ViewIds.vBackground, 1);
        viewIds.put(R.ViewIds.ivCaptionThumbnail, 2);
        viewIds.put(R.ViewIds.tvCaptionDetail, 3);
        viewIds.put(R.ViewIds.tvEditCaption, 4);
        viewIds.put(R.ViewIds.sBottom, 5);
    }

    public CaptionItemBinding(View view) {
        // 6 slots, which are the root and the five ids.
        this(view, ViewDataBinding.mapBindings(view, 6, null, viewIds));
    }

    private CaptionItemBinding(View view, Object[] views) {
        // The superclass order differs from the slot order: thumbnail from slot 2, space from slot
        // 5, texts from slots 3 and 4, and the background from slot 1.
        super(null, view, (RoundedImageView) views[2], (Space) views[5], (TextView) views[3], (TextView) views[4], (View) views[1]);
        // -1 sets every bit, and invalidateAll() at the end brings the flags down to 1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        view.setTag(R.ViewIds.dataBinding, this);
        invalidateAll();
    }
}
