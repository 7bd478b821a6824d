package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

/**
 * The binding of a recently used music row (layout item_audio_history_item), the same row as a
 * music list item: cover, name, artist, duration, favourite and the copyright details, found by id.
 */
public final class ItemAudioHistoryItemBindingImpl extends AmplifyItemBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.contentLayout, 1);
        sViewsWithIds.put(R.id.badgeIcon, 2);
        sViewsWithIds.put(R.id.leftIcon, 3);
        sViewsWithIds.put(R.id.imageView, 4);
        sViewsWithIds.put(R.id.rightIcon, 5);
        sViewsWithIds.put(R.id.progressIndicator, 6);
        sViewsWithIds.put(R.id.titleText, 7);
        sViewsWithIds.put(R.id.subtitleText, 8);
        sViewsWithIds.put(R.id.avatarImage, 9);
        sViewsWithIds.put(R.id.sizeText, 10);
        sViewsWithIds.put(R.id.labelText, 11);
        sViewsWithIds.put(R.id.durationText, 12);
        sViewsWithIds.put(R.id.statusText, 13);
    }


    /** Bit 0: a full rebind was asked for. */
    public long mDirtyFlags = -1L;

    public ItemAudioHistoryItemBindingImpl(View root) {
        this(root, ViewDataBinding.p(root, 14, null, sViewsWithIds));
    }

    private ItemAudioHistoryItemBindingImpl(View root, Object[] bindings) {
        super(null, root, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[2], (androidx.appcompat.widget.AppCompatImageView) bindings[3], (android.widget.ImageView) bindings[4], (androidx.appcompat.widget.AppCompatImageView) bindings[5], (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[6], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[8], (de.hdodenhof.circleimageview.CircleImageView) bindings[9], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[13]);

        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /** Shows the item's artist, length and duration. */
    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent item = this.amplifyItem;
        if (flags != 0L) {
            String artist = null;
            String length = null;
            String duration = null;
            if (item != null) {
                artist = item.getAuthor();
                duration = item.audio.getDurationText();
                length = item.getDisplayDuration();
            }
            app.reflect.ViewExtensions.bindText(this.titleText, artist);
            app.reflect.ViewExtensions.bindText(this.subtitleText, length);
            app.reflect.ViewExtensions.bindText(this.durationText, duration);
        }
    }

    /** Sets variable amplifyItem and asks for a rebind. */
    @Override
    public final void setAmplifyItem(com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent amplifyItem) {
        this.amplifyItem = amplifyItem;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
