package com.synerix.android.mvmaker.mveditor.ui.video;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.ConstraintContainerBinding;

/**
 * Base of an album row of the album picker (layout item_select_album; SelectAlbumItemBinding is its
 * implementation): the row and the album's cover picture.
 */
public abstract class SelectAlbumBinding extends ConstraintContainerBinding {
    public final ImageView iconView;

    public SelectAlbumBinding(Object bindingComponent, View root, ConstraintLayout container,
            ImageView iconView) {
        super(bindingComponent, root, container);
        this.iconView = iconView;
    }
}
