/*
 * Keeps the state of a stock media picker and runs its download queue. refreshList picks one of
 * four cached lists (default or search, video or photo) from the keyword and isVideoTab, copies
 * it, inserts placeholderMedia and publishes it on resultLiveData; an empty list starts
 * loadStockData or search instead. The loading work and the downloads run as coroutine objects
 * handed to ErrorReporter.launch. downloadAll and scheduleDownload move each MediaInfo from
 * pendingDownloads to activeDownloads, with activeDownloadCount capped by maxConcurrentDownloads;
 * once nothing is pending or active, a snapshot of finishedMedias is emitted. The green screen
 * list pages separately through stockPageIndex, stockListLiveData and greenScreenState, and reset
 * clears it for the next loadMore.
 */
package com.synerix.android.mvmaker.mveditor.ui.video;

import android.util.Log;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.MediaEditUtils;
import com.synerix.android.mvmaker.mveditor.material.BaseMaterial;
import com.bumptech.glide.c_2;
import kotlin.jvm.internal.Intrinsics;

import reporting.ErrorReporter;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public final class DownloadProgressViewModel extends androidx.lifecycle.ViewModel {
    public final androidx.lifecycle.p0_2 isLoading = new androidx.lifecycle.p0_2(Boolean.FALSE);
    public final androidx.lifecycle.p0_2 isSearchLoading = new androidx.lifecycle.p0_2(Boolean.FALSE);
    public final androidx.lifecycle.p0_2 isLoadingMore = new androidx.lifecycle.p0_2(Boolean.FALSE);
    public final androidx.lifecycle.p0_2 isRefreshing = new androidx.lifecycle.p0_2(Boolean.FALSE);
    public final androidx.lifecycle.p0_2 stateLiveData = new androidx.lifecycle.p0_2();
    public final ArrayList<app.template.StockCategory> buffer = new ArrayList<>();
    public final androidx.lifecycle.p0_2 resultLiveData = new androidx.lifecycle.p0_2();
    public final androidx.lifecycle.p0_2<List<MediaInfo>> stockListLiveData = new androidx.lifecycle.p0_2<>();
    public final MediaInfo placeholderMedia;
    /**
     * Page counters start at 1; search resets the two search counters when the keyword changes,
     * and reset sets stockPageIndex back to 1.
     */
    public final AtomicInteger videoPageIndex;
    public final AtomicInteger photoPageIndex;
    public final AtomicInteger searchVideoPageIndex;
    public final AtomicInteger searchPhotoPageIndex;
    public final AtomicInteger stockPageIndex;
    /**
     * Queue lists: scheduleDownload adds an item to pendingDownloads and moves it to
     * activeDownloads when it starts; cancelDownload removes it from all three lists; a re-queued
     * item is dropped from finishedMedias.
     */
    public final ArrayList pendingDownloads;
    public final ArrayList finishedMedias;
    public final ArrayList activeDownloads;
    public final AtomicInteger activeDownloadCount;
    /**
     * Starts at 1, and downloadAll raises it to 3; nothing shown lowers it again, so later single
     * scheduleDownload calls also allow 3.
     */
    public int maxConcurrentDownloads;
    /**
     * Replay of 1 with DROP_OLDEST: a collector that subscribes late still gets the newest event,
     * and an emit never suspends.
     */
    public final kotlinx.coroutines.flow.MutableSharedFlow stockEventFlow;
    public final kotlinx.coroutines.flow.SharedFlow readOnlyEvents;
    public final kotlinx.coroutines.channels.e_2 downloadChannel;
    /**
     * receiveAsFlow hands each channel element to only one collector, unlike the shared flows
     * above.
     */
    public final kotlinx.coroutines.flow.Flow downloadEvents;
    /**
     * retryLoad does nothing while this is false.
     */
    public volatile boolean active;
    /**
     * All four lists start as the shared immutable EmptyList; refreshList copies the chosen one
     * before adding the placeholder.
     */
    public List defaultVideoList;
    public List defaultPhotoList;
    public List searchVideoList;
    public List searchPhotoList;
    public volatile boolean isVideoTab;
    /**
     * A blank keyword selects the default lists; a non-blank one selects the search lists.
     */
    public volatile String keyword;
    /** The green screen page's effects (a further page is loading), for the stock screen. */
    public final kotlinx.coroutines.flow.MutableSharedFlow<GreenScreenUiEffect> greenScreenState =
            kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 1, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);

    public DownloadProgressViewModel() {
        // A random id, so the placeholder gets its own id and compares as its own item in the
        // lists it is inserted into.
        MediaInfo placeholder = new MediaInfo();
        placeholder.setId(UUID.randomUUID().hashCode());
        placeholder.setMediaType(4);
        placeholder.setProvider("pixabay");
        this.placeholderMedia = placeholder;
        // One EmptyList instance is shared by all four fields; this is fine because it cannot be
        // changed.
        kotlin.collections.EmptyList empty = kotlin.collections.EmptyList.INSTANCE;
        this.defaultVideoList = empty;
        this.defaultPhotoList = empty;
        this.searchVideoList = empty;
        this.searchPhotoList = empty;
        this.videoPageIndex = new AtomicInteger(1);
        this.photoPageIndex = new AtomicInteger(1);
        this.searchVideoPageIndex = new AtomicInteger(1);
        this.searchPhotoPageIndex = new AtomicInteger(1);
        this.stockPageIndex = new AtomicInteger(1);
        this.keyword = "";
        this.isVideoTab = true;
        this.pendingDownloads = new ArrayList();
        this.finishedMedias = new ArrayList();
        this.activeDownloads = new ArrayList();
        this.activeDownloadCount = new AtomicInteger(0);
        this.maxConcurrentDownloads = 1;
        kotlinx.coroutines.flow.MutableSharedFlow stockEvent = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(1, 0, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);
        this.stockEventFlow = stockEvent;
        this.readOnlyEvents = kotlinx.coroutines.flow.FlowKt.asSharedFlow(stockEvent);
        this.downloadChannel = kotlinx.coroutines.channels.q_2.a(0, null, 7);
        this.downloadEvents = kotlinx.coroutines.flow.FlowKt.receiveAsFlow(this.downloadChannel);
    }

    /**
     * Takes the item out of every queue list; a prepare coroutine is launched on IO only when the
     * stock info is a BaseMaterial, otherwise the removal is all that happens.
     */
    public final void cancelDownload(MediaInfo mediaInfo) {
        Intrinsics.checkNotNullParameter(mediaInfo, "media");
        BaseMaterial material = null;
        if (CommonUtils.isLevelEnabled(2)) {
            Log.v("StockMediaViewModel", "cancelDownloadStockMedia");
            if (CommonUtils.debugEnabled) {
                LogHelper.log("StockMediaViewModel", "cancelDownloadStockMedia");
            }
        }
        this.pendingDownloads.remove(mediaInfo);
        this.activeDownloads.remove(mediaInfo);
        this.finishedMedias.remove(mediaInfo);
        Object stockInfo = mediaInfo.getStockInfo();
        if (stockInfo instanceof BaseMaterial) {
            material = (BaseMaterial) stockInfo;
        }
        if (material == null) {
            return;
        }
        ErrorReporter.launch(c_2.Z(this), kotlinx.coroutines.Dispatchers.getIO(), new MaterialPrepareCoroutine(material, null), 2);
    }

    public final void refreshList() {
        // Example: keyword "" on the video tab copies defaultVideoList; keyword "cat" on the photo
        // tab copies searchPhotoList.
        ArrayList updatedList = kotlin.text.StringsKt.isBlank(this.keyword)
                ? this.isVideoTab
                    ? new ArrayList<>((java.util.Collection)this.defaultVideoList)
                    : new ArrayList<>((java.util.Collection)this.defaultPhotoList)
                : this.isVideoTab
                    ? new ArrayList<>((java.util.Collection)this.searchVideoList)
                    : new ArrayList<>((java.util.Collection)this.searchPhotoList);
        // The empty list is published first, and then the matching fetch starts: default data for
        // a blank keyword, a search otherwise.
        if (updatedList.isEmpty()) {
            this.resultLiveData.i(new kotlin.Pair(Boolean.TRUE, updatedList));
            if (kotlin.text.StringsKt.isBlank(this.keyword)) {
                this.loadStockData();
                return;
            }
            this.search(this.keyword);
            return;
        }
        // The placeholder goes into the copy, so the cached list itself is left unchanged.
        this.addPlaceholder(updatedList);
        this.resultLiveData.i(new kotlin.Pair(Boolean.TRUE, updatedList));
    }

    // Inserts the placeholder item at position 18, or at the end of shorter lists.
    public final void addPlaceholder(java.util.List arrayList) {
        // Lists of 0 or 1 items get no placeholder. With 5 items it is added at index 5; with 30
        // items it goes to index 18, and the old item 18 moves to 19.
        if (arrayList.size() > 1) {
            if (arrayList.size() < 18) {
                arrayList.add(this.placeholderMedia);
                return;
            }
            arrayList.add(18, this.placeholderMedia);
        }
    }

    public final void downloadAll(StockMaterialBaseActivity activity, List mediaInfos, boolean forceDownload) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(mediaInfos, "mediaList");
        // Up to 3 downloads may run at once from here on.
        this.maxConcurrentDownloads = 3;
        Iterator iterator = mediaInfos.iterator();
        while (iterator.hasNext()) {
            // Each item is queued with forceDownload false; the caller's flag goes only to
            // ShowDownloadProgressJob.
            this.scheduleDownload((MediaInfo)iterator.next(), false);
        }
        // Nothing got queued or started (for example, every item was already downloaded or had no
        // stock info), so the finished list is emitted at once and no progress job is shown.
        if (this.pendingDownloads.isEmpty() && this.activeDownloads.isEmpty()) {
            List downloadedMedia = kotlin.collections.CollectionsKt.toList(this.finishedMedias);
            ErrorReporter.launch(c_2.Z(this), null, new EmitErrorListCoroutine(this, downloadedMedia, null), 3);
            return;
        }
        ErrorReporter.launch(c_2.Z(this), null, new ShowDownloadProgressJob(this, activity, mediaInfos, forceDownload, null), 3);
    }

    /**
     * Called with null, it queues nothing but still tries to start the next pending item.
     */
    public final void scheduleDownload(MediaInfo mediaInfo, boolean forceDownload) {
        Object stockInfo;
        BaseMaterial material = null;
        if (mediaInfo != null) {
            // An item without stock info is ignored completely: it is not queued and the next
            // pending item is not started.
            if (mediaInfo.getStockInfo() == null) {
                return;
            }
            stockInfo = mediaInfo.getStockInfo();
            BaseMaterial baseMaterial = stockInfo instanceof BaseMaterial ? (BaseMaterial)stockInfo : null;
            if (baseMaterial != null && baseMaterial.isDownloaded()) {
                return;
            }
        }
        if (mediaInfo != null) {
            // Stops duplicates: an item already pending or active is not added again.
            if (!this.pendingDownloads.contains(mediaInfo) && !this.activeDownloads.contains(mediaInfo)) {
                this.pendingDownloads.add(mediaInfo);
            }
            this.finishedMedias.remove(mediaInfo);
        }
        // Example: with the limit at 3 and 3 active, the item stays pending until a later call
        // finds a free slot.
        if (this.activeDownloadCount.get() >= this.maxConcurrentDownloads) {
            return;
        }
        MediaEditUtils.removeAll(this.pendingDownloads, (kotlin.jvm.functions.Function1) VideoPageActions.STOCK_MEDIA_FILTER, null);
        // An empty pending list while downloads are still active means other downloads are still
        // running, so nothing is emitted yet.
        if (this.pendingDownloads.isEmpty()) {
            if (this.activeDownloads.isEmpty()) {
                if (CommonUtils.isLevelEnabled(2)) {
                    Log.v("StockMediaViewModel", "all stock medias have downloaded");
                    if (CommonUtils.debugEnabled) {
                        LogHelper.log("StockMediaViewModel", "all stock medias have downloaded");
                    }
                }
                // toList takes a snapshot, so later changes to finishedMedias do not affect the
                // emitted list.
                List downloadedMedia = kotlin.collections.CollectionsKt.toList(this.finishedMedias);
                ErrorReporter.launch(c_2.Z(this), null, new EmitErrorListCoroutine(this, downloadedMedia, null), 3);
            }
            return;
        }
        // Pick the first pending item whose material is neither downloaded nor downloading.
        Iterator iterator = this.pendingDownloads.iterator();
        while (true) {
            if (iterator.hasNext()) {
                Object candidate = iterator.next();
                MediaInfo candidateMedia = (MediaInfo)candidate;
                Object candidateStockInfo = candidateMedia.getStockInfo();
                BaseMaterial candidateMaterial = candidateStockInfo instanceof BaseMaterial ? (BaseMaterial)candidateStockInfo : null;
                if (candidateMaterial == null || candidateMaterial.isDownloaded() || candidateMaterial.isDownloading()) continue;
                stockInfo = candidate;
                break;
            }
            // Reached only when the iterator runs out, because a match breaks out before this
            // line; null means no item can start.
            stockInfo = null;
            break;
        }
        MediaInfo nextMedia = (MediaInfo)stockInfo;
        if (nextMedia == null) {
            return;
        }
        Object nextStockInfo = nextMedia.getStockInfo();
        BaseMaterial nextMaterial = nextStockInfo instanceof BaseMaterial ? (BaseMaterial)nextStockInfo : material;
        if (nextMaterial == null) {
            return;
        }
        // An item that is already active is only dropped from pending, so it is not started a
        // second time.
        if (this.activeDownloads.contains(nextMedia)) {
            this.pendingDownloads.remove(nextMedia);
            if (CommonUtils.isLevelEnabled(2)) {
                String message = coil.fetch.d_2.D("material is downloading, return: ", nextMaterial.getName(), "StockMediaViewModel");
                if (CommonUtils.debugEnabled) {
                    LogHelper.log("StockMediaViewModel", message);
                }
            }
            return;
        }
        if (CommonUtils.isLevelEnabled(2)) {
            String message = coil.fetch.d_2.D("downloadStockMedia: ", nextMaterial.getName(), "StockMediaViewModel");
            if (CommonUtils.debugEnabled) {
                LogHelper.log("StockMediaViewModel", message);
            }
        }
        // The count and the lists are updated before the launch, so the next scheduleDownload call
        // already counts this slot as taken.
        this.activeDownloadCount.incrementAndGet();
        this.activeDownloads.add(nextMedia);
        this.pendingDownloads.remove(nextMedia);
        ErrorReporter.launch(c_2.Z(this), kotlinx.coroutines.Dispatchers.getIO(), new StockMediaDownloadCoroutine(nextMaterial, this, nextMedia, forceDownload, null), 2);
    }

    /**
     * The green screen list starts over: paging back at page 1 and the loaded list emptied, so
     * the next loadMore fetches the first page again.
     */
    public final void reset() {
        this.stockPageIndex.set(1);
        this.stockListLiveData.l(new ArrayList<>());
    }

    public final void loadMore() {
        // The load starts only when d() on stockListLiveData yields null or an empty collection,
        // and only if isLoadingMore is not already TRUE; the TRUE flag keeps a second tap from
        // starting a second load.
        Collection collection = (Collection) this.stockListLiveData.d();
        if (collection == null || collection.isEmpty()) {
            if (!Intrinsics.areEqual(this.isLoadingMore.d(), Boolean.TRUE)) {
                this.isLoadingMore.l(Boolean.TRUE);
                // tryEmit does not fail here, because greenScreenState keeps one buffered item and
                // drops the oldest when full.
                this.greenScreenState.tryEmit(new GreenScreenUiEffect.Searched(GreenscreenLoadType.LoadMore));
                ErrorReporter.launch(c_2.Z(this), kotlinx.coroutines.Dispatchers.getIO(), new LoadGreenScreenCoroutine(this, null), 2);
            }
        }
    }

    /** The stock page builder's names for the keyword, the tab and the cached lists. */
    public final String getSearchKeyword() {
        return keyword;
    }

    public final boolean isVideo() {
        return isVideoTab;
    }

    public final List getVideoList() {
        return defaultVideoList;
    }

    public final List getImageList() {
        return defaultPhotoList;
    }

    public final List getSearchImageList() {
        return searchPhotoList;
    }

    /** A cached list made ready to show again: the placeholder goes in, as refreshList does. */
    public final void updateMediaStates(List list) {
        addPlaceholder(list);
    }

    /** The list of the current tab shown again (refreshList under the name the category popup uses). */
    public final void refresh() {
        refreshList();
    }

    /**
     * The stock screen's reload on resume and when a network comes back: a load that got no
     * response is retried (retryLoad).
     */
    public final void reload() {
        retryLoad();
    }

    public final void loadStockData() {
        // The flag is set before the launch, so retryLoad skips while this load is running.
        this.isSearchLoading.l(Boolean.TRUE);
        ErrorReporter.launch(c_2.Z(this), kotlinx.coroutines.Dispatchers.getIO(), new LoadMaterialListCoroutine(this, null), 2);
    }

    public final void retryLoad() {
        if (this.active) {
            // A load is already running, so starting another would only duplicate it.
            if (Intrinsics.areEqual(this.isSearchLoading.d(), Boolean.TRUE)) {
                return;
            }
            if (kotlin.text.StringsKt.isBlank(this.keyword)) {
                this.loadStockData();
            } else {
                this.search(this.keyword);
            }
        }
    }

    public final void search(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        // A new keyword starts over: example, going from "cat" to "dog" sets both search pages to
        // 1 and clears both search lists; the same text again keeps the pages and lists.
        if (!Intrinsics.areEqual(this.keyword, text)) {
            this.searchPhotoPageIndex.set(1);
            this.searchVideoPageIndex.set(1);
            kotlin.collections.EmptyList collection = kotlin.collections.EmptyList.INSTANCE;
            this.searchVideoList = collection;
            this.searchPhotoList = collection;
            this.keyword = text;
        }
        // A blank keyword shows the default lists instead; refreshList then loads them if they are
        // empty.
        if (kotlin.text.StringsKt.isBlank(this.keyword)) {
            this.refreshList();
            return;
        }
        this.isSearchLoading.l(Boolean.TRUE);
        ErrorReporter.launch(c_2.Z(this), kotlinx.coroutines.Dispatchers.getIO(), new StockSearchCoroutine(this, text, null), 2);
    }

    public final void postEvent(AbstractVideoFragment albumUiEvent) {
        ErrorReporter.launch(c_2.Z(this), null, new EventEmitCoroutine(this, albumUiEvent, null), 3);
    }
}
