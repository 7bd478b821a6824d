/*
 * Binds one music row to an AudioItemComponent. setViewModel() stores the item in mViewModel and
 * sets bit 0, and invalidateAll() sets bit 1. Either call makes the next executeBindings() copy
 * the author, the display duration and the info string into three views through
 * ViewExtensions.bindText. No observable fields are watched, so r() reports no change and updates
 * come only from these two calls. The views come in through the public constructor and go to
 * AmplifyBinding unchanged.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.vidma.editor.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.reflect.ViewExtensions;

public final class MusicItemBinding2 extends AmplifyBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Defaults to 0. Bit 0 means a new view model, and bit 1 means a full invalidation.
     */
    public long mDirtyFlags;

    static {
        // Ids for slots 4 to 15. Slots 0 to 3 are not listed here.
        sViewsWithIds.put(R.ViewIds.music_image, 4);
        sViewsWithIds.put(R.ViewIds.loadingView, 5);
        sViewsWithIds.put(R.ViewIds.music_name_fl, 6);
        sViewsWithIds.put(R.ViewIds.ivNewLabel, 7);
        sViewsWithIds.put(R.ViewIds.ivCopyright, 8);
        sViewsWithIds.put(R.ViewIds.tvAdd, 9);
        sViewsWithIds.put(R.ViewIds.extendLayout, 10);
        sViewsWithIds.put(R.ViewIds.tvCopyrightTips, 11);
        sViewsWithIds.put(R.ViewIds.tvMusic, 12);
        sViewsWithIds.put(R.ViewIds.tvArtist, 13);
        sViewsWithIds.put(R.ViewIds.tvLink, 14);
        sViewsWithIds.put(R.ViewIds.ivCopy, 15);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once into a local, so all three getters use the same item.
        AudioItemComponent viewModel = mViewModel;
        // Only bits 0 and 1 matter. Example: after invalidateAll() the flags are 0x2, and 0x2 & 0x3 = 0x2, so
        // the first pass always rebinds the three texts.
        long changedFlags = dirtyFlags & 0x3L;
        String viewModelAuthor;
        String viewModelInfo;
        String viewModelDisplayDuration;
        // A null view model leaves all three strings null while the flags still ask for a rebind,
        // so bindText receives null for each view.
        if (changedFlags != 0L && viewModel != null) {
            viewModelAuthor = viewModel.getAuthor();
            // The info text comes from the wrapped item, not from a getter on the component.
            viewModelInfo = viewModel.item.getInfo();
            viewModelDisplayDuration = viewModel.getDisplayDuration();
        } else {
            viewModelAuthor = null;
            viewModelInfo = null;
            viewModelDisplayDuration = null;
        }
        if (changedFlags != 0L) {
            // The author goes to titleText, the display duration to subtitleText and the info to
            // statusText.
            ViewExtensions.bindText(this.titleText, viewModelAuthor);
            ViewExtensions.bindText(this.subtitleText, viewModelDisplayDuration);
            ViewExtensions.bindText(this.statusText, viewModelInfo);
        }
    }

    /** The row's item (the layout's viewModel variable): kept in mViewModel and rebound. */
    public final void setViewModel(AudioItemComponent viewModel) {
        // Assigned before the flag is set, so the pass requested below sees the new item.
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Schedules the pass instead of running it here.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets bit 1, not bit 0. The 0x3 mask in executeBindings() covers both bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * The constructor does not call invalidateAll(). The flags stay 0 until invalidateAll() runs.
     */
    public MusicItemBinding2(Object bindingComponent, View root, ConstraintLayout choosenLayout, ConstraintLayout clMusicInfo, AppCompatImageView ivCopy, AppCompatImageView ivIcon, AppCompatImageView ivMore, CircularProgressIndicator loadingView, TextView playMusic, TextView subtitleText, CircleImageView titleText, TextView tvAdd, TextView tvArtist, TextView tvCopyrightTips, TextView tvInfo, TextView tvLink, TextView tvMusic) {
        // Forwards the fifteen views in parameter order. This binding keeps no view fields of its
        // own.
        super(bindingComponent, root, choosenLayout
            , clMusicInfo
            , ivCopy
            , ivIcon
            , ivMore
            , loadingView
            , playMusic
            , subtitleText
            , titleText
            , tvAdd
            , tvArtist
            , tvCopyrightTips
            , tvInfo
            , tvLink
            , tvMusic);
    }
}
