/*
 * Binds stock media items into cards and reports which cards users fully see. Each bind feeds the
 * item and the view model's selection into the data binding, then sets the VIP and new badges. It
 * also sets the image ratio from the item's size string and loads the cover through Glide. The
 * adapter keeps the RecyclerView it is attached to, so reportItemShowEvent can find completely
 * visible cards. That method logs a show event once per item name, tracked in reportedNames.
 */
package com.synerix.android.mvmaker.mveditor.ui.video;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.mvmaker.base.AppSettings;
import com.synerix.android.mvmaker.mveditor.edit.animation.ActionClickListener;
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustFragmentUtils;
import com.synerix.android.mvmaker.mveditor.material.bean.VidmaStockMaterial;
import com.google.common.base.m_2;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;
import adapter.BindingListAdapter;
import app.databinding.ItemMediaIconBinding;
import app.databinding.MediaItemBinding;
import holder.BindingHolder;
import app.reflect.ViewExtensions;
import app.template2.TemplateCache;
import app.template2.TemplateCategoryCache;
import app.util.CommonUtils;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class VidmaMediaItemAdapter extends BindingListAdapter {
    public boolean attached;
    public final com.bumptech.glide.RequestManager requestManager;
    /**
     * Overlay drawable applied to every card when its holder is created, not on each bind.
     */
    public final int selectedBackground;
    /**
     * Set on attach and cleared on detach. While it is null, reportItemShowEvent does nothing.
     */
    public RecyclerView recyclerView;
    public final AlbumViewModel albumViewModel;
    public final ArrayList shownItems;
    /**
     * Names already reported as shown, with the item name as both key and value. Entries are never
     * removed here, so each name is reported at most once per adapter instance.
     */
    public final LinkedHashMap reportedNames;
    /** The view model and list of names picked here, under the names the item click reads. */
    public final AlbumViewModel viewModel;
    /**
     * This is the same list object as shownItems, so a write through either name is seen through
     * both.
     */
    public final ArrayList addedNames;
    /** Set by the item click: whether the tapped item sits clear of the bottom panel. */
    public boolean loaded;

    public VidmaMediaItemAdapter(com.bumptech.glide.RequestManager requestManager, AlbumViewModel albumViewModel) {
        this.requestManager = requestManager;
        this.albumViewModel = albumViewModel;
        this.selectedBackground = R.drawable.bg_media_item_selected_gray;
        this.shownItems = new ArrayList();
        this.reportedNames = new LinkedHashMap();
        // viewModel and albumViewModel refer to one object.
        this.viewModel = albumViewModel;
        this.addedNames = this.shownItems;
    }

    /**
     * Logs a show event for each item whose card is completely on screen and whose name has not
     * been reported yet. The scan runs from the smallest first-completely-visible position to the
     * largest last-completely-visible position across all spans. For example, first positions [4,
     * 5] and last positions [9, -1] give the range 4 to 9. Nothing happens without a
     * StaggeredGridLayoutManager, or when no span has a completely visible item.
     */
    public static void reportItemShowEvent(VidmaMediaItemAdapter vidmaMediaItemAdapter) {
        RecyclerView recyclerView = vidmaMediaItemAdapter.recyclerView;
        Comparable comparable = null;
        RecyclerView.LayoutManager layoutManager = recyclerView != null ? recyclerView.getLayoutManager() : null;
        StaggeredGridLayoutManager staggeredGridLayoutManager = null;
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
        }
        if (staggeredGridLayoutManager != null) {
            // Negative entries of the first completely visible positions are dropped before the
            // start of the range is taken from what remains.
            int[] iArrJ = staggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(null);
            ArrayList arrayList = new ArrayList();
            for (int i2 : iArrJ) {
                if (i2 >= 0) {
                    arrayList.add(Integer.valueOf(i2));
                }
            }
            Integer num3 = CollectionsKt.minOrNull((Iterable<Integer>) arrayList);
            if (num3 != null) {
                int iIntValue = num3.intValue();
                // One candidate position per span: the last completely visible item of each span.
                int[] iArr = staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(null);
                int spanCount = iArr.length;
                ArrayList arrayList2 = new ArrayList();
                for (int i4 = 0; i4 < spanCount; i4++) {
                    int i5 = iArr[i4];
                    if (i5 >= 0) {
                        arrayList2.add(Integer.valueOf(i5));
                    }
                }
                // largest position found over all spans
                Iterator it = arrayList2.iterator();
                if (it.hasNext()) {
                    comparable = (Comparable) it.next();
                    while (it.hasNext()) {
                        Comparable next = (Comparable) it.next();
                        if (comparable.compareTo(next) < 0) {
                            comparable = next;
                        }
                    }
                }
                Integer num4 = (Integer) comparable;
                if (num4 != null) {
                    int iIntValue2 = num4.intValue();
                    // A view inside the range can still be only partly visible within its own
                    // span, so each position is checked again.
                    for (int i6 = iIntValue; i6 <= iIntValue2; i6++) {
                        // Positions with no laid-out view return null and are skipped.
                        View viewFindViewByPosition = staggeredGridLayoutManager.findViewByPosition(i6);
                        if (viewFindViewByPosition != null) {
                            // With completelyVisible true and no end-point inclusion, this is true
                            // only for views lying fully inside the visible area.
                            if (staggeredGridLayoutManager.isViewPartiallyVisible(viewFindViewByPosition, true, false)) {
                                // getOrNull returns null for a position past the end of items, so
                                // a list that shrank since layout does not throw.
                                MediaInfo mediaInfo = (MediaInfo) CollectionsKt.getOrNull(vidmaMediaItemAdapter.items, i6);
                                if (mediaInfo != null) {
                                    LinkedHashMap linkedHashMap = vidmaMediaItemAdapter.reportedNames;
                                    // Checking the name before inserting keeps one event per name,
                                    // even when the same card stays in view through many scans.
                                    if (!linkedHashMap.containsKey(mediaInfo.getName())) {
                                        linkedHashMap.put(mediaInfo.getName(), mediaInfo.getName());
                                        m_2.l0("ve_3_stock_vidma_res_show", new MediaIdVipBundleLambda(mediaInfo));
                                    }
                                }
                            } else if (CommonUtils.isLevelEnabled(4)) {
                                // A card that is not fully visible is only written to the debug
                                // log, and only when level 4 is enabled and debug output is on.
                                String string = a0.a_2.A("method->reportItemShowEvent view is partially index: ", i6,
                                        "VidmaMediaItemAdapter");
                                if (CommonUtils.debugEnabled) {
                                    LogHelper.info("VidmaMediaItemAdapter", string);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills one card for the item at position i. Each binding variable is set with its own dirty
     * bit and property notification, then a rebind is requested. This makes the layout expressions
     * that use the variable run again.
     */
    @Override
    // app.adapter.BindingListAdapter
    public final void bind(BindingHolder bindingHolder, Object obj, int i) {
        MediaInfo mediaInfo = (MediaInfo) obj;
        Intrinsics.checkNotNullParameter(bindingHolder, "holder");
        Intrinsics.checkNotNullParameter(mediaInfo, "item");
        MediaItemBinding mediaItemBinding = (MediaItemBinding) bindingHolder.binding;
        ItemMediaIconBinding itemMediaIconBinding = (ItemMediaIconBinding) mediaItemBinding;
        itemMediaIconBinding.mediaInfo = mediaInfo;
        synchronized (itemMediaIconBinding) {
            itemMediaIconBinding.mDirtyFlags |= 1L;
        }
        itemMediaIconBinding.notifyPropertyChanged(7);
        itemMediaIconBinding.requestRebind();
        // Every card receives the same selectedItems reference from the view model.
        itemMediaIconBinding.selected = this.albumViewModel.selectedItems;
        synchronized (itemMediaIconBinding) {
            itemMediaIconBinding.mDirtyFlags |= 2L;
        }
        itemMediaIconBinding.notifyPropertyChanged(5);
        itemMediaIconBinding.requestRebind();
        // The try badge image is chosen only for VIP stock. For other items the image is left as
        // it was, and the view is hidden below.
        if (mediaInfo.isVipStock()) {
            AppSettings appSettings = AppSettings.INSTANCE;
            // Non-premium users get the try image when the g0 check on the item passes. Premium
            // users, and items that fail it, get the unlocked image.
            if (!AppSettings.isPremium() && com.bumptech.glide.c_2.g0(mediaInfo)) {
                mediaItemBinding.ivTry.setImageResource(R.drawable.vip_asset_try);
            } else {
                mediaItemBinding.ivTry.setImageResource(R.drawable.resource_vip_unlocked);
            }
        }
        View viewIvTry = mediaItemBinding.ivTry;
        Intrinsics.checkNotNullExpressionValue(viewIvTry, "ivTry");
        // 0 is View.VISIBLE and 8 is View.GONE, so the badge takes no space for non-VIP items.
        viewIvTry.setVisibility(mediaInfo.isVipStock() ? 0 : 8);
        View viewIvNew = mediaItemBinding.ivNew;
        Intrinsics.checkNotNullExpressionValue(viewIvNew, "ivNew");
        og.o_2 lazy = TemplateCache.categoryPrefs;
        int resourceId = mediaInfo.getResourceId();
        TemplateCache.getInstance();
        // The new badge shows only when TemplateCategoryCache enables this resource id under the
        // "stock" key.
        viewIvNew.setVisibility(TemplateCategoryCache.isItemEnabled(resourceId, "stock") ? 0 : 8);
        // A new click listener is attached on every bind, replacing the one set up for the card's
        // previous item.
        mediaItemBinding.getRoot().setOnClickListener(new ActionClickListener(15, bindingHolder, this, mediaItemBinding));
        ViewGroup.LayoutParams layoutParams = mediaItemBinding.roundedImage.getLayoutParams();
        androidx.constraintlayout.widget.ConstraintLayout.LayoutParams layoutParamsRatio = layoutParams instanceof androidx.constraintlayout.widget.ConstraintLayout.LayoutParams ? (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) layoutParams : null;
        // Size text such as 1080x1920 becomes 1080:1920, the width:height form ConstraintLayout
        // uses for dimensionRatio. The replacement is case-sensitive, so an upper-case X is left
        // as it is.
        String strS1 = StringsKt.replace(mediaInfo.getVidmaStockSize(), "x", ":", false);
        // The ratio is set only when the params are ConstraintLayout's. Otherwise the converted size string is
        // dropped.
        if (layoutParamsRatio != null) {
            layoutParamsRatio.dimensionRatio = strS1;
        }
        // Only VidmaStockMaterial stock info supplies a cover URL. Any other stock type yields
        // null.
        String coverUrl = mediaInfo.getStockInfo() instanceof VidmaStockMaterial ? ((VidmaStockMaterial) mediaInfo.getStockInfo()).getCoverUrl() : null;
        // When there is no cover URL (null, non-vidma stock, or matching isBlank), no load starts.
        // A recycled view then keeps its previous image.
        if (coverUrl == null || StringsKt.isBlank(coverUrl)) {
            return;
        }
        // Glide ties the request to the target view, so loading into a recycled view replaces any
        // earlier request on it.
        this.requestManager.load(coverUrl).into(mediaItemBinding.roundedImage);
    }

    /**
     * Inflates the card layout once per holder and sets up the parts that do not depend on the
     * item: the selected-overlay background and a single-click handler on the preview image.
     */
    @Override
    // app.adapter.BindingListAdapter
    public final androidx.databinding.ViewDataBinding createHolder(ViewGroup viewGroup, int i) {
        androidx.databinding.ViewDataBinding binding = (androidx.databinding.ViewDataBinding) AdjustFragmentUtils.inflateBindingChecked(viewGroup, "parent", R.layout.layout_vidma_stock_item, viewGroup, false);
        MediaItemBinding mediaItemBinding = (MediaItemBinding) binding;
        mediaItemBinding.viewOverlay.setBackgroundResource(this.selectedBackground);
        ImageView imageView = mediaItemBinding.ivPreview;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivPreview");
        ViewExtensions.setOnSingleClickListener(imageView, new NewBadgeClickHandler(mediaItemBinding, this));
        Intrinsics.checkNotNullExpressionValue(binding, "also(...)");
        return (MediaItemBinding) binding;
    }

    @Override
    // app.adapter.BindingListAdapter
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        // Stored so reportItemShowEvent can reach the layout manager.
        this.recyclerView = recyclerView;
    }

    @Override
    // app.adapter.BindingListAdapter
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onDetachedFromRecyclerView(recyclerView);
        // Cleared so the adapter stops holding the old list view, and later reportItemShowEvent
        // calls do nothing.
        this.recyclerView = null;
    }
}
