/*
 * Reacts to the outcome of a thumbnail image load for one list item. The type value picks the
 * pairing: 0 expects the pip AlbumMediaAdapter with a RoundedItemBinding3, and any other value
 * expects the video AlbumMediaAdapter with a MediaInfoBinding. A successful load goes to
 * onDrawableReady, which does nothing further. A failed load marks the MediaInfo and asks the
 * matching adapter to load the thumbnail again into the item's image view.
 */
package com.synerix.android.mvmaker.mveditor.edit.pip;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import adapter.BindingListAdapter;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.mvmaker.mveditor.ui.video.AlbumMediaAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import app.databinding.MediaInfoBinding;
import app.databinding.RoundedItemBinding3;
import load.ResourceDataSource;
import app.request.ResourceReadyListener;
import target.LoadTarget;

public final class PipThumbnailLoader implements ResourceReadyListener {
    /**
     * Selects the branch in onLoadFailed; host and binding must be of the types that branch casts
     * to, or the cast throws ClassCastException.
     */
    public final int type;
    public final MediaInfo mediaInfo;
    public final BindingListAdapter host;
    public final ViewDataBinding binding;

    public PipThumbnailLoader(MediaInfo mediaInfo, BindingListAdapter host, ViewDataBinding binding, int type) {
        this.type = type;
        this.mediaInfo = mediaInfo;
        this.host = host;
        this.binding = binding;
    }

    @Override
    public final void onResourceReady(Object obj, Object obj2, LoadTarget target, ResourceDataSource aVar, boolean z10) {
        // Both branches make the same call, so type has no effect on a successful load.
        switch (this.type) {
            case 0:
                onDrawableReady((Drawable) obj, obj2, aVar);
                return;
            default:
                onDrawableReady((Drawable) obj, obj2, aVar);
                return;
        }
    }

    // When loading fails, the thumbnail is requested again through the editor's own thumbnail source.
    @Override
    public final boolean onLoadFailed(LoadTarget target) {
        int type = this.type;
        ViewDataBinding viewBinding = this.binding;
        BindingListAdapter host = this.host;
        MediaInfo mediaInfo = this.mediaInfo;
        switch (type) {
            case 0:
                mediaInfo.setNeedNvsThumbnail(true);
                com.synerix.android.mvmaker.mveditor.edit.pip.AlbumMediaAdapter pipAdapter = (com.synerix.android.mvmaker.mveditor.edit.pip.AlbumMediaAdapter) host;
                // For type 0 the reload targets the RoundedImageView avatar of the rounded item
                // binding.
                RoundedImageView roundedImageView = ((RoundedItemBinding3) viewBinding).ivAvatar;
                pipAdapter.loadThumbnail(roundedImageView, mediaInfo);
                return true;
            default:
                mediaInfo.setNeedNvsThumbnail(true);
                AlbumMediaAdapter albumAdapter = (AlbumMediaAdapter) host;
                ImageView imageView = ((MediaInfoBinding) viewBinding).ivIcon;
                albumAdapter.loadThumbnail(imageView, mediaInfo);
                return true;
        }
    }

    /**
     * Returns false for every type, and onResourceReady ignores the result, so this class draws
     * nothing itself.
     */
    public final boolean onDrawableReady(Drawable drawable, Object obj, ResourceDataSource aVar) {
        int type = this.type;
        switch (type) {
            case 0:
                return false;
            default:
                return false;
        }
    }
}
