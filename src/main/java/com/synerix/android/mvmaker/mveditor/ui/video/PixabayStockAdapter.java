/*
 * Feeds a staggered grid of stock media, where each row is a MediaInfo whose media type is also
 * its view type. Type 4 is a logo header, type 5 a full-width loading footer and any other type a
 * stock card. Binding a card wires its two click handlers and loads a thumbnail through Glide,
 * from the material's local file once it is prepared or from its extra info otherwise. The adapter
 * keeps one loading row that updateLoadingItem appends or removes. It tracks the attached
 * RecyclerView so refreshSelectedItems can redraw only visible rows, and registers scrollListener
 * only while attached.
 */
package com.synerix.android.mvmaker.mveditor.ui.video;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.recyclerview.widget.ListScrollListener;

import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.mvmaker.mveditor.edit.animation.ActionClickListener;
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils;
import com.synerix.android.mvmaker.mveditor.material.bean.ImageMaterial;
import com.synerix.android.mvmaker.mveditor.material.bean.VideoMaterial;
import com.synerix.android.mvmaker.mveditor.util.ViewUtils;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

import adapter.BaseListAdapter;
import core.UnitValue;
import app.databinding.ImageViewBinding;
import app.databinding.PixabayLoadingBinding;
import app.databinding.StockItemBinding;
import app.databinding.StockItemBindingImpl;
import app.reflect.ViewExtensions;
import functions.Block0;
import imageload.GlideTransformHolder;
import holder.BindingHolder;

