/*
 * Feeds the horizontal recommendation strip that AudioListAdapter builds inside its recycler row.
 * The list of AudioCategoryItem is fixed at construction, and the class has no method to replace
 * or update it. Binding loads each item's resolved image through the given Glide RequestManager
 * with a loading placeholder, sets the display name and shows the badge when the item is cached. A
 * click is handled by CategoryItemClickHandler, which gets the holder, the item and this adapter.
 * Every row uses the same layout, so the view type is ignored.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.mveditor.amplify.AudioCategoryItem;
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils;
import com.synerix.android.mvmaker.mveditor.edit.music.MusicViewModel2;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

import java.util.List;

import app.databinding.RoundedImageBinding2;
import imageload.ImageOptions;
import app.reflect.ViewExtensions;

public final class RecommendAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference: changes made to this list by other code show up only after some later
     * notify, because this class never calls one.
     */
    public final List items;
    public final MusicViewModel2 musicViewModel;
    public final RequestManager requestManager;

    public RecommendAdapter(List list, MusicViewModel2 musicViewModel2, RequestManager requestManager) {
        this.items = list;
        this.musicViewModel = musicViewModel2;
        this.requestManager = requestManager;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i10) {
        RecommendViewHolder recommendViewHolder = (RecommendViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(recommendViewHolder, "holder");
        AudioCategoryItem audioCategoryItem = (AudioCategoryItem) this.items.get(i10);
        // The image address is resolved on every bind, so each recycled row loads the current
        // value from urlHolder.
        String strResolve = audioCategoryItem.urlHolder.resolve();
        RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) this.requestManager.load(strResolve)
                .placeholder(R.drawable.music_loading)).apply(ImageOptions.getDefaultOptions());
        RoundedImageBinding2 binding = recommendViewHolder.binding;
        requestBuilder.into(binding.avatar);
        View view = binding.getRoot();
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The display name needs a Context, taken from the row view so it matches that row's
        // resources.
        String displayName = audioCategoryItem.getDisplayName(context);
        binding.nameText.setText(displayName);
        View badge = binding.badge;
        Intrinsics.checkNotNullExpressionValue(badge, "ivNew");
        badge.setVisibility(audioCategoryItem.isCached() ? 0 : 8);
        // A new click handler is attached on each bind, so it always holds the item now shown in
        // the recycled holder.
        ViewExtensions.setSafeClickListener(view, new CategoryItemClickHandler(recommendViewHolder, audioCategoryItem, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i10) {
        // The parent argument also serves as the name checked for null before inflating
        // item_audio_recommend_detail without attaching it.
        RoundedImageBinding2 roundedImageBinding2 = (RoundedImageBinding2) AdjustFragmentUtils.inflateBindingChecked(viewGroup, "parent", R.layout.item_audio_recommend_detail, viewGroup, false);
        Intrinsics.checkNotNull(roundedImageBinding2);
        return new RecommendViewHolder(roundedImageBinding2);
    }
}
