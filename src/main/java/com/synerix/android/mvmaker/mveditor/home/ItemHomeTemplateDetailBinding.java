package com.synerix.android.mvmaker.mveditor.home;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.databinding.ThreeViewBinding;

import com.vidma.editor.R;

/**
 * Binding of a template row of the home screen's template shelf (layout item_home_template_detail;
 * app.databinding.ThumbnailItemBinding2 is its implementation): the animated cover over its static
 * thumbnail, the "go" text, the title, the duration and clip count, and the "new" badge. The
 * implementation hands over the cover, the thumbnail and the "go" text; the rest are found by id.
 */
public abstract class ItemHomeTemplateDetailBinding extends ThreeViewBinding {
    public final AppCompatImageView ivCover;
    public final AppCompatImageView ivThumbnail;
    public final TextView tvGo;
    public final TextView tvTitle;
    /** Duration and clip count. */
    public final TextView tvInfo;
    public final AppCompatImageView ivNew;

    public ItemHomeTemplateDetailBinding(Object bindingComponent, View root,
            AppCompatImageView ivCover, AppCompatImageView ivThumbnail, TextView tvGo) {
        super(bindingComponent, root, ivCover, ivThumbnail, tvGo);
        this.ivCover = ivCover;
        this.ivThumbnail = ivThumbnail;
        this.tvGo = tvGo;
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.tvInfo = root.findViewById(R.id.tvInfo);
        this.ivNew = root.findViewById(R.id.ivNew);
    }
}
