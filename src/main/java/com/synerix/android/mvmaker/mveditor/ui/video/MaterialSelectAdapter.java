/*
 * Recycler adapter for the strip of selected media. Each row shows a thumbnail, a duration and,
 * when showIndex is set, a two-digit order number. Thumbnails come from an icon generator for
 * media that need one, with asynchronous results mapped back through pendingIcons and onIconReady.
 * Other media load through Glide, using a stock material's file path when the item carries one and
 * seeking to the clip's start time. For stock materials that are not yet prepared, a progress
 * overlay is shown and the material's download-state data is hooked to the row's context as
 * lifecycle owner.
 */
package com.synerix.android.mvmaker.mveditor.ui.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import adapter.BaseListAdapter;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.base.ProcessInfo;
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils;
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.ClickDispatcher;
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.MediaEditUtils;
import com.synerix.android.mvmaker.mveditor.home.CallbackWrapper;
import com.synerix.android.mvmaker.mveditor.material.BaseMaterial;
import com.synerix.android.mvmaker.mveditor.util.IconGeneratorWrapper;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.makeramen.roundedimageview.RoundedImageView;
import com.meicam.sdk.NvsIconGenerator;
import com.vidma.editor.R;
import core.UnitValue;
import app.databinding.ItemMediaSelectBinding;
import app.databinding.ItemDownloadBinding;
import decode.VideoFrameDecoder;
import format.TimeFormatter;
import holder.BindingHolder;
import imageload.GlideTransformHolder;
import kotlin.text.StringsKt;
import app.request.RequestWrapper;

import java.util.Arrays;
import java.util.LinkedHashMap;

public class MaterialSelectAdapter extends BaseListAdapter<MediaInfo> implements NvsIconGenerator.IconCallback {
    public final RequestManager requestManager;
    public final AlbumViewModel albumViewModel;
    /**
     * When true, rows show their 1-based order and the full fixed duration. When false, the number
     * is hidden and the duration reflects any trim in ProcessInfo.
     */
    public final boolean showIndex;
    /**
     * Icon-generator request ids mapped to the media waiting for them, removed one by one in
     * onIconReady.
     */
    public final LinkedHashMap<Long, MediaInfo> pendingIcons;
    public IconGeneratorWrapper thumbnailHelper;
    /**
     * Turns on the template placeholder for items that have no usable file path.
     */
    public boolean isTemplate;

    public MaterialSelectAdapter(RequestManager requestManager, AlbumViewModel albumViewModel,
                                 boolean showIndex) {
        super();
        this.requestManager = requestManager;
        this.albumViewModel = albumViewModel;
        this.showIndex = showIndex;
        this.pendingIcons = new LinkedHashMap<>();
    }

