/*
 * Binds each caption compound effect in a grid cell: its thumbnail, whether it is selected, a paid
 * label and its download state. Selection is read from the view model's filePath and download
 * progress from the item's sourceType, and a tap goes to an ActionClickListener built with the
 * holder, this adapter and the item.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.compound;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import holder.BindingHolder;

import com.synerix.android.mvmaker.mveditor.amplify.ResolvableUrl;
import com.synerix.android.mvmaker.mveditor.edit.animation.ActionClickListener;
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.DataBindingListAdapter;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.BoardState;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.Idle;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.Progress;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

import app.databinding.VipLabelBinding4;
import app.project.DiffCallback;
import imageload.GlideTransformHolder;
import lazy.Lazy;
import android.graphics.drawable.Drawable;

public final class CompoundVfxAdapter extends DataBindingListAdapter {

    public static final DiffCallback DIFF_CALLBACK = new DiffCallback(13);

    public final CompoundUnzipViewModel viewModel;

    public final VfxSelectionListener listener;

    public CompoundVfxAdapter(CompoundUnzipViewModel compoundUnzipViewModel, VfxSelectionListener vfxSelectionListener) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(compoundUnzipViewModel, "viewModel");
        this.viewModel = compoundUnzipViewModel;
        this.listener = vfxSelectionListener;
    }

    @Override
    public final void bindItem(BindingHolder bindingHolder, Object obj, int position) {
        VideoFxWrapper videoFxWrapper = (VideoFxWrapper) obj;
        Intrinsics.checkNotNullParameter(bindingHolder, "holder");
        Intrinsics.checkNotNullParameter(videoFxWrapper, "item");
        ViewDataBinding binding = bindingHolder.binding;
        // A binding of any other class gets nothing bound, not even a click handler.
        VipLabelBinding4 vipLabelBinding4 = binding instanceof VipLabelBinding4 ? (VipLabelBinding4) binding : null;
        if (vipLabelBinding4 != null) {
            kotlin.Lazy lazy = videoFxWrapper.primaryAmplify;
            // An item with no primary URL shows the built-in standard style image; otherwise Glide
            // loads the URL with fx_default shown until it arrives.
            if (TextUtils.isEmpty(((ResolvableUrl) lazy.getValue()).resolve())) {
                vipLabelBinding4.imageView.setImageResource(R.drawable.text_style_standard);
            } else {
                com.bumptech.glide.RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(vipLabelBinding4.imageView)
                        .load(((ResolvableUrl) lazy.getValue()).resolve())
                        .placeholder(R.drawable.fx_default);
                request.apply(GlideTransformHolder.defaultOptions()).into(vipLabelBinding4.imageView);
            }
            // Selection is a case-sensitive substring test of filePath against the item's result
            // name, not an equality check. Example: a filePath of cache/abc/item selects an item
            // named abc, and an empty result name matches every filePath, the empty one included.
            boolean selected = kotlin.text.StringsKt.contains(this.viewModel.filePath, videoFxWrapper.getResultName(), false);
            vipLabelBinding4.leftFrame.setSelected(selected);
            vipLabelBinding4.rightFrame.setSelected(selected);
            View view = vipLabelBinding4.vipLabel;
            Intrinsics.checkNotNullExpressionValue(view, "ivVip");
            // 0 and 8 are View.VISIBLE and View.GONE; the label shows only for downloadable items.
            view.setVisibility(videoFxWrapper.isDownloadable() ? 0 : 8);
            // A valid directory, or no secondary URL to fetch, means nothing to download: the
            // spinner, left frame and download icon are hidden and the cell is clickable.
            if (videoFxWrapper.isValidDirectory() || TextUtils.isEmpty(((ResolvableUrl) videoFxWrapper.secondaryAmplify.getValue()).resolve())) {
                View view2 = vipLabelBinding4.animationView;
                Intrinsics.checkNotNullExpressionValue(view2, "pbVfx");
                view2.setVisibility(View.GONE);
                vipLabelBinding4.leftFrame.setVisibility(View.GONE);
                vipLabelBinding4.getRoot().setEnabled(true);
                View view3 = vipLabelBinding4.iconView;
                Intrinsics.checkNotNullExpressionValue(view3, "ivDownloadState");
                view3.setVisibility(View.GONE);
            } else {
                View view4 = vipLabelBinding4.iconView;
                Intrinsics.checkNotNullExpressionValue(view4, "ivDownloadState");
                view4.setVisibility(View.VISIBLE);
                BoardState state = videoFxWrapper.sourceType;
                // Progress and Idle both count as busy: spinner and left frame show and the cell
                // is disabled until a rebind with another state; other states leave it tappable
                // with the download icon visible.
                boolean busy = (state instanceof Progress) || (state instanceof Idle);
                View view5 = vipLabelBinding4.animationView;
                Intrinsics.checkNotNullExpressionValue(view5, "pbVfx");
                view5.setVisibility(busy ? 0 : 8);
                // leftFrame carries both the selection flag and the busy overlay, so hiding it
                // here also hides the selected look.
                vipLabelBinding4.leftFrame.setVisibility(busy ? 0 : 8);
                vipLabelBinding4.getRoot().setEnabled(!busy);
            }
            // Set on every bind so the listener holds the item now in this cell.
            vipLabelBinding4.getRoot().setOnClickListener(new ActionClickListener(9, bindingHolder, this, videoFxWrapper));
        }
    }

    @Override
    public final ViewDataBinding createBinding(ViewGroup viewGroup, int viewType) {
        // Inflates text_compound_item_view without attaching it to the parent; bindItem acts only
        // when the result is a VipLabelBinding4.
        ViewDataBinding inflateBindingChecked = (ViewDataBinding) AdjustFragmentUtils.inflateBindingChecked(viewGroup, "parent", R.layout.text_compound_item_view, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflateBindingChecked, "inflate(...)");
        return inflateBindingChecked;
    }
}
