/*
 * Lists the VIP center effect rows. Four string lists and a Glide RequestManager are created
 * lazily from providers, and each bind reads the lists at the same position, fills title and
 * subtitle, sets a click listener on the use button and loads a preview image into the row. Only
 * the title list sets the row count, so a position the other lists do not cover is left unfilled.
 */
package com.synerix.android.mvmaker.mveditor.iap.center;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.media.editorbase.download.ResDownloader;
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;
import com.youth.banner.util.BannerUtils;

import app.databinding.IconTextsBinding;

import app.drawable.ImageDrawableTarget;

import java.util.List;

import og.o_2;

import ad.TimelineUtils;

import app.reflect.ViewExtensions;
import android.graphics.drawable.Drawable;

public final class EffectDetailAdapter extends RecyclerView.Adapter {
    public final VipCenterActivity activity;
    public final o_2 actionLabels$delegate;
    public final o_2 imageUrls$delegate;
    public final o_2 requestManager$delegate;
    public final o_2 subtitles$delegate;
    public final o_2 titles$delegate;

    /**
     * Only the wrappers are made here; subtitles come from viewCountsProvider, action labels from
     * tagsProvider and image paths from previewPathsProvider in VipCenterItemsProvider, and the
     * request manager from FragmentGlideProvider given this adapter.
     */
    public EffectDetailAdapter(VipCenterActivity activity) {
        this.activity = activity;
        this.titles$delegate = oj.b_2.T1(VipCenterItemsProvider.titlesProvider);
        this.actionLabels$delegate = oj.b_2.T1(VipCenterItemsProvider.tagsProvider);
        this.imageUrls$delegate = oj.b_2.T1(VipCenterItemsProvider.previewPathsProvider);
        this.subtitles$delegate = oj.b_2.T1(VipCenterItemsProvider.viewCountsProvider);
        this.requestManager$delegate = oj.b_2.T1(new FragmentGlideProvider(this));
    }

    public final List<String> getActionLabels() {
        return (List) this.actionLabels$delegate.getValue();
    }

    public final List<String> getImageUrls() {
        return (List) this.imageUrls$delegate.getValue();
    }

    private final com.bumptech.glide.RequestManager getRequestManager() {
        return (com.bumptech.glide.RequestManager) this.requestManager$delegate.getValue();
    }

    public final List<String> getSubtitles() {
        return (List) this.subtitles$delegate.getValue();
    }

    public final List<String> getTitles() {
        return (List) this.titles$delegate.getValue();
    }

    @Override
    public int getItemCount() {
        return getTitles().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // A row is filled only when all four lookups at this position give non-null; otherwise the
        // method returns without touching the holder, and a recycled view keeps its old text and
        // image.
        String title = (String) kotlin.collections.u_2.I0(position, getTitles());
        if (title != null) {
            String imageUrl = (String) kotlin.collections.u_2.I0(position, getImageUrls());
            if (imageUrl != null) {
                String subtitle = (String) kotlin.collections.u_2.I0(position, getSubtitles());
                if (subtitle != null) {
                    String actionLabel = (String) kotlin.collections.u_2.I0(position, getActionLabels());
                    if (actionLabel != null) {
                        EffectDetailHolder effectDetailHolder = (EffectDetailHolder) viewHolder;
                        IconTextsBinding binding = effectDetailHolder.binding;
                        binding.tvTitle.setText(title);
                        binding.tvSubtitle.setText(subtitle);
                        TextView tvUse = binding.tvUse;
                        // The listener gets the row's title and action label plus this adapter.
                        ViewExtensions.setClickListener(tvUse, new FragmentFxItemClickListener(title, actionLabel, this));
                        o_2 downloaderLazy = ResDownloader.lazyInstance;
                        // The stored path goes through com.bumptech.glide.d_2.J and is then built
                        // into a public download URL by ResDownloader.
                        String url = ResDownloader.buildPublicUrl(com.bumptech.glide.d_2.J(imageUrl), true);
                        // Corners are rounded at 4 dp, converted to pixels for the current screen.
                        float radius = TimelineUtils.dpToPx(4.0f);
                        ImageView imageView = binding.ivImage;
                        BannerUtils.setBannerRound(imageView, radius);
                        // fx_default shows while the image loads.
                        com.bumptech.glide.RequestBuilder<Drawable> request = getRequestManager().load(url).placeholder(R.drawable.fx_default);
                        request.into(new ImageDrawableTarget(imageView, 3));
                    }
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each new row inflates item_vipcenter_effect_detail; checkNotNull fails fast if the
        // helper returns null, before any cast or field access on it.
        IconTextsBinding binding = (IconTextsBinding) AdjustFragmentUtils.inflateBindingChecked(parent, "parent", R.layout.item_vipcenter_effect_detail, parent, false);
        Intrinsics.checkNotNull(binding);
        return new EffectDetailHolder(binding);
    }
}
