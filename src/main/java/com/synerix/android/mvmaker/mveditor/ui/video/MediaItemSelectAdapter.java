package com.synerix.android.mvmaker.mveditor.ui.video;

import com.bumptech.glide.RequestManager;

/**
 * The album screen's list of picked media (the bottom row under the grid): the selected-media
 * adapter MaterialSelectAdapter under the name the album screen and its click handler use.
 */
public final class MediaItemSelectAdapter extends MaterialSelectAdapter {
    public MediaItemSelectAdapter(RequestManager requestManager, AlbumViewModel albumViewModel, boolean showIndex) {
        super(requestManager, albumViewModel, showIndex);
    }
}
