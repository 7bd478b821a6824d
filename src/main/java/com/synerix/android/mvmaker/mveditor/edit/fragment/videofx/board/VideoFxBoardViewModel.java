/*
 * Holds the effect board's lists, selection and like state, and loads effect categories from the
 * resource database. loadCategory queries one category, drops version-15 AI effects on devices
 * lacking big memory, 64-bit or multiple CPUs, and marks liked items from one of two MMKV stores.
 * It adds the results to lists the caller supplies and gives the filtered list to that category's
 * entry in categoryLiveData. updateRecentList rebuilds the Likes entry from allItems when version
 * has moved. loadFile records a path and signals that every row must be rebound.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import androidx.lifecycle.ViewModel;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class VideoFxBoardViewModel extends ViewModel {
    /**
     * Starts as "" and is replaced by each loadFile call.
     */
    public String filePath;
    /** The folder of the effect tapped last, recorded before its download ends; a finished download is applied only when it matches. */
    public String selectedPath = "";

    /**
     * Read by FragmentBoardCallback.onResult to pick the done icon and the preview event. When it
     * is null, both steps are skipped.
     */
    public VideoFxWrapper selectedItem;
    /** The name (result or fx name) of the effect to select once the list shows it; set when a tapped effect starts downloading. */
    public String selectedFxName = "";

    /** selectedItem as the board's event handling sets it. */
    public final VideoFxWrapper getSelectedFx() {
        return selectedItem;
    }

    public final void setSelectedFx(VideoFxWrapper wrapper) {
        this.selectedItem = wrapper;
    }

    /** selectedFxName as the board's event handling sets it. */
    public final String getPendingFxName() {
        return selectedFxName;
    }

    public final void setPendingFxName(String name) {
        this.selectedFxName = name;
    }

    /** selectedPath (the tapped effect's folder, which the download log calls currentKeyword) as the list matching reads it: an item matches when it contains the item's name. */
    public final String getKeyword() {
        return selectedPath;
    }

    public boolean isLoaded;

    /** Set while the board's lists are being loaded, so a second open starts no other load. */
    public boolean isLoading;

    /**
     * updateRecentList works only while this differs from version, then copies version into it. A
     * caller must change version for the next rebuild to do anything.
     */
    public int appliedVersion;

    public int version;

    /**
     * Keyed by category type. loadCategory and updateRecentList deliver only to an existing entry;
     * when there is none, the list they build is discarded.
     */
    public final LinkedHashMap categoryLiveData;

    /**
     * Per-effect-id intensity read by FragmentBoardCallback. Ids without an entry use a per-id
     * default.
     */
    public final LinkedHashMap intensityMap;

    /**
     * Source for updateRecentList. While it is empty, no Likes rebuild happens.
     */
    public List allItems;

    public final String likesCategory;

    public final androidx.lifecycle.p0_2 resultLiveData;

    /**
     * The liked-fx store read when fromLegacyStore is true. getPrefs resolves it on first use.
     */
    public final lazy.Lazy prefsLazy;

    /**
     * The v2 liked-fx store, keyed by file name. It holds the sort values and is used by hasRecord
     * and updateRecentList.
     */
    public final lazy.Lazy storeLazy;

    public String currentKeyword;

    public boolean isRefreshing;

    public kotlinx.coroutines.flow.MutableSharedFlow eventFlow;

    /** A row to rebind (its holder's position); the board collects it (VideoFxBoardFragment). */
    public final kotlinx.coroutines.flow.MutableSharedFlow<androidx.recyclerview.widget.RecyclerView.ViewHolder> updateDetailSelection =
            kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(1, 0, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);

    /** Unit when every row must be rebound: a new file was chosen, so each row's state is read again. */
    public final kotlinx.coroutines.flow.MutableSharedFlow<Object> updateSelectionState =
            kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(1, 0, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);

    /** The "type_name" keys whose try events were sent already (once per key and view model). */
    public final Set<String> triedNames = new LinkedHashSet<>();
    public final LinkedHashSet pendingIds;

    public final LinkedHashSet downloadedIds;

    public final LinkedHashSet previewedIds;

    public VideoFxBoardViewModel() {
        this.filePath = "";
        this.likesCategory = "Likes";
        this.prefsLazy = effects.ClipEffectHelper.createLazy(FxBoardSourceProvider.likedFxsStore);
        this.storeLazy = effects.ClipEffectHelper.createLazy(FxBoardSourceProvider.likedFxsV2Store);
        this.categoryLiveData = new LinkedHashMap<>();
        this.allItems = new ArrayList<>();
        this.intensityMap = new LinkedHashMap<>();
        this.resultLiveData = new androidx.lifecycle.p0_2();
        this.currentKeyword = "";
        // Replay 1, no extra buffer, oldest dropped. tryEmit therefore always succeeds, and a new
        // collector sees only the latest value.
        this.eventFlow = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(1, 0, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);
        this.pendingIds = new LinkedHashSet<>();
        this.downloadedIds = new LinkedHashSet<>();
        this.previewedIds = new LinkedHashSet<>();
    }

    /**
     * Loads one category and merges it into the caller's accumulators. allItems gets every kept
     * item, likedItems gets one sorted copy per liked file name, and likedFileNames removes
     * duplicates across calls, so the same sets can be reused over several categories. With
     * fromLegacyStore, likes are read from prefs and each liked item's sort is written into the v2
     * store. Otherwise likes come from the v2 store.
     */
    public static final void loadCategory(VideoFxBoardViewModel viewModel, String category, ArrayList allItems, ArrayList likedItems, LinkedHashSet likedFileNames, boolean fromLegacyStore) {
        viewModel.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(category, "category");
        // a SQLite error is retried once after resetting the database helper
        int attempt = 0;
        while (true) {
            // activeQueryCount is raised only while the cursor is being read. counted records
            // whether this attempt raised it, so every path lowers it exactly once.
            AtomicInteger activeQueryCount = com.synerix.android.mvmaker.mveditor.resdb.ResourceDbHandler.activeQueryCount;
            // The list stays empty when the database is null or the query throws, and the call
            // then ends with no update.
            List list = kotlin.collections.EmptyList.INSTANCE;
            boolean counted = false;
            try {
                // Only the retry resets the helper before the database is fetched again.
                if (attempt != 0) {
                    com.synerix.android.mvmaker.mveditor.resdb.ResourceDbHandler.getDatabaseHelper().reset();
                }
                SQLiteDatabase database = com.synerix.android.mvmaker.mveditor.resdb.ResourceDbHandler.getDatabaseHelper().getDatabase();
                if (database != null) {
                    activeQueryCount.incrementAndGet();
                    counted = true;
                    Cursor cursor;
                    if (!kotlin.jvm.internal.Intrinsics.areEqual("all", "all")) {
                        cursor = database.rawQuery("SELECT * FROM FxDetail WHERE online > 0 AND versionCode != 9 AND versionCode != 10 AND versionCode != 13 AND versionCode != 14 AND versionCode <= 19 AND type = ? AND langCode IN ('all','all') ORDER BY sort ASC",
                                new String[]{category});
                    } else {
                        cursor = database.rawQuery("SELECT * FROM FxDetail WHERE online > 0 AND versionCode != 9 AND versionCode != 10 AND versionCode != 13 AND versionCode != 14 AND versionCode <= 19 AND type = ? AND langCode = 'all' ORDER BY sort ASC",
                                new String[]{category});
                    }
                    kotlin.jvm.internal.Intrinsics.checkNotNull(cursor);
                    ArrayList readFilters = com.synerix.android.mvmaker.mveditor.resdb.ResourceDbHandler.INSTANCE.readFilters(cursor);
                    activeQueryCount.decrementAndGet();
                    counted = false;
                    // The "ai" category gets the built-in AI effects inserted at index 0, ahead of
                    // the database rows.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(category, "ai")) {
                        readFilters.addAll(0, effects.ClipEffectHelper.builtInAiFxList());
                    }
                    list = readFilters;
                }
            } catch (SQLiteException e) {
                if (counted) {
                    activeQueryCount.decrementAndGet();
                }
                app.util.CommonUtils.logErrorWithThrowable("ResourceDb::Handler", com.synerix.android.mvmaker.mveditor.resdb.ResourceDbMessages.sqliteErrorMessage, e);
                reporting.ErrorReporter.report(e);
                // A second SQLite failure falls through with an empty list. Other Throwables are
                // never retried.
                if (attempt == 0) {
                    attempt = 1;
                    continue;
                }
            } catch (Throwable e) {
                if (counted) {
                    activeQueryCount.decrementAndGet();
                }
                app.util.CommonUtils.logErrorWithThrowable("ResourceDb::Handler", com.synerix.android.mvmaker.mveditor.resdb.ResourceDbMessages.errorMessage, e);
                reporting.ErrorReporter.report(e);
            }
            if (!list.isEmpty()) {
                ArrayList<app.template.FxDetail> categoryItems = new ArrayList<>();
                for (app.template.FxDetail fxDetail : (List<app.template.FxDetail>) list) {
                    String type = fxDetail.type;
                    // The type comparison ignores case, so "AI" is also checked for version 15.
                    if (type != null && kotlin.text.StringsKt.equals(type, "ai", true)) {
                        Integer versionCode = fxDetail.versionCode;
                        // AI effects of version 15 are only offered on capable devices
                        if (versionCode != null && versionCode.intValue() == 15) {
                            boolean isBigMemory = config.GlideTransformHolder.isBigMemory;
                            boolean is64Bit = android.os.Process.is64Bit();
                            boolean multiCpus = config.GlideTransformHolder.hasMultipleCpus;
                            if (app.util.CommonUtils.isLoggable(4)) {
                                String message = "isDeviceSupportAI isBigMemory: " + isBigMemory + " isAbi64: " + is64Bit
                                        + " multiCpus: " + multiCpus;
                                Log.i("VideoFxBoardViewModel", message);
                                if (app.util.CommonUtils.logToFile) {
                                    com.synerix.android.lib.log.LogFileWriter.write("VideoFxBoardViewModel", message);
                                }
                            }
                            // One missing capability is enough to keep the item out of allItems,
                            // the category list and the likes.
                            if (!isBigMemory || !is64Bit || !multiCpus) {
                                continue;
                            }
                        }
                    }
                    allItems.add(fxDetail);
                    categoryItems.add(fxDetail);
                    VideoFxWrapper videoFxWrapper = new VideoFxWrapper(fxDetail, null, 6);
                    String fileName = videoFxWrapper.getFileName();
                    boolean liked;
                    if (fromLegacyStore) {
                        String resultName = videoFxWrapper.getResultName();
                        liked = viewModel.getPrefs().c(resultName);
                        // The item's sort (0 if absent) is copied into the v2 store under its file
                        // name, so later reads there by file name find it.
                        if (liked) {
                            int sort = viewModel.getPrefs().getInt(resultName, 0);
                            viewModel.getStore().putInt(videoFxWrapper.getFileName(), sort);
                        }
                    } else {
                        liked = viewModel.hasRecord(fileName);
                    }
                    // isLiked is set on the shared FxDetail, so every list holding that object
                    // sees the same flag.
                    fxDetail.isLiked = liked;
                    // likedFileNames keeps one liked entry per file name, even when several
                    // details share it or a later category repeats it.
                    if (liked && !likedFileNames.contains(fileName)) {
                        likedFileNames.add(fileName);
                        String key = videoFxWrapper.getFileName();
                        // withSort receives the stored sort for the file name, or 0 for a blank
                        // name.
                        likedItems.add(fxDetail.withSort(!kotlin.text.StringsKt.isBlank(key) ? viewModel.getStore().getInt(key, 0) : 0));
                    }
                }
                androidx.lifecycle.p0_2 liveData = (androidx.lifecycle.p0_2) viewModel.categoryLiveData.get(category);
                if (liveData != null) {
                    liveData.i(categoryItems);
                }
            }
            // The loop runs a second time only after the first SQLiteException; every other path
            // returns here.
            return;
        }
    }

    public final MMKV getPrefs() {
        return (MMKV) this.prefsLazy.getValue();
    }

    public final MMKV getStore() {
        return (MMKV) this.storeLazy.getValue();
    }

    /**
     * A blank key (empty or whitespace) counts as no record and never reaches the store.
     */
    public final boolean hasRecord(String key) {
        return kotlin.text.StringsKt.isBlank(key) ? false : getStore().c(key);
    }

    public final androidx.lifecycle.p0_2 getCategoryLiveData(String type) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        // Returns null when no entry is registered for type.
        return (androidx.lifecycle.p0_2) this.categoryLiveData.get(type);
    }

    /**
     * Rebuilds the Likes entry from allItems. It keeps items whose file name has a record in the
     * v2 store, one per file name, each copied with its stored sort, then orders them with
     * SortComparator.
     */
    public final void updateRecentList() {
        List list = this.allItems;
        // Nothing happens while allItems is empty or the current version is already applied.
        if (!list.isEmpty() && this.appliedVersion != this.version) {
            ArrayList<app.template.FxDetail> arrayList = new ArrayList<>();
            Set fileNames = new LinkedHashSet();
            for (app.template.FxDetail fxDetail : (List<app.template.FxDetail>) list) {
                VideoFxWrapper videoFxWrapper = new VideoFxWrapper(fxDetail, null, 6);
                String fileName = videoFxWrapper.getFileName();
                if (hasRecord(fileName) && !fileNames.contains(fileName)) {
                    fileNames.add(fileName);
                    String key = videoFxWrapper.getFileName();
                    arrayList.add(fxDetail.withSort(!kotlin.text.StringsKt.isBlank(key) ? getStore().getInt(key, 0) : 0));
                }
            }
            // Sorting is skipped for lists of 0 or 1 items.
            if (arrayList.size() > 1) {
                kotlin.collections.CollectionsKt.sortWith(arrayList, new app.coordinator.SortComparator(19));
            }
            // appliedVersion is updated even when no Likes entry exists, so an unregistered entry
            // does not cause repeated rebuilds.
            this.appliedVersion = this.version;
            androidx.lifecycle.p0_2 liveData = (androidx.lifecycle.p0_2) this.categoryLiveData.get(this.likesCategory);
            if (liveData != null) {
                liveData.i(arrayList);
            }
        }
    }

    public final void loadFile(String filePath) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filePath, "filePath");
        this.filePath = filePath;
        // The rebind signal is emitted before the launch call, so rows are told to refresh before
        // the launched work begins.
        updateSelectionState.tryEmit(kotlin.Unit.INSTANCE);
        // Starts FilePathEmitContinuation with the new path through ErrorReporter.launch.
        reporting.ErrorReporter.launch(com.bumptech.glide.c_2.Z(this), null, new FilePathEmitContinuation(this, filePath, null), 3);
    }
}
