/*
 * Recycler adapter for the album grid that draws three row kinds, chosen by each MediaInfo's media
 * type: a media tile, a search row and a no-results row. Media tiles bind the item and the view
 * model's selection state into the generated binding and wire the enlarge and item clicks. They
 * load a thumbnail through Glide or, when the media needs one, through an icon generator whose
 * asynchronous results arrive in onIconReady and refresh the row. The remaining methods decide
 * whether picked media can be used, showing a toast and logging an event when it can't.
 */
package com.synerix.android.mvmaker.mveditor.ui.video;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BaseListAdapter;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.util.StreamingContextProvider;
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils;
import com.synerix.android.mvmaker.mveditor.edit.pip.PipThumbnailLoader;
import com.synerix.android.mvmaker.mveditor.util.IconGeneratorWrapper;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.meicam.sdk.NvsIconGenerator;
import com.meicam.sdk.NvsStreamingContext;
import com.vidma.editor.R;
import core.UnitValue;
import app.databinding.MediaBaseBinding;
import app.databinding.MediaInfoBinding;
import app.databinding.MediaItemBinding6;
import app.databinding.MediaNameBinding;
import app.databinding.SingleTextBinding;
import holder.BindingHolder;
import imageload.GlideTransformHolder;
import strings.StringFormatter;
import app.reflect.ViewExtensions;

import java.util.LinkedHashMap;

public final class AlbumMediaAdapter extends BaseListAdapter implements NvsIconGenerator.IconCallback {
    /**
     * Background resource set on each media tile's divider in createBinding.
     */
    public final int itemBackgroundRes;
    public final RequestManager requestManager;
    public final NvsStreamingContext streamingContext;
    public final AlbumViewModel albumViewModel;
    /**
     * Outstanding icon-generator requests, keyed by the id that getIcon returns and mapped back to
     * the media that asked for them. Entries are removed in onIconReady.
     */
    public final LinkedHashMap<Long, MediaInfo> pendingIcons;
    /**
     * Set while the adapter is attached to a RecyclerView and cleared on detach, so it is null
     * before attachment and after removal.
     */
    public RecyclerView recyclerView;
    public int columnCount;
    public boolean pendingRefresh;
    /**
     * Created lazily by loadThumbnail on the first media that needs a generator thumbnail, with
     * this adapter as its callback.
     */
    public IconGeneratorWrapper thumbnailHelper;

    public AlbumMediaAdapter(RequestManager requestManager, AlbumViewModel albumViewModel,
                             int itemBackgroundRes) {
        this.requestManager = requestManager;
        this.albumViewModel = albumViewModel;
        this.itemBackgroundRes = itemBackgroundRes;
        this.pendingIcons = new LinkedHashMap<>();
        this.columnCount = 2;
        // Fetched once when the adapter is built, not on each bind.
        this.streamingContext = StreamingContextProvider.getStreamingContext();
    }

    /**
     * Returns true when the media can't be used, after logging the reason and showing a toast.
     */
    public static final boolean rejectInvalidMedia(AlbumMediaAdapter adapter, boolean isSupported, MediaInfo info,
                                                   View view) {
        // Starts as rejected. Only media that pass every check below clear it, and the checks run
        // in order: supported, then resolution, then duration.
        boolean rejected = true;
        if (!isSupported) {
            com.google.common.base.m_2.l0("dev_album_unsupported_media", new MediaTypeBundleLambda(info));
            Toast toast = Toast.makeText(view.getContext(), R.string.vidma_video_unsupported, Toast.LENGTH_LONG);
            toast.show();
        } else if (((Number) info.getResolution().getFirst()).intValue() > 0
                && ((Number) info.getResolution().getSecond()).intValue() > 0) {
            // Supported, and both resolution sides are positive. Durations from 1 to 99 ms count
            // as too short: 50 ms is refused, while 0 ms and 100 ms pass.
            long durationMs = info.getDurationMs();
            if (1L <= durationMs && durationMs < 100L) {
                com.google.common.base.m_2.l0("dev_no_duration_media_format", new EditEventLogger(info));
                Toast toast = Toast.makeText(view.getContext(), R.string.vidma_video_too_short, Toast.LENGTH_LONG);
                toast.show();
            } else {
                rejected = false;
            }
        } else {
            // Supported, but width or height is zero or negative, for example a 0x1080 resolution.
            com.google.common.base.m_2.l0("dev_no_resolution_media_format", new InvalidResolutionLogger(info));
            Toast toast = Toast.makeText(view.getContext(), R.string.vidma_video_invalid, Toast.LENGTH_LONG);
            toast.show();
        }
        return rejected;
    }

