/*
 * Lists music tracks for the event creation screen from a list built lazily on first access.
 * Counting and binding both read that one list. Each bound row shows the track's display name,
 * author, duration and cover, and sends taps to a ClickDispatcher that carries this adapter and
 * the tapped item.
 */
package com.synerix.android.mvmaker.mveditor.specialevent;

import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent;
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.BindingInflater;
import com.synerix.android.mvmaker.mveditor.util.ViewUtils;
import com.vidma.editor.R;

import java.util.List;

import app.databinding.HeaderInfoBinding;
import factories.ClipEffectHelper;
import lazy.SynchronizedLazyValue;

public final class MusicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final boolean compact;
    public final EventCreationFragment fragment;
    /**
     * Created by EmptyStyleListProducer on its first getValue. getItemCount and onBindViewHolder
     * then read the same cached list.
     */
    public final SynchronizedLazyValue musicItemsLazy;

    public MusicAdapter(EventCreationFragment eventCreationFragment, boolean z2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventCreationFragment, "fragment");
        this.fragment = eventCreationFragment;
        this.compact = z2;
        this.musicItemsLazy = ClipEffectHelper.lazy(new EmptyStyleListProducer(this));
    }

    @Override
    public final int getItemCount() {
        return ((List) this.musicItemsLazy.getValue()).size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i9) {
        // The cast holds because onCreateViewHolder only ever returns a MusicItemViewHolder.
        MusicItemViewHolder holder = (MusicItemViewHolder) viewHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        // Indexes by getBindingAdapterPosition instead of i9, so the holder's current position in
        // this adapter picks the item.
        AudioItemComponent audioItemComponent = (AudioItemComponent) ((List) this.musicItemsLazy.getValue()).get(holder.getBindingAdapterPosition());
        HeaderInfoBinding headerInfoBinding = holder.binding;
        headerInfoBinding.text3.setText(audioItemComponent.audio.getDisplayName());
        headerInfoBinding.text1.requestFocus();
        headerInfoBinding.text1.setText(audioItemComponent.getAuthor());
        headerInfoBinding.text2.setText(audioItemComponent.getDisplayDuration());
        AppCompatImageView ivCover = headerInfoBinding.ivCover;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivCover, "ivCover");
        ViewUtils.loadImage(ivCover, audioItemComponent.position, 0L, null, 14);
        // A new listener is built per bind and tied to this row's item, so a recycled view never
        // reports the item it showed before.
        com.synerix.android.mvmaker.mveditor.edit.fragment.animation.ClickDispatcher listener = new com.synerix.android.mvmaker.mveditor.edit.fragment.animation.ClickDispatcher(16, this, audioItemComponent);
        headerInfoBinding.getRoot().setOnClickListener(listener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i9) {
        // Inflated unattached, because RecyclerView adds the view itself.
        HeaderInfoBinding headerInfoBinding = (HeaderInfoBinding) BindingInflater.inflate(viewGroup, "parent", R.layout.item_creation_music, viewGroup, false);
        kotlin.jvm.internal.Intrinsics.checkNotNull(headerInfoBinding);
        return new MusicItemViewHolder(headerInfoBinding);
    }
}
