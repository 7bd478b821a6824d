package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

/**
 * The binding of a background choice (layout item_background_style): the background's picture and
 * the download animation, found by id; archive is the choice shown (variable item), kept as the
 * base's backgroundHolder when bound.
 */
public final class ItemBackgroundStyleBinding extends BackgroundBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivBackground, 1);
        sViewsWithIds.put(R.id.lavDownloading, 2);
    }


    /** Variable item: the background choice shown. */
    public com.synerix.android.mvmaker.mveditor.edit.fragment.background.BackgroundArchive archive;

    /** Bit 0: the item changed or a full rebind was asked for. */
    public long dirtyFlags = -1L;

    public ItemBackgroundStyleBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 3, null, sViewsWithIds));
    }

    private ItemBackgroundStyleBinding(View root, Object[] bindings) {
        super(null, root, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.ImageView) bindings[1], (com.airbnb.lottie.LottieAnimationView) bindings[2]);

        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /** Hands the item to the base's variable; the views are drawn by the adapter. */
    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        if ((flags & 1L) != 0L) {
            backgroundHolder = archive;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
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
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /** The background choice shown (variable item). */
    public com.synerix.android.mvmaker.mveditor.edit.fragment.background.BackgroundArchive getItem() {
        return archive;
    }
}