    @Override
    public final ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        ItemMediaSelectBinding binding = (ItemMediaSelectBinding)
                AdjustFragmentUtils.inflateBindingChecked(parent, "parent", R.layout.item_media_select, parent, false);
        // Every created row sends clicks on its selected border through a ClickDispatcher that
        // holds this binding and adapter.
        binding.selectedBorder.setOnClickListener(new ClickDispatcher(19, binding, this));
        return binding;
    }

    @Override
    public final void bind(BindingHolder holder, MediaInfo item, int position) {
        ViewDataBinding binding = holder.binding;
        ItemMediaSelectBinding mediaItemBinding = (ItemMediaSelectBinding) binding;
        MediaInfo mediaInfo = (MediaInfo) item;
        ((ItemDownloadBinding) mediaItemBinding).mediaInfo = mediaInfo;
        TextView tvDuration = mediaItemBinding.tvDuration;
        // 0 and 8 are the values of View.VISIBLE and View.GONE.
        tvDuration.setVisibility(mediaInfo.canShowDuration() ? 0 : 8);
        final TextView tvNumber = mediaItemBinding.tvNumber;
        if (this.showIndex) {
            tvNumber.setVisibility(View.VISIBLE);
            // Layout position is 0-based, so the first row reads 01 and the twelfth reads 12. A
            // number of 100 or more simply grows to three digits.
            tvNumber.setText(String.format("%02d", Arrays.copyOf(new Object[]{holder.getLayoutPosition() + 1}, 1)));
            tvDuration.setText(TimeFormatter.formatDuration(mediaInfo.getFixedDurationMs()));
        } else {
            tvNumber.setVisibility(View.GONE);
            // Trimmed duration: a positive ProcessInfo duration wins; otherwise the start offset
            // is subtracted. For example, a fixed 10000 ms with a start of 3000 ms and no duration
            // shows 7000 ms.
            long fixedDurationMs = mediaInfo.getFixedDurationMs();
            ProcessInfo processInfo = mediaInfo.getProcessInfo();
            if (processInfo != null) {
                if (processInfo.getDurationMs() > 0) {
                    fixedDurationMs = processInfo.getDurationMs();
                } else {
                    fixedDurationMs -= processInfo.getStartMs();
                }
            }
            tvDuration.setText(TimeFormatter.formatDuration(fixedDurationMs));
        }

        final View ivDelete = mediaItemBinding.ivDelete;
        final CircularProgressIndicator pbDownload = mediaItemBinding.pbDownload;
        final View vProgressMask = mediaItemBinding.vProgressMask;

        RoundedImageView ivIcon = mediaItemBinding.roundedThumb;
        // Generator path. The start time is converted to microseconds and used for both the cache
        // lookup and the request; for example, 2500 ms becomes 2500000.
        if (mediaInfo.getNeedNvsThumbnail()) {
            if (thumbnailHelper == null) {
                IconGeneratorWrapper iconGeneratorWrapper = new IconGeneratorWrapper(0);
                iconGeneratorWrapper.callback = this;
                thumbnailHelper = iconGeneratorWrapper;
            }
            ProcessInfo processInfo = mediaInfo.getProcessInfo();
            long startTimeUs = 1000 * (processInfo != null ? processInfo.getStartMs() : 0L);
            IconGeneratorWrapper iconGeneratorWrapper2 = thumbnailHelper;
            Bitmap iconFromCache = iconGeneratorWrapper2 != null ?
                    iconGeneratorWrapper2.getIconFromCache(mediaInfo.getLocalPath(), startTimeUs) : null;
            if (iconFromCache == null) {
                // Clears any bitmap left over from a recycled row while the icon is requested.
                ivIcon.setImageDrawable(null);
                IconGeneratorWrapper iconGeneratorWrapper3 = thumbnailHelper;
                if (iconGeneratorWrapper3 == null) {
                    return;
                }
                Long iconContextId = iconGeneratorWrapper3.getIcon(startTimeUs, mediaInfo.getLocalPath());
                if (iconContextId == null) {
                    return;
                }
                long iconCtxId = iconContextId.longValue();
                // Once the icon arrives, onIconReady refreshes this item by its position in items.
                this.pendingIcons.put(iconCtxId, mediaInfo);
            } else {
                ivIcon.setImageBitmap(iconFromCache);
            }

            // Items that reach this point show the delete button and never the download progress.
            ivDelete.setVisibility(View.VISIBLE);
            pbDownload.setVisibility(View.GONE);
            vProgressMask.setVisibility(View.GONE);
        } else {
            // Chooses the path: a prepared material uses extraInfo for transparent media and its
            // local path otherwise. A material not yet prepared shows the overlay at progress 0
            // and uses extraInfo. Media without a BaseMaterial use their own local path.
            Object stockInfo = mediaInfo.getStockInfo();
            BaseMaterial baseMaterial = null;
            if (stockInfo instanceof BaseMaterial) {
                baseMaterial = (BaseMaterial) stockInfo;
            }
            String filePath;
            if (baseMaterial != null) {
                if (baseMaterial.isPrepared()) {
                    pbDownload.setVisibility(View.GONE);
                    vProgressMask.setVisibility(View.GONE);
                    if (MediaEditUtils.isTransparentMedia(mediaInfo)) {
                        filePath = baseMaterial.getExtraInfo();
                    } else {
                        filePath = baseMaterial.getLocalPath();
                    }
                } else {
                    pbDownload.setVisibility(View.VISIBLE);
                    vProgressMask.setVisibility(View.VISIBLE);
                    pbDownload.setProgress(0);
                    filePath = baseMaterial.getExtraInfo();
                }
            } else {
                pbDownload.setVisibility(View.GONE);
                vProgressMask.setVisibility(View.GONE);
                filePath = mediaInfo.getLocalPath();
            }
            // Only a non-blank path gets a thumbnail, the accent number colour and a delete
            // button.
            if (filePath != null && !StringsKt.isBlank(filePath)) {
                if (tvNumber.getVisibility() == View.VISIBLE) {
                    tvNumber.setTextColor(tvNumber
                            .getContext()
                            .getColor(R.color.theme_color2));
                }
                ivDelete.setVisibility(View.VISIBLE);

                ProcessInfo processInfo = mediaInfo.getProcessInfo();
                // Start offset in microseconds. When it is positive, the Glide request carries it
                // as the frame time; otherwise it carries no frame time. Video loads at HIGH
                // priority and other media at IMMEDIATE.
                long time = 1000 * (processInfo != null ? processInfo.getStartMs() : 0L);
                RequestManager manager = this.requestManager;
                if (time > 0L) {
                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder)
                            manager.load(filePath)
                                    .apply(GlideTransformHolder.create()))
                            .placeholder(R.drawable.placeholder_effect))
                            .priority(
                                    mediaInfo.isVideo() ?
                                            Priority.HIGH :
                                            Priority.IMMEDIATE
                            ))
                            .apply(new RequestWrapper()
                                    .set(VideoFrameDecoder.FRAME_TIME, time))
                            .into(ivIcon);
                } else {
                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder)
                            manager.load(filePath)
                                    .apply(GlideTransformHolder.create()))
                            .placeholder(R.drawable.placeholder_effect))
                            .priority(
                                    mediaInfo.isVideo() ?
                                            Priority.HIGH :
                                            Priority.IMMEDIATE
                            ))
                            .into(ivIcon);
                }

                // Download state is hooked up only when the row's context is a LifecycleOwner.
                // With any other context it is skipped.
                LifecycleOwner viewLifecycleOwner = null;
                Context context = mediaItemBinding.getRoot().getContext();
                if (context instanceof LifecycleOwner) {
                    viewLifecycleOwner = (LifecycleOwner) context;
                }
                if (viewLifecycleOwner != null) {
                    if (baseMaterial != null) {
                        // The same owner is passed to k and then to e. e receives a
                        // DownloadProgressBinder for this row and material, wrapped in a
                        // CallbackWrapper.
                        androidx.lifecycle.m0_2 data = baseMaterial.getDownloadStateLiveData();
                        if (data != null) {
                            data.k(viewLifecycleOwner);
                        }
                    }
                    if (baseMaterial != null) {
                        androidx.lifecycle.m0_2 data = baseMaterial.getDownloadStateLiveData();
                        if (data != null) {
                            DownloadProgressBinder progressBinder = new DownloadProgressBinder(mediaItemBinding, baseMaterial);
                            data.e(viewLifecycleOwner, new CallbackWrapper(29, progressBinder));
                        }
                    }
                }
            } else if (this.isTemplate) {
                // Template item with no file yet: it shows the placeholder image, hides delete,
                // shows the duration and dims a visible number to 40% white.
                ivIcon.setImageResource(R.drawable.placeholder_template_media);
                ivDelete.setVisibility(View.GONE);
                tvDuration.setVisibility(View.VISIBLE);
                if (tvNumber.getVisibility() == View.VISIBLE) {
                    tvNumber.setTextColor(Color.parseColor("#66FFFFFF"));
                }
            }
        }
    }

    @Override
    public final void onIconReady(Bitmap bitmap, long timestamp, long callbackId) {
        // A null bitmap is dropped, and its request stays in pendingIcons.
        if (bitmap == null) {
            return;
        }
        // Removal here means each id refreshes its row at most once. Unknown ids are ignored, and
        // media no longer in items are skipped by the indexOf check.
        MediaInfo mediaInfo = this.pendingIcons.remove(callbackId);
        if (mediaInfo == null) {
            return;
        }
        int idx = this.items.indexOf(mediaInfo);
        if (idx != -1) {
            notifyItemChanged(idx, UnitValue.INSTANCE);
        }
    }
}
