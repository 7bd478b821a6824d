/*
 * Feeds a RecyclerView with a fixed list of eight AI style thumbnails for the event creation
 * screen. onCreateViewHolder inflates item_ai_style_template into an AiStyleItemViewHolder.
 * onBindViewHolder then builds the thumbnail address, loads it through the fragment's Glide
 * request manager and rounds its corners. It also hides the ivNew view and hands taps to a
 * StyleItemClickListener that carries the holder, this adapter and the fragment. The list never
 * changes after construction, so each adapter position maps straight onto one style.
 */
package com.synerix.android.mvmaker.mveditor.specialevent;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.BindingInflater;
import com.synerix.android.mvmaker.mveditor.home.ai.AIStyleModel;
import com.bumptech.glide.RequestBuilder;
import com.vidma.editor.R;
import com.youth.banner.util.BannerUtils;

import java.util.List;

import app.databinding.IconButtonItemBinding;
import ad.TimelineUtils;
import imageload.GlideTransformHolder;
import app.reflect.ViewExtensions;

public final class AiStyleAdapter extends RecyclerView.Adapter<AiStyleItemViewHolder> {
    public final EventCreationFragment fragment;
    /**
     * Prefix for every thumbnail address. Each model's cover name is appended to it directly, so
     * the prefix must keep its trailing slash.
     */
    public final String baseUrl = "https://assets.example/public/ai/img2img/styles/show/";
    /**
     * Corner radius of 8 dp, converted to pixels once per adapter and applied to each bound
     * thumbnail.
     */
    public final float bannerRadius = TimelineUtils.dpToPx(8.0f);
    /**
     * Built with listOf, so the size is fixed at eight and getItemCount always reports 8.
     */
    public final List<AIStyleModel> styles = kotlin.collections.CollectionsKt.listOf(new AIStyleModel[]{new AIStyleModel("", "ai_temp_thumb_barbie_doll.jpg", "img2img-barbie_doll"), new AIStyleModel("", "ai_temp_thumb_blind_box.jpg", "img2img-blind_box"), new AIStyleModel("", "ai_temp_thumb_playmobil.jpg", "img2img-playmobil"), new AIStyleModel("", "ai_temp_thumb_wool_doll.jpg", "img2img-wool_doll"), new AIStyleModel("", "ai_temp_thumb_wool_pet.jpg", "img2img-wool_pet"), new AIStyleModel("", "ai_temp_thumb_toy_city.jpg", "img2img-toy_city"), new AIStyleModel("", "ai_temp_thumb_manga.jpg", "img2img-manga"), new AIStyleModel("", "ai_temp_thumb_minecraft.jpg", "img2img-minecraft")});

    public AiStyleAdapter(EventCreationFragment eventCreationFragment) {
        this.fragment = eventCreationFragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.styles.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(AiStyleItemViewHolder aiStyleItemViewHolder, int i9) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aiStyleItemViewHolder, "holder");
        // Position i9 indexes the list directly. RecyclerView only binds positions below
        // getItemCount, so get stays in range.
        String url = this.baseUrl + ((AIStyleModel) this.styles.get(i9)).getCoverUrl();
        int defaultCode = EventCreationFragment.DEFAULT_CODE;
        // The same default drawable serves both as the placeholder while the request runs and as
        // the fallback.
        RequestBuilder request = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) this.fragment.requestManager().load(url).apply(GlideTransformHolder.create())).placeholder(R.drawable.ic_ai_template_default)).fallback(R.drawable.ic_ai_template_default);
        IconButtonItemBinding iconButtonItemBinding = aiStyleItemViewHolder.binding;
        request.into(iconButtonItemBinding.leftImageView);
        BannerUtils.setBannerRound(iconButtonItemBinding.leftImageView, this.bannerRadius);
        View ivNew = iconButtonItemBinding.ivNew;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivNew, "ivNew");
        // Hidden on every bind, so a recycled row never carries it over as visible.
        ivNew.setVisibility(View.GONE);
        View root = iconButtonItemBinding.getRoot();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // A new listener is built for each bind and holds the holder rather than a fixed position.
        ViewExtensions.setOnClickAction(root, new StyleItemClickListener(aiStyleItemViewHolder, this, this.fragment));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final AiStyleItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i9) {
        // Inflated without attaching to the parent (false), because RecyclerView attaches item
        // views itself.
        IconButtonItemBinding iconButtonItemBinding = (IconButtonItemBinding) BindingInflater.inflate(viewGroup, "parent", R.layout.item_ai_style_template, viewGroup, false);
        kotlin.jvm.internal.Intrinsics.checkNotNull(iconButtonItemBinding);
        return new AiStyleItemViewHolder(iconButtonItemBinding);
    }
}
