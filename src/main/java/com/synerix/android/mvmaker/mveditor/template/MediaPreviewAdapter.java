/*
 * Lists template media as numbered, selectable thumbnails. A clip flagged getNeedNvsThumbnail gets
 * its thumbnail from a lazily created NvsIconGenerator: on a cache miss the image is cleared and
 * the task id is recorded in pendingIcons. When onIconReady fires, the row is rebound so the cache
 * lookup can succeed. Other clips load through Glide with a placeholder. Detaching releases the
 * generator and forgets pending tasks, and the next bind that needs one creates a fresh generator.
 */
package com.synerix.android.mvmaker.mveditor.template;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.mvmaker.mveditor.edit.animation.ActionClickListener;
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils;
import com.meicam.sdk.NvsIconGenerator;
import com.vidma.editor.R;

import adapter.BindingListAdapter;
import core.UnitValue;
import app.databinding.RoundedLabelBinding;
import functions.Block1;
import holder.BindingHolder;

import java.util.Arrays;
import java.util.LinkedHashMap;
import android.graphics.drawable.Drawable;

public final class MediaPreviewAdapter extends BindingListAdapter
        implements NvsIconGenerator.IconCallback {

    /**
     * Glide request manager used for clips that do not need a generated thumbnail.
     */
    public final com.bumptech.glide.RequestManager requestManager;
    /**
     * Compared with each holder's layout position during bind to pick the highlighted row;
     * assigning it does not rebind any row by itself.
     */
    public int selectedPosition;

    // Maps a pending icon task id to the media waiting for its thumbnail.
    public final LinkedHashMap pendingIcons;

    /**
     * Wraps the MediaSelectionHandler so it can be called as a Block1 that returns Unit.
     */
    public final Block1 listener;
    /**
     * Null until the first bind that needs a generated thumbnail, and null again after detach.
     */
    public NvsIconGenerator iconGenerator;

    /** The rows' clips (items). */
    @SuppressWarnings("unchecked")
    public final java.util.List<com.synerix.android.media.editorbase.base.MediaInfo> getMediaList() {
        return (java.util.List<com.synerix.android.media.editorbase.base.MediaInfo>) items;
    }

    /** Shows [list] as the rows (setItems). */
    @SuppressWarnings("unchecked")
    public final void setData(java.util.List<com.synerix.android.media.editorbase.base.MediaInfo> list) {
        setItems(list);
    }

    /** The selected row (selectedPosition). */
    public final int getSelectedIndex() {
        return selectedPosition;
    }

    public MediaPreviewAdapter(com.bumptech.glide.RequestManager requestManager, MediaSelectionHandler listener) {
        this.requestManager = requestManager;
        this.listener = media -> { listener.invoke((MediaInfo) media); return kotlin.Unit.INSTANCE; };
        this.pendingIcons = new LinkedHashMap<>();
    }

    @Override
    public final androidx.databinding.ViewDataBinding onCreateBinding(ViewGroup parent, int viewType) {
        androidx.databinding.ViewDataBinding v = AdjustFragmentUtils.inflateBindingChecked(parent, "parent",
                R.layout.item_template_media_preview, parent, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(v, "inflate(...)");
        return (RoundedLabelBinding) v;
    }

    @Override
    public final void onBindItem(BindingHolder holder, Object item, int position) {
        MediaInfo media = (MediaInfo) item;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(media, "item");
        boolean selected = false;
        androidx.databinding.ViewDataBinding binding = holder.binding;
        // A generated thumbnail is looked up in the generator's cache by local path at time 0
        // before any new request is made.
        if (media.getNeedNvsThumbnail()) {
            if (iconGenerator == null) {
                NvsIconGenerator gen = new NvsIconGenerator();
                gen.setIconCallback(this);
                iconGenerator = gen;
            }
            NvsIconGenerator generator = this.iconGenerator;
            Bitmap bitmap = null;
            if (generator != null) {
                Bitmap cached = generator.getIconFromCache(media.getLocalPath(), 0L, 0);
                bitmap = cached;
            }
            if (bitmap == null) {
                RoundedLabelBinding oldBinding = ((RoundedLabelBinding) binding);
                // Clearing the image keeps a recycled view from showing another clip's thumbnail
                // while this one is generated.
                oldBinding.thumbnail.setImageDrawable(null);
                NvsIconGenerator ic = this.iconGenerator;
                if (ic == null) {
                    return;
                }
                Long generatingId = ic.getIcon(media.getLocalPath(), 0L, 0);
                // Keyed by the returned task id so that onIconReady can find which media the
                // bitmap belongs to.
                pendingIcons.put(generatingId, media);
            } else {
                ((RoundedLabelBinding) binding).thumbnail.setImageBitmap(bitmap);
            }
        } else {
            String path = media.getLocalPath();
            com.bumptech.glide.RequestBuilder<Drawable> b = this.requestManager.load(path).placeholder(R.drawable.placeholder_effect);
            // Video clips get HIGH priority and stills get IMMEDIATE; values()[ordinal()] yields
            // the same constant.
            int n = media.isVideo() ? com.bumptech.glide.Priority.HIGH.ordinal() : com.bumptech.glide.Priority.IMMEDIATE.ordinal();
            b.priority(com.bumptech.glide.Priority.values()[n]).into(((RoundedLabelBinding) binding).thumbnail);
        }
        RoundedLabelBinding roundedBinding = ((RoundedLabelBinding) binding);
        roundedBinding.container.setOnClickListener(new ActionClickListener(12, this, holder, media));
        // The label is the one-based layout position padded to two digits: position 0 shows 01,
        // position 11 shows 12, and position 99 shows 100.
        String formatted = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(holder.getLayoutPosition() + 1)}, 1));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
        TextView titleText = roundedBinding.titleText;
        titleText.setText(formatted);
        // Selection is decided by layout position, so the highlight follows where the row sits
        // now, not which media it shows.
        if (holder.getLayoutPosition() == selectedPosition) {
            selected = true;
        }
        roundedBinding.divider.setSelected(selected);
        if (selected) {
            titleText.setTextColor(Color.parseColor("#FF00FFE4"));
        } else {
            titleText.setTextColor(Color.parseColor("#FF666666"));
        }
    }

    @Override
    public final void onIconReady(Bitmap bitmap, long timestamp, long generatingId) {
        // The entry is removed first, so it is consumed even when the bitmap is null or the media
        // is gone.
        MediaInfo mediaInfo = (MediaInfo) pendingIcons.remove(generatingId);
        if (bitmap == null) {
            return;
        }
        if (mediaInfo == null) {
            return;
        }
        // The bitmap is not set directly; rebinding the row lets onBindItem look it up in the
        // generator cache. A media no longer in items gives -1 and is ignored.
        int index = items.indexOf(mediaInfo);
        if (index == -1) {
            return;
        }
        notifyItemChanged(index, UnitValue.INSTANCE);
    }

    @Override
    public void onDetachedFromRecyclerView(androidx.recyclerview.widget.RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        NvsIconGenerator generator = this.iconGenerator;
        if (generator != null) {
            // The callback is removed before release, and pending ids are cleared because their
            // results can no longer reach this adapter.
            generator.setIconCallback(null);
            generator.release();
            iconGenerator = null;
        }
        pendingIcons.clear();
    }
}