import java.util.ArrayList;
import java.util.UUID;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class PixabayStockAdapter extends BaseListAdapter {
    public final RequestManager glideManager;
    public final AlbumViewModel viewModel;
    /**
     * A single placeholder row with a random id and media type 5, so getItemViewType maps it to
     * the loading footer; updateLoadingItem finds it in dataList with indexOf.
     */
    public final MediaInfo loadingItem;
    /**
     * Registered in onAttachedToRecyclerView and removed again in onDetachedFromRecyclerView.
     */
    public final ListScrollListener scrollListener;
    public final Block0 onItemClick;
    /**
     * Background given to every new stock card's container in createBinding.
     */
    public final int placeholderRes;
    public boolean loaded;
    /**
     * Set only while the adapter is attached and null otherwise, which makes refreshSelectedItems
     * do nothing.
     */
    public RecyclerView recyclerView;

    public PixabayStockAdapter(RequestManager glideManager, AlbumViewModel viewModel, Block0 onItemClick) {
        super();
        this.glideManager = glideManager;
        this.viewModel = viewModel;
        this.placeholderRes = R.drawable.bg_media_item_selected_gray;
        this.onItemClick = onItemClick;
        MediaInfo loadingItem = new MediaInfo();
        loadingItem.setId(UUID.randomUUID().hashCode());
        loadingItem.setMediaType(5);
        this.loadingItem = loadingItem;
        this.scrollListener = new ListScrollListener(this, 5);
    }

    @Override
    public final void bind(BindingHolder holder, Object item, int position) {
        MediaInfo mediaInfo = (MediaInfo) item;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(mediaInfo, "item");
        ViewDataBinding binding = holder.binding;
        // The logo header gets its image and its OpenPixabayClickListener on every bind.
        if (binding instanceof ImageViewBinding) {
            ImageViewBinding imageViewBinding = (ImageViewBinding) binding;
            ImageView ivLogo = imageViewBinding.ivLogo;
            Intrinsics.checkNotNullExpressionValue(ivLogo, "ivLogo");
            ViewUtils.loadImage(ivLogo, R.drawable.image_pixbay_ad, 0L, null, 14);
            View root = imageViewBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            ViewExtensions.setOnClick(root, new OpenPixabayClickListener(this));
        } else if (binding instanceof StockItemBinding) {
            StockItemBinding stockItemBinding = (StockItemBinding) binding;
            // Generated binding setters written out: store the variable, mark it dirty, notify and rebind.
            StockItemBindingImpl bindingImpl = (StockItemBindingImpl) stockItemBinding;
            // The item and the first-run flag are stored one after the other, each marking its own
            // dirty flag, before requestRebind schedules the binding update.
            bindingImpl.mItem = mediaInfo;
            synchronized (bindingImpl) {
                bindingImpl.mDirtyFlags |= 1L;
            }
            bindingImpl.notifyPropertyChanged(7);
            bindingImpl.requestRebind();
            // isFirstRun is copied from the view model on each bind, so a rebound card picks up
            // its current value.
            bindingImpl.mIsFirstRun = this.viewModel.isFirstRun;
            synchronized (bindingImpl) {
                bindingImpl.mDirtyFlags |= 2L;
            }
            bindingImpl.notifyPropertyChanged(5);
            bindingImpl.requestRebind();
            ImageView ivPreview = stockItemBinding.ivPreview;
            Intrinsics.checkNotNullExpressionValue(ivPreview, "ivPreview");
            // The preview image and the rest of the card get separate click handlers.
            ViewExtensions.setOnClick(ivPreview, new MediaInfoClickLambda(binding, this));
            stockItemBinding.getRoot().setOnClickListener(new ActionClickListener(14, holder, binding, this));
            String localPath;
            Object stockInfo = mediaInfo.getStockInfo();
            // When a stock material is attached, a prepared one supplies its local path and an
            // unprepared one its extra info. Any other stock info falls back to the media's own
            // local path.
            if (stockInfo instanceof VideoMaterial) {
                stockInfo = mediaInfo.getStockInfo();
                VideoMaterial videoMaterial;
                if (stockInfo instanceof VideoMaterial) {
                    videoMaterial = (VideoMaterial) stockInfo;
                } else {
                    videoMaterial = null;
                }
                if (videoMaterial != null) {
                    if (videoMaterial.isPrepared()) {
                        localPath = videoMaterial.getLocalPath();
                    } else {
                        localPath = videoMaterial.getExtraInfo();
                    }
                } else {
                    localPath = null;
                }
            } else if (stockInfo instanceof ImageMaterial) {
                stockInfo = mediaInfo.getStockInfo();
                ImageMaterial imageMaterial;
                if (stockInfo instanceof ImageMaterial) {
                    imageMaterial = (ImageMaterial) stockInfo;
                } else {
                    imageMaterial = null;
                }
                if (imageMaterial != null) {
                    if (imageMaterial.isPrepared()) {
                        localPath = imageMaterial.getLocalPath();
                    } else {
                        localPath = imageMaterial.getExtraInfo();
                    }
                } else {
                    localPath = null;
                }
            } else {
                localPath = mediaInfo.getLocalPath();
            }

            // A null path, or one that isBlank accepts, makes no request for ivThumb.
            if (localPath != null && !StringsKt.isBlank(localPath)) {
                // Videos load at HIGH and images at IMMEDIATE priority, so image thumbnails go
                // ahead of video ones in Glide's queue. placeholder_effect shows until the load
                // finishes.
                RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) glideManager.load(localPath).apply(GlideTransformHolder.options())).placeholder(R.drawable.placeholder_effect)).priority(mediaInfo.isVideo() ? Priority.HIGH : Priority.IMMEDIATE);
                requestBuilder.into(stockItemBinding.ivThumb);
            }
        }
    }

    @Override
    public final ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ViewDataBinding binding;
        // View types follow getItemViewType: 4 inflates the logo header, 5 the loading footer, and
        // anything else a stock card.
        if (viewType != 4) {
            if (viewType != 5) {
                binding = AdjustFragmentUtils.inflate(parent, R.layout.layout_stock_item, parent, false);
                ((StockItemBinding) binding).clContainer.setBackgroundResource(this.placeholderRes);
                Intrinsics.checkNotNull(binding);
            } else {
                binding = (PixabayLoadingBinding) AdjustFragmentUtils.inflate(parent, R.layout.layout_pixabay_loading, parent, false);
                View root = binding.getRoot();
                // The header and footer use match-parent width, wrap-content height and full span,
                // so they stretch across every column of the staggered grid instead of filling one
                // cell.
                StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(-1, -2);
                layoutParams.setFullSpan(true);
                root.setLayoutParams(layoutParams);
            }
        } else {
            binding = (ImageViewBinding) AdjustFragmentUtils.inflate(parent, R.layout.layout_pixabay_logo, parent, false);
            View root = binding.getRoot();
            StaggeredGridLayoutManager.LayoutParams logoLayoutParams = new StaggeredGridLayoutManager.LayoutParams(-1, -2);
            logoLayoutParams.setFullSpan(true);
            root.setLayoutParams(logoLayoutParams);
        }
        return binding;
    }

    /** A new result replaces the rows shown. */
    public final void submitItems(java.util.List list) {
        setItems(list);
    }

    public final void updateLoadingItem(boolean loading) {
        ArrayList dataList = this.dataList;
        // An empty list never gets a loading row, so the footer only appears under existing
        // results. Adding is skipped when the row is already present, and removing is skipped when
        // it is absent, so repeated calls with the same flag change nothing.
        if (!dataList.isEmpty()) {
            MediaInfo loadingItem = this.loadingItem;
            if (loading) {
                if (dataList.indexOf(loadingItem) == -1) {
                    // The old size is the index the row takes after add; with 20 items, it is
                    // inserted at 20.
                    int insertIndex = dataList.size();
                    dataList.add(loadingItem);
                    this.notifyItemInserted(insertIndex);
                }
            } else {
                int removeIndex = dataList.indexOf(loadingItem);
                if (removeIndex != -1) {
                    dataList.remove(removeIndex);
                    this.notifyItemRemoved(removeIndex);
                }
            }
        }
    }

    /**
     * Redraws, with a UnitValue payload, only the visible rows that are selected or equal to
     * mediaInfo. It does nothing when the list is empty or the attached list has no staggered grid
     * manager.
     */
    public final void refreshSelectedItems(MediaInfo mediaInfo) {
        ArrayList dataList = this.dataList;
        if (!dataList.isEmpty()) {
            RecyclerView attachedView = this.recyclerView;
            RecyclerView.LayoutManager layoutManager;
            if (attachedView != null) {
                layoutManager = attachedView.getLayoutManager();
            } else {
                layoutManager = null;
            }
            StaggeredGridLayoutManager staggeredGridLayoutManager;
            if (layoutManager instanceof StaggeredGridLayoutManager) {
                staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            } else {
                staggeredGridLayoutManager = null;
            }

            if (staggeredGridLayoutManager != null) {
                // The range starts at the first visible entry and ends at the last visible one. A
                // missing entry becomes -1.
                int[] positions = staggeredGridLayoutManager.findFirstVisibleItemPositions(null);
                // The first span's value is taken as the start of the range.
                Integer firstPosition = ArraysKt.firstOrNull(positions);
                int noPosition = -1;
                int firstItemIndex;
                if (firstPosition != null) {
                    firstItemIndex = firstPosition;
                } else {
                    firstItemIndex = noPosition;
                }
                positions = staggeredGridLayoutManager.findLastVisibleItemPositions(null);
                Integer lastPosition;
                if (positions.length == 0) {
                    lastPosition = null;
                } else {
                    // The last span's value is taken as the end of the range.
                    lastPosition = positions[positions.length - 1];
                }
                int lastItemIndex;
                if (lastPosition != null) {
                    lastItemIndex = lastPosition;
                } else {
                    lastItemIndex = -1;
                }
                // Missing ends widen to the whole list, and the end is clamped to the last index.
                // For example, first 4 and last 30 with 25 items refreshes rows 4 to 24.
                if (firstItemIndex == -1) {
                    firstItemIndex = 0;
                }
                if (lastItemIndex == noPosition) {
                    lastItemIndex = dataList.size() - 1;
                }
                if (dataList.size() - 1 <= lastItemIndex) {
                    lastItemIndex = dataList.size() - 1;
                }
                if (firstItemIndex <= lastItemIndex) {

                    for (; firstItemIndex <= lastItemIndex; ++firstItemIndex) {
                        MediaInfo visibleItem = (MediaInfo) CollectionsKt.getOrNull(dataList, firstItemIndex);
                        // A null row stops the scan at once, and the rows after it are not
                        // checked.
                        if (visibleItem == null) {
                            return;
                        }

                        // Matching by equality as well as by the selected flag also refreshes a
                        // media that was just deselected.
                        if (visibleItem.getSelected() || Intrinsics.areEqual(visibleItem, mediaInfo)) {
                            this.notifyItemChanged(firstItemIndex, UnitValue.INSTANCE);
                        }
                    }
                }
            }
        }
    }


    @Override
    public final int getItemViewType(int position) {
        // The media type doubles as the view type, so createBinding's cases 4 and 5 depend on
        // items carrying those types.
        MediaInfo mediaInfo = (MediaInfo) dataList.get(position);
        return mediaInfo.getMediaType();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        // The listener is added once per attach and removed on detach, which keeps one
        // registration per attached list.
        recyclerView.addOnScrollListener(scrollListener);
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnScrollListener(scrollListener);
        // Cleared so refreshSelectedItems no longer reaches into a detached list.
        this.recyclerView = null;
    }
}
