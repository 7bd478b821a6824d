/*
 * Shows a fixed row of six motion effect previews, each an animated image with its name, on the
 * event creation screen. onCreateViewHolder inflates item_creation_effect into an
 * EffectItemViewHolder. onBindViewHolder turns the item's preview path into a public download
 * address through ResDownloader. It then loads that address with a Glide request manager, which is
 * created from the fragment the first time a row binds.
 */
package com.synerix.android.mvmaker.mveditor.specialevent;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.media.editorbase.download.ResDownloader;
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.BindingInflater;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.vidma.editor.R;
import com.youth.banner.util.BannerUtils;

import java.util.List;

import app.databinding.IconTextBinding2;
import factories.ClipEffectHelper;
import ad.TimelineUtils;
import app.drawable.ImageDrawableTarget;
import lazy.LazyMode;
import lazy.LazyValue;
import lazy.SynchronizedLazyValue;

public final class EffectAdapter extends RecyclerView.Adapter<EffectItemViewHolder> {
    public final float bannerRadius;
    public final List<EventFx> fxItems;
    /**
     * Built on its first getValue from a GlideManagerProvider that wraps the fragment, so no
     * manager exists until a row binds.
     */
    public final LazyValue requestManagerLazy;

    public EffectAdapter(EventCreationFragment fragment) {
        this.requestManagerLazy = ClipEffectHelper.lazyWithMode(LazyMode.NONE, new GlideManagerProvider(fragment));
        // Corner radius of 4 dp in pixels, half the radius used for the AI style thumbnails.
        this.bannerRadius = TimelineUtils.dpToPx(4.0f);
        // A fixed six-entry list; EventFx sets every entry's type to motion.
        this.fxItems = kotlin.collections.CollectionsKt.listOf(new EventFx[]{new EventFx("fx/previews/motion_PIXEL-FUN3_PIXEL_FUN3_2024-05-23.gif", "PIXEL FUN3"), new EventFx("fx/previews/motion_PIXEL-FUN2_PIXEL_FUN2_2024-05-23.gif", "PIXEL FUN2"), new EventFx("fx/previews/motion_PIXEL-FUN1_PIXEL_FUN1_2024-05-23.gif", "PIXEL FUN1"), new EventFx("fx/previews/motion_PIXEL-FUN6_PIXEL_FUN6_2024-05-23.gif", "PIXEL FUN6"), new EventFx("fx/previews/motion_PIXEL-FUN5_PIXEL_FUN5_2024-05-23.gif", "PIXEL FUN5"), new EventFx("fx/previews/motion_PIXEL-FUN4_PIXEL_FUN4_2024-05-23.gif", "PIXEL FUN4")});
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.fxItems.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(EffectItemViewHolder holder, int i9) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        // getOrNull returns null for an out-of-range position. In that case nothing is bound and
        // the view keeps whatever it showed before.
        EventFx fx = (EventFx) kotlin.collections.CollectionsKt.getOrNull(this.fxItems, i9);
        if (fx != null) {
            SynchronizedLazyValue downloaderLazy = ResDownloader.lazyInstance;
            // The relative preview path is resolved into a full address by ResDownloader before
            // anything is loaded.
            String url = ResDownloader.buildPublicUrl(com.bumptech.glide.d_2.J(fx.previewUrl), true);
            IconTextBinding2 iconTextBinding2 = holder.binding;
            BannerUtils.setBannerRound(iconTextBinding2.ivIcon, this.bannerRadius);
            String name = fx.name;
            iconTextBinding2.tvLabel.setText(name);
            RequestBuilder v10 = ((RequestManager) this.requestManagerLazy.getValue()).load(url);
            // sticker_default shows until the preview arrives; no separate fallback is set.
            RequestBuilder m = (RequestBuilder) v10.placeholder(R.drawable.sticker_default);
            // The request goes into an ImageDrawableTarget that wraps ivIcon, not straight into
            // the view.
            ImageDrawableTarget target = new ImageDrawableTarget(iconTextBinding2.ivIcon, 4);
            m.into(target);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final EffectItemViewHolder onCreateViewHolder(ViewGroup parent, int i9) {
        IconTextBinding2 e = (IconTextBinding2) BindingInflater.inflate(parent, "parent", R.layout.item_creation_effect, parent, false);
        kotlin.jvm.internal.Intrinsics.checkNotNull(e);
        return new EffectItemViewHolder(e);
    }
}
