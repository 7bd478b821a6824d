package com.synerix.android.mvmaker.mveditor.home;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.VipCardBaseBinding;

import com.synerix.android.mvmaker.mveditor.widget.VipLabelImageView;
import com.vidma.editor.R;

/**
 * Binding of a template card (layout item_slideshow_template; app.databinding.TemplateItemBinding2
 * is its implementation), as the home lists, the template search and the export screen's
 * recommendations read it: the animated cover over its static thumbnail, the "new" and VIP badges,
 * the like button, the title, duration and clip count (the badges, cover and thumbnail are kept
 * by VipCardBaseBinding). The views come from the implementation in
 * the order of its constructor; the ones it does not hand over are found by id. The home and
 * export code reach the same views under several names; those fields hold the same view.
 */
public abstract class ItemSlideshowTemplateBinding extends VipCardBaseBinding {
    /** The like button. */
    public final AppCompatImageView ivFavorite;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvDuration;
    public final TextView tvClips;
    /** The cover (ivCover). */
    public final AppCompatImageView firstBgImage;
    /** The static cover (ivThumbnail). */
    public final AppCompatImageView lastBgImage;

    public ItemSlideshowTemplateBinding(Object bindingComponent, View root,
            ConstraintLayout rootLayout, AppCompatImageView coverImage,
            AppCompatImageView thumbnailImage, AppCompatImageView newBadgeImage,
            TextView displayNameText, TextView detailText) {
        super(bindingComponent, root, rootLayout, coverImage,
                (AppCompatImageView) root.findViewById(R.id.ivFavorite), thumbnailImage,
                newBadgeImage, (VipLabelImageView) root.findViewById(R.id.ivVip),
                (AppCompatTextView) displayNameText, detailText,
                (AppCompatTextView) root.findViewById(R.id.tvDuration), null, null);
        this.ivFavorite = secondIcon;
        this.tvTitle = titleView;
        this.tvDuration = actionView;
        this.tvClips = descView;
        this.firstBgImage = coverImage;
        this.lastBgImage = thumbnailImage;
    }
}