    @Override
    public final ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        // View types follow getItemViewType: 0 is a media tile, 1 a search row and 2 a no-results
        // row. Any other value throws, with the value in the message.
        if (viewType == 0) {
            MediaInfoBinding binding = (MediaInfoBinding) AdjustFragmentUtils.inflateBinding(parent, R.layout.layout_media_item, parent, false);
            binding.vDivider.setBackgroundResource(this.itemBackgroundRes);
            return binding;
        } else if (viewType == 1) {
            return DataBindingUtil.inflate(LayoutInflater
                    .from(parent.getContext()), R.layout.layout_media_search, parent, false);
        } else if (viewType == 2) {
            return DataBindingUtil.inflate(LayoutInflater
                    .from(parent.getContext()), R.layout.item_empty, parent, false);
        } else {
            throw new IllegalArgumentException(StringFormatter.concat("error viewType: ", viewType));
        }
    }

    @Override
    public final void bind(BindingHolder holder, Object item, int position) {
        ViewDataBinding binding = holder.binding;
        MediaInfo mediaInfo = (MediaInfo) item;
        // Media tile: the binding is cast to the MediaItemBinding6 implementation, and its fields
        // are written directly.
        if (binding instanceof MediaInfoBinding) {
            MediaInfoBinding mediaInfoBinding = (MediaInfoBinding) binding;
            MediaItemBinding6 mediaInfoBindingImpl = (MediaItemBinding6) mediaInfoBinding;
            mediaInfoBindingImpl.mediaInfo = mediaInfo;
            // Each bound variable sets its own dirty bit under the binding's lock (1 for the
            // media, 2 for the selection state below) and then notifies its property id and
            // requests a rebind. This is how the generated binding learns what to redraw.
            synchronized (mediaInfoBindingImpl) {
                mediaInfoBindingImpl.mDirtyFlags = 1L | mediaInfoBindingImpl.mDirtyFlags;
            }
            mediaInfoBindingImpl.notifyPropertyChanged(7);
            mediaInfoBindingImpl.requestRebind();
            mediaInfoBindingImpl.mSelectionState = albumViewModel.selectionState;
            synchronized (mediaInfoBindingImpl) {
                mediaInfoBindingImpl.mDirtyFlags |= 2L;
            }
            mediaInfoBindingImpl.notifyPropertyChanged(5);
            mediaInfoBindingImpl.requestRebind();
            ImageView ivIcon = mediaInfoBinding.ivIcon;
            String uuid = mediaInfo.getUuid();
            // The item's uuid becomes the icon's transition name, so a shared-element transition
            // can match this view.
            ViewCompat.setTransitionName(ivIcon, uuid);
            ImageView ivAction = mediaInfoBinding.ivAction;
            ivAction.setImageResource(R.drawable.media_btn_enlarge);
            ViewExtensions.setClickListener(ivAction, new IconClickListener(mediaInfoBinding, this));
            View root = mediaInfoBinding.getRoot();
            ViewExtensions.setClickListener(root, new MaterialItemClickListener(holder, mediaInfoBinding, this));
            ImageView imageView = mediaInfoBinding.ivIcon;
            // Media flagged for a generator thumbnail show the placeholder at once. loadThumbnail
            // replaces it only on a cache hit; otherwise onIconReady refreshes the row later.
            if (mediaInfo.getNeedNvsThumbnail()) {
                imageView.setImageResource(R.drawable.placeholder_effect);
                loadThumbnail(imageView, mediaInfo);
            } else {
                // Clears any bitmap left over from a recycled row before Glide loads the local
                // path with the placeholder and the shared transform.
                imageView.setImageDrawable(null);
                RequestBuilder request = (RequestBuilder) ((RequestBuilder) this.requestManager
                        .load(mediaInfo.getLocalPath())
                        .placeholder(R.drawable.placeholder_effect))
                        .apply(GlideTransformHolder.create());
                request.listener(new PipThumbnailLoader(mediaInfo, this, mediaInfoBinding, 1))
                        .into(imageView);
            }
        } else if (binding instanceof MediaBaseBinding) {
            // Search row: the binding is cast to MediaNameBinding, and tapping the row goes to a
            // RetryClickHandler for this adapter.
            MediaNameBinding mediaNameBinding = (MediaNameBinding) binding;
            mediaNameBinding.mediaInfo = mediaInfo;
            synchronized (mediaNameBinding) {
                mediaNameBinding.dirtyFlags = 1L | mediaNameBinding.dirtyFlags;
            }
            mediaNameBinding.notifyPropertyChanged(7);
            mediaNameBinding.requestRebind();
            View root2 = binding.getRoot();
            ViewExtensions.setClickListener(root2, new RetryClickHandler(this));
        } else if (binding instanceof SingleTextBinding) {
            ((SingleTextBinding) binding).textView.setText(binding.getRoot().getResources().getString(R.string.vidma_no_media_found));
        } else {
            // Any binding class other than the three handled above is refused.
            throw new IllegalArgumentException("not implement yet");
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // getOrNull returns null for a position outside items, so such positions fall through to
        // type 0. Media type 6 maps to the search row and type 7 to the no-results row; for
        // example, a list holding one type-7 item shows only the no-media text.
        MediaInfo mediaInfo = (MediaInfo) kotlin.collections.CollectionsKt.getOrNull(this.items, position);
        if (mediaInfo != null && mediaInfo.getMediaType() == 6) {
            return 1;
        }
        MediaInfo mediaInfo2 = (MediaInfo) kotlin.collections.CollectionsKt.getOrNull(this.items, position);
        if (mediaInfo2 != null && mediaInfo2.getMediaType() == 7) {
            return 2;
        }
        return 0;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    @Override
    public final void onIconReady(Bitmap bitmap, long timestamp, long callbackId) {
        // A null bitmap is dropped and its request stays in pendingIcons, so the row keeps its
        // placeholder.
        if (bitmap == null) {
            return;
        }
        // Because the entry is removed here, each generated icon refreshes its row at most once,
        // and ids not issued by this adapter are ignored.
        MediaInfo mediaInfo = pendingIcons.remove(callbackId);
        if (mediaInfo == null) {
            return;
        }
        // indexOf depends on MediaInfo equality, and media no longer in items get no refresh. Unit
        // is passed as the change payload.
        int idx = this.items.indexOf(mediaInfo);
        if (idx != -1) {
            notifyItemChanged(idx, UnitValue.INSTANCE);
        }
    }

    public final void loadThumbnail(ImageView imageView, MediaInfo mediaInfo) {
        Bitmap bitmap;
        // Lazy setup, so an adapter that never binds a generator thumbnail never builds the
        // wrapper.
        if (this.thumbnailHelper == null) {
            IconGeneratorWrapper iconGeneratorWrapper = new IconGeneratorWrapper(0);
            iconGeneratorWrapper.callback = this;
            this.thumbnailHelper = iconGeneratorWrapper;
        }
        IconGeneratorWrapper iconGeneratorWrapper2 = this.thumbnailHelper;
        if (iconGeneratorWrapper2 != null) {
            // The cache is read at time 0, the same path and time used for the request below.
            bitmap = iconGeneratorWrapper2.getIconFromCache(mediaInfo.getLocalPath(), 0L);
        } else {
            bitmap = null;
        }
        if (bitmap == null) {
            IconGeneratorWrapper iconGeneratorWrapper3 = this.thumbnailHelper;
            if (iconGeneratorWrapper3 == null) {
                return;
            }
            // A null id means no request was started, so nothing is tracked.
            Long iconContextId = iconGeneratorWrapper3.getIcon(0L, mediaInfo.getLocalPath());
            if (iconContextId == null) {
                return;
            }
            long iconCtxId = iconContextId.longValue();
            // The image view is not kept. When the icon arrives, onIconReady refreshes the row by
            // its position in items instead.
            this.pendingIcons.put(iconCtxId, mediaInfo);
            return;
        }
        imageView.setImageBitmap(bitmap);
    }

    /**
     * Before a video's preview: its format is read again when its resolution is unknown; true when
     * the file can be read.
     */
    public final boolean loadClipThumbnail(View view, MediaInfo mediaInfo) {
        return com.synerix.android.mvmaker.mveditor.data.MediaRepository.updateFormatSilently(
                StreamingContextProvider.getStreamingContext(), mediaInfo);
    }

    /** The same for media without a duration (images): true when the file can be read. */
    public final boolean loadClipFrame(View view, MediaInfo mediaInfo) {
        return com.synerix.android.mvmaker.mveditor.data.MediaRepository.updateFormatSilently(
                StreamingContextProvider.getStreamingContext(), mediaInfo);
    }

    /**
     * A media that can't be read (ok false, or no resolution) is refused with a message; true then,
     * so no preview opens.
     */
    public final boolean validateMedia(boolean ok, MediaInfo mediaInfo, View view) {
        // Both resolution sides must be positive. For example, ok with 1920x1080 passes, while ok
        // with 0x0 still shows the short toast and returns true.
        if (ok && mediaInfo.getResolution().getFirst() > 0 && mediaInfo.getResolution().getSecond() > 0) {
            return false;
        }
        Toast.makeText(view.getContext(), R.string.vidma_video_invalid, Toast.LENGTH_SHORT).show();
        return true;
    }

    /** rejectInvalidMedia (unsupported, no resolution, too short) under the name the item selection check uses. */
    public final boolean handleMediaCheckResult(boolean ok, MediaInfo mediaInfo, View view) {
        return rejectInvalidMedia(this, ok, mediaInfo, view);
    }
}
