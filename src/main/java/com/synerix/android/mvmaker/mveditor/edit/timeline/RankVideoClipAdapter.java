/*
 * Feeds RankVideoClipView's frameItems to a RecyclerView, one item per FrameItem, using the item's
 * FrameType ordinal as the view type. Thumbnail items get an inflated rounded image showing the
 * item's bitmap and a HandleTouchListener. Every other type gets a bare Space, whose minimum width
 * is leadingOffset for a Header and trailingOffset otherwise. Count and lookups read frameItems
 * directly, so any change to that list needs the usual adapter notify call.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.mveditor.edit.animation.HandleTouchListener;
import com.synerix.android.mvmaker.mveditor.edit.timeline.frame.FrameItem;
import com.synerix.android.mvmaker.mveditor.edit.timeline.frame.FrameType;
import com.vidma.editor.R;

import app.databinding.RoundedImageBinding3;

public final class RankVideoClipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Override
    public final int getItemViewType(int position) {
        // onCreateViewHolder compares the view type with FrameType.Thumbnail.ordinal(), so the two
        // must use the same enum.
        return ((FrameItem) clipView.frameItems.get(position)).type.ordinal();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof ClipViewHolder) {
            Bitmap bitmap = ((FrameItem) clipView.frameItems.get(position)).thumbnail;
            // A null thumbnail clears the image view so no earlier frame stays visible.
            if (bitmap != null) {
                ((ClipViewHolder) holder).binding.roundedImage.setImageBitmap(bitmap);
            } else {
                ((ClipViewHolder) holder).binding.roundedImage.setImageDrawable(null);
            }

            // Set on every bind, replacing any listener from an earlier bind of this recycled
            // holder.
            holder.itemView.setOnTouchListener(new HandleTouchListener(1, clipView, holder));
            return;
        }
        if (holder instanceof SpacerViewHolder) {
            // Any spacer type other than Header takes the trailing offset.
            if (getItemViewType(position) == FrameType.Header.ordinal()) {
                holder.itemView.setMinimumWidth(clipView.leadingOffset);
                return;
            } else {
                holder.itemView.setMinimumWidth(clipView.trailingOffset);
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder holder;
        if (viewType == FrameType.Thumbnail.ordinal()) {
            RoundedImageBinding3 binding = (RoundedImageBinding3) DataBindingUtil
                    .inflate(LayoutInflater.from(clipView.getContext()), R.layout.layout_rank_video_item, parent, false);
            kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
            holder = new ClipViewHolder(binding);
        } else {
            Space spacerView = new Space(clipView.getContext());
            // A Space draws nothing; its width is set only when it is bound.
            holder = new SpacerViewHolder(spacerView);
        }

        return holder;
    }

    @Override
    public final int getItemCount() {
        return clipView.frameItems.size();
    }

    public final RankVideoClipView clipView;

    public RankVideoClipAdapter(RankVideoClipView rankVideoClipView) {
        super();
        this.clipView = rankVideoClipView;
    }
}
