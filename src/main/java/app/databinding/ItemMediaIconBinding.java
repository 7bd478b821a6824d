/*
 * Binding for a media list item that fills a duration label and selection styling from the
 * mediaInfo and selected fields. The constructor gathers nine slots through mapBindings, keeps
 * durationText in its own field, clears marker tags and schedules a first pass. executeBindings
 * snapshots the dirty bits and recomputes only the values whose masks match: 0x5 for duration and
 * media type, 0x7 for the selection index and flag. It then passes them to helper calls on
 * durationText, tvName and viewDivider.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapters.TextViewBindings;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.makeramen.roundedimageview.RoundedImageView;
import com.vidma.editor.R;

public final class ItemMediaIconBinding extends MediaItemBinding {

    public static final SparseIntArray sViewsWithIds;

    public final TextView durationText;

    public ItemMediaIconBinding(View _root) {
        this(_root, ViewDataBinding.mapBindings(_root, 9, null, sViewsWithIds));
    }

    private ItemMediaIconBinding(View _root, Object[] bindings) {
        super(null, _root, (RoundedImageView) bindings[4], (ImageView) bindings[7], (ImageView) bindings[6], (ImageView) bindings[8], (TextView) bindings[2], (View) bindings[5], (View) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 3 is not passed to the parent, so this class keeps it in its own field.
        this.durationText = (TextView) bindings[3];
        this.durationText.setTag(null);
        this.tvName.setTag(null);
        this.viewDivider.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Declared after the constructor but initialized before the constructor body runs, so
     * invalidateAll's 4 replaces this -1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivIcon, 4);
        sViewsWithIds.put(R.id.vLayer, 5);
        sViewsWithIds.put(R.id.ivPreview, 6);
        sViewsWithIds.put(R.id.ivNew, 7);
        sViewsWithIds.put(R.id.ivTry, 8);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Bit 4 is in both 0x5 and 0x7, so the next pass refreshes the duration label
                    // and the selection views.
                    mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MediaInfo mediaInfo = this.mediaInfo;
        java.lang.Boolean selected = this.selected;
        java.lang.String mediaItemMediaInfoDurationDesc = null;
        boolean dataBindingUtilSafeUnboxSelected = false;
        int mediaItemMediaInfoSelectedIndex = 0;
        boolean mediaItemMediaInfoMediaTypeIsZero = false;
        int mediaItemMediaInfoMediaType = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                // With mediaInfo null, the description stays null and the media type stays 0, so
                // the type-zero flag is true.
                if (mediaInfo != null) {
                    mediaItemMediaInfoDurationDesc = mediaInfo.getDurationDesc();
                    mediaItemMediaInfoMediaType = mediaInfo.getMediaType();
                }
                // the duration label is shown only for media type 0
                mediaItemMediaInfoMediaTypeIsZero = mediaItemMediaInfoMediaType == 0;
            }
            // Read under the 0x7 mask alone. For example, dirtyFlags of 2 passes 0x7 but not 0x5,
            // so only tvName and viewDivider are rewritten and durationText keeps its text.
            if (mediaInfo != null) {
                mediaItemMediaInfoSelectedIndex = mediaInfo.getSelectedIndex();
            }
            // A null selected unboxes to false.
            dataBindingUtilSafeUnboxSelected = ViewDataBinding.safeUnbox(selected);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindings.setText(this.durationText, mediaItemMediaInfoDurationDesc);
            com.bumptech.glide.c_2.G0(this.durationText, mediaItemMediaInfoMediaTypeIsZero);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.bumptech.glide.c_2.P0(this.tvName, mediaItemMediaInfoSelectedIndex, dataBindingUtilSafeUnboxSelected);
            com.bumptech.glide.c_2.Q0(this.viewDivider, dataBindingUtilSafeUnboxSelected, mediaItemMediaInfoSelectedIndex);
        }
    }
}
