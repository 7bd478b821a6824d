/*
 * Binds a media thumbnail item: mapBindings places five child views in slots 1 to 5 and the root
 * in slot 0, and all five go to the base. The one-bit dirty flag is set by invalidateAll and
 * cleared by executeBindings, which writes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.vidma.editor.R;

public final class ThumbItemBinding extends AvatarBinding {
    public long mDirtyFlags;

    public static final SparseIntArray sViewsWithIds;

    static  {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.ivThumb, 1);
        sViewsWithIds.put(R.ViewIds.more, 2);
        sViewsWithIds.put(R.ViewIds.tvName, 3);
        sViewsWithIds.put(R.ViewIds.tvDuration, 4);
        sViewsWithIds.put(R.ViewIds.ivCheckbox, 5);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public ThumbItemBinding(View view) {
        // Six slots: the root plus the five ids above.
        this(view, ViewDataBinding.mapBindings(view, 6, null, sViewsWithIds));
    }

    private ThumbItemBinding(View view, Object[] bindings) {
        // Arguments follow the base's parameter order, which is alphabetical by id name
        // (ivCheckbox, ivThumb, more, tvDuration, tvName), so the slots appear as 5, 1, 2, 4, 3.
        super(null, view, (ImageView) bindings[5], (RoundedImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
        // invalidateAll below narrows this to 1.
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.ViewIds.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
