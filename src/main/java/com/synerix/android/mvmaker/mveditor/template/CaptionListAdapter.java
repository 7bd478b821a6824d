/*
 * Shows one row per TemplateCaption with a cover image, its type label and a selection state. A
 * row without a grabbed bitmap shows the caption's placeholder and starts one asynchronous frame
 * grab from the current project's timeline. The adapter registers itself as the streaming
 * context's image grabber callback, so the frame returns through onImageGrabbedArrived and is
 * handed to LoadCaptionThumbnailCoroutine. selectCaption leaves only the given row selected and
 * rebinds just the rows whose state changed.
 */
package com.synerix.android.mvmaker.mveditor.template;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.synerix.android.media.editorbase.base.caption.BaseCaptionInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingContextController;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.media.editorbase.meishe.util.StreamingContextProvider;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.vidma.editor.R;

import core.UnitValue;
import coroutines.ErrorReporter;
import app.databinding.RoundedItemBinding2;
import app.reflect.ViewExtensions;

import java.util.ArrayList;
import java.util.List;

public final class CaptionListAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>
        implements NvsStreamingContext.ImageGrabberCallback {
    /**
     * Backing list whose order defines row positions; selectCaption changes the selected flags of
     * its elements in place.
     */
    public final List<TemplateCaption> captions;

    public final TemplateEditFragment fragment;

    /**
     * Set once a frame grab has been started, so later binds of thumbnail-less rows do not start
     * another.
     */
    public boolean imageGrabRequested;

    public CaptionListAdapter(TemplateEditFragment fragment, ArrayList<TemplateCaption> captions) {
        super();
        this.fragment = fragment;
        this.captions = captions;
        // Registering here makes this adapter receive grabbed frames through
        // onImageGrabbedArrived.
        StreamingContextProvider.getStreamingContext().setImageGrabberCallback(this);
    }

    @Override
    public final int getItemCount() {
        return captions.size();
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        TemplateViewHolder viewHolder = (TemplateViewHolder) holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "holder");
        List<TemplateCaption> captions = this.captions;
        TemplateCaption template = captions.get(position);
        Bitmap bitmap = template.bitmap;
        TemplateEditFragment fragment = this.fragment;
        RoundedItemBinding2 binding = viewHolder.binding;
        BaseCaptionInfo captionInfo = template.captionInfo;
        // A row with no grabbed bitmap shows the placeholder, and only the first such bind that
        // finds a current project starts a grab.
        if (bitmap == null) {
            binding.coverImage.setImageBitmap(template.placeholderBitmap);
            if (!this.imageGrabRequested) {
                int defaultTab = TemplateEditFragment.DEFAULT_TAB;
                fragment.getClass();
                MediaEditProject project = StreamingProjectManager.currentProject;
                if (project != null) {
                    NvsTimeline timeline = project.getTimeline();
                    // The flag is set only when a project exists, so a bind made with no current
                    // project can still try again later.
                    this.imageGrabRequested = true;
                    StreamingContextController controller = StreamingContextController.INSTANCE;
                    // The grab time is in microseconds, hence inPointMs * 1000: a caption starting
                    // at 2500 ms is grabbed at 2,500,000.
                    StreamingContextController.stopSync();
                    // Grabs a single frame at the caption's start; the result arrives in onImageGrabbedArrived.
                    StreamingContextProvider.getStreamingContext().grabImageFromTimelineAsync(timeline,
                            captionInfo.getInPointMs() * 1000, new NvsRational(1, 20), 0);
                }
            }
        } else {
            binding.coverImage.setImageBitmap(bitmap);
        }
        TemplateCaption template2 = captions.get(position);
        binding.coverImage.setImageBitmap(template2.bitmap != null ? template2.bitmap : template2.placeholderBitmap);
        String typeLabel = template2.captionInfo.getTypeLabel();
        binding.titleText.setText(typeLabel);
        View backgroundView = binding.backgroundView;
        backgroundView.setSelected(template2.selected);
        View editCaptionView = binding.subtitleText;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editCaptionView, "tvEditCaption");
        int editCaptionVisibility;
        // 0 is View.VISIBLE and 8 is View.GONE, so the edit-caption label appears only on the
        // selected row.
        if (template2.selected) {
            editCaptionVisibility = 0;
        } else {
            editCaptionVisibility = 8;
        }
        editCaptionView.setVisibility(editCaptionVisibility);
        View bottomSpace = binding.spacer;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bottomSpace, "sBottom");
        int bottomVisibility;
        // The bottom spacer shows only under the last row: with five captions, only position 4
        // gets it.
        if (position == captions.size() - 1) {
            bottomVisibility = 0;
        } else {
            bottomVisibility = 8;
        }
        bottomSpace.setVisibility(bottomVisibility);
        // The listener is installed again on every bind so it captures this holder;
        // ItemClickLambda receives the holder, the adapter and the fragment.
        ViewExtensions.setThrottleClickListener(backgroundView, new ItemClickLambda(viewHolder, this, fragment));
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToParent false because the RecyclerView attaches the item view
        // itself.
        RoundedItemBinding2 binding = (RoundedItemBinding2) androidx.databinding.DataBindingUtil.inflate(
                this.fragment.getLayoutInflater(), R.layout.template_caption_item, parent, false);
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
        return new TemplateViewHolder(binding);
    }

    @Override
    public final void onImageGrabbedArrived(Bitmap bitmap, long timestamp) {
        // Passes the frame, its timestamp and the fragment to a coroutine; no bitmap work happens
        // here.
        LoadCaptionThumbnailCoroutine.launchIn(this, bitmap, this.fragment, timestamp);
    }

    /**
     * Walks every row, deselects all rows except position and selects that one. notifyItemChanged
     * with a payload runs only for rows whose flag actually flipped. Moving the selection from row
     * 1 to row 3 rebinds rows 1 and 3 only; an out-of-range position just clears the current
     * selection.
     */
    public final void selectCaption(int position) {
        int i = 0;
        for (Object obj : this.captions) {
            int i2 = i + 1;
            // Guards the index counter against integer wrap-around, which would make it negative.
            if (i < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            TemplateCaption template = (TemplateCaption) obj;
            UnitValue payload = UnitValue.INSTANCE;
            if (i != position) {
                if (template.selected) {
                    template.selected = false;
                    notifyItemChanged(i, payload);
                }
            } else if (!template.selected) {
                template.selected = true;
                notifyItemChanged(i, payload);
            }
            i = i2;
        }
    }
}
