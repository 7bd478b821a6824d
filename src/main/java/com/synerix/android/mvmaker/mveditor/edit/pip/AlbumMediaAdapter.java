/*
 * Binds MediaInfo items into album rows showing a selection frame, a duration label for videos, a
 * click listener and a thumbnail. Thumbnails take one of three paths: media types 8 and 9 show a
 * fixed album drawable through Glide, items needing an Nvs thumbnail go through a lazily created
 * IconGeneratorWrapper, and the rest load their local file through Glide. Nvs icons are matched
 * back to their item through pendingMediaByIconId, and onIconReady rebinds that row so the next
 * bind finds the icon in cache. refreshSelection keeps each item's selected flag in step with
 * albumViewModel.selectedPipUuid.
 */
package com.synerix.android.mvmaker.mveditor.edit.pip;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import adapter.BindingListAdapter;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.meishe.util.StreamingContextProvider;
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils;
import com.synerix.android.mvmaker.mveditor.ui.video.AlbumViewModel;
import com.synerix.android.mvmaker.mveditor.util.IconGeneratorWrapper;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.makeramen.roundedimageview.RoundedImageView;
import com.meicam.sdk.NvsIconGenerator;
import com.meicam.sdk.NvsStreamingContext;
import com.vidma.editor.R;
import app.reflect.ViewExtensions;
import holder.BindingHolder;
import imageload.GlideTransformHolder;
import app.databinding.RoundedItemBinding3;
import core.UnitValue;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class AlbumMediaAdapter extends BindingListAdapter implements NvsIconGenerator.IconCallback {

    public final androidx.fragment.app.FragmentActivity fragmentActivity;

    public final com.bumptech.glide.RequestManager requestManager;

    public final AlbumViewModel albumViewModel;

    /**
     * Maps the Long id returned by getIcon to the MediaInfo awaiting it; an entry leaves only when
     * onIconReady receives a non-null bitmap for that id.
     */
    public final LinkedHashMap pendingMediaByIconId;

    /**
     * Null until the first loadThumbnail call creates it with this adapter as its callback.
     */
    public IconGeneratorWrapper iconGenerator;

    public final NvsStreamingContext streamingContext;

    public AlbumMediaAdapter(androidx.fragment.app.FragmentActivity fragmentActivity, com.bumptech.glide.RequestManager requestManager, AlbumViewModel albumViewModel) {
        Intrinsics.checkNotNullParameter(albumViewModel, "albumViewModel");
        this.fragmentActivity = fragmentActivity;
        this.requestManager = requestManager;
        this.albumViewModel = albumViewModel;
        pendingMediaByIconId = new LinkedHashMap();
        streamingContext = StreamingContextProvider.getStreamingContext();
    }

    @Override
    public void bind(BindingHolder bindingHolder, Object obj, int position) {
        final MediaInfo mediaInfo = (MediaInfo) obj;
        Intrinsics.checkNotNullParameter(bindingHolder, "holder");
        Intrinsics.checkNotNullParameter(mediaInfo, "item");
        androidx.databinding.ViewDataBinding binding = bindingHolder.binding;
        // Any other binding type throws, so the layout inflated in createBinding must yield
        // RoundedItemBinding3.
        if (!(binding instanceof RoundedItemBinding3)) {
            throw new IllegalArgumentException("not implement yet");
        }
        RoundedItemBinding3 itemBinding = (RoundedItemBinding3) binding;
        View vFrame = itemBinding.vFrame;
        // 0 and 8 are View.VISIBLE and View.GONE, so the frame appears only on the selected item.
        vFrame.setVisibility(mediaInfo.getSelected() ? 0 : 8);
        if (mediaInfo.isVideo()) {
            TextView tvDuration = itemBinding.tvDuration;
            tvDuration.setVisibility(View.VISIBLE);
            tvDuration.setText(mediaInfo.getDurationDesc());
        } else {
            itemBinding.tvDuration.setVisibility(View.GONE);
        }
        View root = itemBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ViewExtensions.setOnClick(root, new PipItemClickListener(bindingHolder, this));
        // Types 8 and 9 also report view type 1 in getItemViewType.
        if (mediaInfo.getMediaType() == 8 || mediaInfo.getMediaType() == 9) {
            this.requestManager.load(R.drawable.ic_pip_album).placeholder(R.drawable.ic_vidma_default).apply(GlideTransformHolder.create()).into(itemBinding.ivAvatar);
            return;
        } else if (mediaInfo.getNeedNvsThumbnail()) {
            // The placeholder goes in first so a recycled row never shows its previous image while
            // the Nvs icon is pending; a cache hit in loadThumbnail overwrites it at once.
            itemBinding.ivAvatar.setImageResource(R.drawable.ic_vidma_default);
            RoundedImageView ivAvatar = itemBinding.ivAvatar;
            loadThumbnail(ivAvatar, mediaInfo);
            return;
        }
        // Glide path for all other media, with PipThumbnailLoader receiving the load result along
        // with the item and its binding.
        this.requestManager.load(mediaInfo.getLocalPath()).placeholder(R.drawable.ic_vidma_default).apply(GlideTransformHolder.create()).listener(new PipThumbnailLoader(mediaInfo, this, itemBinding, 0)).into(itemBinding.ivAvatar);
    }

    @Override
    public androidx.databinding.ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        // The same album_media_item layout is inflated for every viewType, so types 0 and 1 differ
        // only in bind.
        androidx.databinding.ViewDataBinding binding = (androidx.databinding.ViewDataBinding) AdjustFragmentUtils.inflateBindingChecked(parent, "parent", R.layout.album_media_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    public final void loadThumbnail(RoundedImageView imageView, MediaInfo mediaInfo) {
        Bitmap iconFromCache;
        // Created on first use; later calls reuse the same generator.
        if (iconGenerator == null) {
            IconGeneratorWrapper iconGeneratorWrapper = new IconGeneratorWrapper(0);
            iconGeneratorWrapper.callback = this;
            iconGenerator = iconGeneratorWrapper;
        }
        IconGeneratorWrapper iconGenerator = this.iconGenerator;
        if (iconGenerator != null) {
            // The cache is checked at time 0 of the local file; a hit is shown immediately and no
            // id is recorded.
            iconFromCache = iconGenerator.getIconFromCache(mediaInfo.getLocalPath(), 0L);
        } else {
            iconFromCache = null;
        }
        if (iconFromCache != null) {
            imageView.setImageBitmap(iconFromCache);
            return;
        }
        IconGeneratorWrapper iconGenerator2 = this.iconGenerator;
        if (iconGenerator2 != null) {
            // A non-null id is remembered so onIconReady can find this item; a null id records
            // nothing and the row keeps its placeholder.
            Long icon = iconGenerator2.getIcon(0L, mediaInfo.getLocalPath());
            if (icon != null) {
                Long iconId = Long.valueOf(icon.longValue());
                pendingMediaByIconId.put(iconId, mediaInfo);
            }
        }
    }

    /**
     * Walks all items and notifies only rows whose selected flag changes; for example moving
     * selection from item 2 to item 5 sends exactly two notifyItemChanged calls, each with a
     * UnitValue payload.
     */
    public final void refreshSelection() {
        Iterator it = items.iterator();
        int index = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int nextIndex = index + 1;
            // Guards against the index wrapping negative past Integer.MAX_VALUE items.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            MediaInfo mediaInfo = (MediaInfo) next;
            if (Intrinsics.areEqual(mediaInfo.getUuid(), albumViewModel.selectedPipUuid)) {
                if (!mediaInfo.getSelected()) {
                    mediaInfo.setSelected(true);
                    notifyItemChanged(index, UnitValue.INSTANCE);
                }
            } else if (mediaInfo.getSelected()) {
                mediaInfo.setSelected(false);
                notifyItemChanged(index, UnitValue.INSTANCE);
            }
            index = nextIndex;
        }
    }

    @Override
    public int getItemViewType(int position) {
        MediaInfo mediaInfo = (MediaInfo) kotlin.collections.CollectionsKt.getOrNull(items, position);
        // Positions outside the list fall back to view type 0.
        if (mediaInfo == null) {
            return 0;
        }
        return (mediaInfo.getMediaType() == 8 || mediaInfo.getMediaType() == 9) ? 1 : 0;
    }

    @Override
    public void onIconReady(Bitmap bitmap, long timestamp, long iconId) {
        // A null bitmap returns before removal, so the id stays in the map.
        if (bitmap == null) {
            return;
        }
        MediaInfo mediaInfo = (MediaInfo) pendingMediaByIconId.remove(iconId);
        if (mediaInfo == null) {
            return;
        }
        // indexOf finds the item by equals; if it has left the list no row is notified, though the
        // map entry is already gone.
        int idx = items.indexOf(mediaInfo);
        if (idx != -1) {
            notifyItemChanged(idx, UnitValue.INSTANCE);
        }
    }

    /** The album's media, in list order. */
    public final java.util.List<MediaInfo> getMediaList() {
        return (java.util.List<MediaInfo>) items;
    }
}
