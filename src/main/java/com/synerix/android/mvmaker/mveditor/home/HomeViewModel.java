/*
 * Keeps the state behind the home screens: the project and exported-video rows with their
 * selection counts, the template catalogue (a flat allTemplates list in category order plus
 * per-category wrapper lists in categoryTemplates), search, likes, show-report deduplication, the
 * delayed loading overlay and the preview player. Likes live in the primary MMKV store and search
 * history in the secondary one, both through static methods. The static changeCount lets every
 * instance see that a like changed, so refreshLikes rebuilds only then. Project and exported rows
 * are changed in place and published to live data as copies, while slower work such as search,
 * loading, event hand-off and selection counting runs in coroutines started through Launcher with
 * block objects. Most accessors further down hand out the very same objects under other names, so
 * a change made through one is seen through all.
 */
package com.synerix.android.mvmaker.mveditor.home;

import android.os.Handler;
import android.os.Looper;

import com.synerix.android.mvmaker.base.AppSettings;
import com.synerix.android.mvmaker.mveditor.SwitchPredicate;
import com.synerix.android.mvmaker.mveditor.bean.VideoItem;
import com.synerix.android.mvmaker.mveditor.edit.fragment.backward.MediaEditUtils;
import com.synerix.android.mvmaker.mveditor.history.SortComparator;
import com.tencent.mmkv.MMKV;

import core.Lazy;
import core.ResultExceptionHelper;
import core.UnitValue;
import coroutines.Launcher;
import keyboard.KeyboardUtils;
import lazyinit.LazyFactory;
import java.util.Comparator;
import app.project.ProjectKind;
import kotlin.ranges.IntRange;
import app.util2.AppHelper;
import strings.StringConcat;
import app.template.TemplateCategory;
import app.template.TemplateCollection;
import app.template2.TemplateCache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public final class HomeViewModel extends androidx.lifecycle.ViewModel {
    /**
     * Static, so it is shared by every instance. addLike and removeLike raise it once per real
     * change, and refreshLikes compares it with syncedChangeCount to skip rebuilding when no like
     * changed since the last rebuild. Nothing here resets it.
     */
    public static int changeCount;
    /**
     * Static raw list that loadTemplateCollections reads; only its TemplateCollection elements are
     * used, and anything else in it is skipped.
     */
    public static final ArrayList cachedItems = new ArrayList<>();
    /**
     * Made on first use from HomeEntryFactory.topicsInit; trends below is built the same way from
     * its own initializer.
     */
    public static final Lazy topics = LazyFactory.lazy(HomeEntryFactory.topicsInit);
    public static final Lazy trends = LazyFactory.lazy(HomeEntryFactory.trendsInit);
    /** The home screen's key-value stores (AppHelper.getPrimaryMmkv / getSecondaryMmkv). */
    public static final Lazy primaryMmkvLazy = LazyFactory.lazy(HomeEntryFactory.primaryMmkvInit);
    public static final Lazy secondaryMmkvLazy = LazyFactory.lazy(HomeEntryFactory.secondaryMmkvInit);
    /** The same list as cachedItems, as the template screens name it. */
    public static final ArrayList cachedTemplates = cachedItems;
    /**
     * Read by previewTemplates: when previewCollections contains it, the preview pages through the
     * search's list instead of getDisplayTemplates. It is also handed out as the pending
     * collection.
     */
    public TemplateCollection selectedTemplate;
    public TemplateCollection previewTemplate;
    /**
     * While true, prependLikedTemplates leaves allTemplates alone and getDisplayTemplates shows
     * searchResults, or fallbackResults when that is empty, instead of allTemplates, unless
     * pinnedTemplates has entries.
     */
    public boolean filterActive;
    /**
     * Null until assigned. pausePreview only pauses it, while onCleared releases it and sets it
     * back to null.
     */
    public com.google.android.exoplayer2.t_2 player;
    /**
     * Value of changeCount at the last rebuild in refreshLikes. Example: after three like changes
     * changeCount is 3, so the next refreshLikes rebuilds and stores 3 here, and later calls
     * return false until another change. If changeCount is already nonzero when this instance is
     * made, its first call rebuilds.
     */
    public int syncedChangeCount;
    /**
     * Backs the aiStylesRequested accessors; volatile makes a write on one thread visible to reads
     * on others.
     */
    public volatile boolean loading;
    /**
     * Project rows, changed in place by refreshProjects and the selection methods. Observers get
     * copies through projectItemsData, so they see a change only after one of those publishes.
     */
    public final ArrayList<VideoItem> projectItems = new ArrayList<>();
    public final ArrayList<VideoItem> exportedItems = new ArrayList<>();
    /**
     * Fixed row with its own generated id, put first in the project list when
     * AppSettings.isImportEnabled() returns true. The same object is reused on every rebuild.
     */
    public final VideoItem importItem = new VideoItem(KeyboardUtils.generateId(), ProjectKind.IMPORT, System.currentTimeMillis(), "Name", 3000L, null, null, 0L,
            false, null, null, false);
    /**
     * Placeholder row in two cases: it is the whole project list, after the optional import row,
     * when no project exists. It is also the whole published exported list when a delete leaves
     * only space rows.
     */
    public final VideoItem emptyItem = new VideoItem(KeyboardUtils.generateId(), ProjectKind.EMPTY, System.currentTimeMillis(), "Name", 3000L, null, null, 0L,
            false, null, null, false);
    /**
     * Trailing row, added after the projects on every rebuild that finds at least one project.
     */
    public final VideoItem spaceItem = new VideoItem(KeyboardUtils.generateId(), ProjectKind.SPACE, System.currentTimeMillis(), "Name", 3000L, null, null, 0L,
            false, null, null, false);
    /**
     * Receives a copy of projectItems from refreshProjects, so later in-place edits of
     * projectItems do not reach observers until the next publish.
     */
    public final androidx.lifecycle.p0_2<List<VideoItem>> projectItemsData = new androidx.lifecycle.p0_2();
    /**
     * Raw live data for the exported rows. deleteSelectedExported publishes copies to it, and
     * getVideoItems hands it out.
     */
    public final androidx.lifecycle.p0_2 exportedItemsData = new androidx.lifecycle.p0_2();
    /**
     * Starts as FALSE; hideLoading sets it FALSE again after cancelling the delayed show.
     */
    public final androidx.lifecycle.p0_2<Boolean> showLoading = new androidx.lifecycle.p0_2(Boolean.FALSE);
    /** The loading overlay of the home screen shows while this is true: showLoading under the binding's name. */
    public final androidx.lifecycle.p0_2<Boolean> overlayVisible = showLoading;
    /**
     * Has no replay and no extra buffer, and suspends emitters. An emit waits until every current
     * subscriber has taken the value, and a value emitted while nobody collects is lost, so
     * collectors must be active before events are sent.
     */
    public final kotlinx.coroutines.flow.MutableSharedFlow homeEventSource = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    public final kotlinx.coroutines.flow.SharedFlow homeEvents = kotlinx.coroutines.flow.FlowKt.asSharedFlow(homeEventSource);
    /**
     * Same buffering as homeEventSource. The mutable side is handed out by getEditStateFlow, and
     * the read side, projectEvents, is wrapped by the HomeFlowHolder getters.
     */
    public final kotlinx.coroutines.flow.MutableSharedFlow projectEventSource = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    public final kotlinx.coroutines.flow.SharedFlow projectEvents = kotlinx.coroutines.flow.FlowKt.asSharedFlow(projectEventSource);
    /**
     * Bound to the main looper; showLoadingDelayed and hideLoading schedule and cancel its message
     * 100.
     */
    public final androidx.core.view.OwnerHandler handler;
    public final kotlinx.coroutines.channels.e_2 actionChannel;
    /**
     * receiveAsFlow splits the channel's elements among collectors, so each action goes to one
     * collector only, not to all of them.
     */
    public final kotlinx.coroutines.flow.Flow actions;
    /**
     * Raw live data. loadTemplateCollections posts a list of TemplateCollectionWrapper cards to
     * it, and getHomeTemplateMap and getStateLiveData also hand it out.
     */
    public final androidx.lifecycle.p0_2 templateList;
    /**
     * Category list that getCategoryTemplates indexes by position and that currentList reads to
     * pick the swap dialog's first tab.
     */
    public final androidx.lifecycle.p0_2<List<TemplateCategory>> categories;
    /** The template categories as the swap dialog names them (the same live data). */
    public final androidx.lifecycle.p0_2<List<TemplateCategory>> getTemplateListLiveData() {
        return categories;
    }
    public final kotlinx.coroutines.channels.e_2 messageChannel;
    /**
     * As with actions, a message read from messageChannel reaches only one collector.
     */
    public final kotlinx.coroutines.flow.Flow messages;
    /**
     * Flat catalogue in category order. prependLikedTemplates inserts liked copies at index 0, and
     * getCategoryTemplates writes shuffled orders back into it. search scans a copy taken before
     * its coroutine starts, so these edits do not change a running search.
     */
    public List allTemplates;
    /**
     * Maps a category name to that category's wrappers, in insertion order. refreshLikes stores
     * the liked list, footer included, under likesCategory, and getCategoryTemplates may replace a
     * category's list with its shuffled order.
     */
    public final LinkedHashMap<String, List<TemplateCollectionWrapper>> categoryTemplates;
    /**
     * Keys of show events already reported, kept for the view model's lifetime. reportShow adds
     * one per event, and isShowReported and its aliases look keys up, so each key is reported at
     * most once per instance.
     */
    public final LinkedHashSet reportedShows;
    public final androidx.lifecycle.p0_2 currentTemplateData;
    public List recentTemplates;
    /**
     * getDisplayTemplates shows fallbackResults in filter mode while searchResults is empty.
     */
    public List fallbackResults;
    public List matchedTemplates;
    public List searchResults;
    /**
     * Built on first access by LazyExoPlayerInitializer, which is given this view model.
     */
    public final Lazy playerLazy;
    /**
     * Placeholder wrapper posted alone when a search has no usable text, filter or ratio. Its
     * random UUID gives it an id of its own.
     */
    public final TemplateCollectionWrapper emptySearchEntry;
    public final androidx.lifecycle.p0_2 likedTemplates;
    public final String likesCategory;
    public final kotlinx.coroutines.flow.MutableSharedFlow likesEventSource;
    public final kotlinx.coroutines.flow.SharedFlow likesEvents;
    public final kotlinx.coroutines.flow.MutableSharedFlow searchEventSource;
    public final kotlinx.coroutines.flow.SharedFlow searchEvents;
    /**
     * Appended last to the liked list and to every non-liked category list that
     * getCategoryTemplates returns.
     */
    public final TemplateCollectionWrapper footerEntry;
    /**
     * Appended just before footerEntry in non-liked category lists; getSkipItem hands it out.
     */
    public final TemplateCollectionWrapper moreEntry;
    /**
     * When it has any entry, getDisplayTemplates returns it ahead of search results and
     * allTemplates.
     */
    public final ArrayList pinnedTemplates;
    public final androidx.lifecycle.p0_2 searchState;
    public final androidx.lifecycle.p0_2 searchResult;

    /**
     * Builds the channels, live data and placeholder wrappers. Each placeholder gets a fresh
     * random UUID, so placeholders differ in id from each other and from those of other instances.
     */
    public HomeViewModel() {
        Looper mainLooper = Looper.getMainLooper();
        handler = new androidx.core.view.OwnerHandler(this, mainLooper, 6);
        actionChannel = kotlinx.coroutines.channels.q_2.a(-1, null, 6);
        actions = kotlinx.coroutines.flow.FlowKt.receiveAsFlow(actionChannel);
        templateList = new androidx.lifecycle.p0_2();
        categories = new androidx.lifecycle.p0_2();
        messageChannel = kotlinx.coroutines.channels.q_2.a(-1, null, 6);
        messages = kotlinx.coroutines.flow.FlowKt.receiveAsFlow(messageChannel);
        allTemplates = new ArrayList<>();
        categoryTemplates = new LinkedHashMap<>();
        reportedShows = new LinkedHashSet<>();
        currentTemplateData = new androidx.lifecycle.p0_2();
        recentTemplates = new ArrayList<>();
        fallbackResults = new ArrayList<>();
        matchedTemplates = new ArrayList<>();
        searchResults = new ArrayList<>();
        playerLazy = LazyFactory.lazy(new LazyExoPlayerInitializer(this));
        emptySearchEntry = new TemplateCollectionWrapper(new TemplateCollection(UUID.randomUUID().toString(), null, null,
                null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, 0, null, null, null, null,
                536870910), "", 1005, false, false);
        likedTemplates = new androidx.lifecycle.p0_2();
        likesCategory = "Likes";
        likesEventSource = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        likesEvents = kotlinx.coroutines.flow.FlowKt.asSharedFlow(likesEventSource);
        searchEventSource = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        searchEvents = kotlinx.coroutines.flow.FlowKt.asSharedFlow(searchEventSource);
        footerEntry = new TemplateCollectionWrapper(new TemplateCollection(UUID.randomUUID().toString(), null, null, null,
                null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, 0, null, null, null, null,
                536870910), "", 2, false, false);
        moreEntry = new TemplateCollectionWrapper(new TemplateCollection(UUID.randomUUID().toString(), null, null, null,
                null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, 0, null, null, null, null,
                536870910), "", 3, false, false);
        pinnedTemplates = new ArrayList<>();
        LazyFactory.lazy(HomeEntryFactory.searchInit);
        searchState = new androidx.lifecycle.p0_2();
        searchResult = new androidx.lifecycle.p0_2();
    }

    /**
     * Only the text is trimmed and stripped of spaces; the query is used as given and matched
     * case-insensitively. Example: text " Happy Birthday " becomes "HappyBirthday", which contains
     * "happybirth", giving true. The query "happy birth" keeps its space and gives false. A null
     * text gives false.
     */
    public static final boolean matchesIgnoringSpaces(HomeViewModel viewModel, String text, String query) {
        boolean matches = false;
        if (text != null) {
            String trimmed = kotlin.text.StringsKt.trim(text).toString();
            if (trimmed != null) {
                matches = kotlin.text.StringsKt.contains(kotlin.text.StringsKt.replace(trimmed, " ", "", false), query, true);
            }
        }
        return matches;
    }

    public static void addLike(TemplateCollection template) {
        MMKV primaryMmkv = AppHelper.getPrimaryMmkv();
        if (primaryMmkv == null) {
            return;
        }
        String id = template.templateId;
        // Nothing happens when the id is null or blank or the template is already liked, by the
        // same primaryMmkv.c(id) check that isTemplateLiked uses. A repeated like therefore
        // neither raises changeCount nor moves the counter.
        if (id != null && !kotlin.text.StringsKt.isBlank(id) && !primaryMmkv.c(id)) {
            changeCount++;
            // The value stored under the id is the running like counter plus one, so it records
            // the order of likes rather than a per-template count. Example: with the counter at 4,
            // this template gets 5 and the counter becomes 5. removeLike never lowers the counter,
            // so the numbers keep rising.
            int likeCount = primaryMmkv.getInt("liked_templates_count", 0) + 1;
            primaryMmkv.putInt(id, likeCount);
            primaryMmkv.putInt("liked_templates_count", likeCount);
            // The event bundle gets the label categoryName_localTitle; Java string concatenation
            // writes a null part as "null".
            String category = template.categoryName + "_" + template.localTitle;
            com.google.common.base.m_2.l0("ve_10_9_ss_favorite_tap", new TemplateEventBundle(template, category));
        }
    }

    public static void clearSearchHistory() {
        // Nothing happens when the secondary store is missing or its a() gives null.
        MMKV secondaryMmkv = AppHelper.getSecondaryMmkv();
        if (secondaryMmkv == null) {
            return;
        }
        String[] allKeys = secondaryMmkv.a();
        for (String key : (Iterable<String>) (allKeys != null ? kotlin.collections.ArraysKt.toList(allKeys)
                : kotlin.collections.EmptyList.INSTANCE)) {
            // The prefix check is case-sensitive and also matches search_history_count. The count
            // is removed with the entries, so getSearchHistory then reads 0 and returns an empty
            // list.
            if (kotlin.text.StringsKt.startsWith(key, "search_history", false)) {
                secondaryMmkv.remove(key);
            }
        }
    }

    public static int getLikeCount(TemplateCollection template) {
        MMKV primaryMmkv = AppHelper.getPrimaryMmkv();
        if (primaryMmkv == null) {
            return 0;
        }
        String id = template.templateId;
        // Returns the order number addLike stored for the template. It returns 0 when the store is
        // missing, the id is null or blank, or no value is stored. refreshLikes and
        // prependLikedTemplates use it as the sort value of the liked copies.
        return id != null && !kotlin.text.StringsKt.isBlank(id) ? primaryMmkv.getInt(id, 0) : 0;
    }

    public static ArrayList getSearchHistory() {
        MMKV secondaryMmkv = AppHelper.getSecondaryMmkv();
        if (secondaryMmkv == null) {
            return new ArrayList<>();
        }
        // Entries sit under keys built from search_history and an index; the count is one past the
        // newest index read.
        int historyCount = secondaryMmkv.getInt("search_history_count", 0);
        if (historyCount == 0) {
            return new ArrayList<>();
        }
        ArrayList history = new ArrayList<>();
        // Reads at most the 15 newest entries, newest first.
        for (int offset = 1; offset <= 15; offset++) {
            // Example: with a count of 20 the loop reads indexes 19 down to 5. With a count of 3
            // it reads 2, 1 and 0, then tries -1.
            String key = StringConcat.withNumber("search_history", historyCount - offset);
            // A key that fails the c check ends the scan, while a blank value below is only
            // skipped, so fewer than 15 entries can come back.
            if (!secondaryMmkv.c(key)) {
                break;
            }
            String entry = secondaryMmkv.getString(key, null);
            if (entry != null && !kotlin.text.StringsKt.isBlank(entry)) {
                history.add(entry);
            }
        }
        return history;
    }

    public static boolean isTemplateLiked(TemplateCollection template) {
        MMKV primaryMmkv = AppHelper.getPrimaryMmkv();
        if (primaryMmkv == null) {
            return false;
        }
        String id = template.templateId;
        // Liked means the id passes the primaryMmkv.c check. A missing store or a null or blank id
        // counts as not liked.
        return id != null && !kotlin.text.StringsKt.isBlank(id) ? primaryMmkv.c(id) : false;
    }

    public static void removeLike(TemplateCollection template, boolean report) {
        MMKV primaryMmkv = AppHelper.getPrimaryMmkv();
        if (primaryMmkv == null) {
            return;
        }
        String id = template.templateId;
        // Only an existing like is removed and counted in changeCount, and report decides whether
        // the cancel event goes out. The like counter is left as it is, so a template liked again
        // gets a new, higher order number.
        if (id != null && !kotlin.text.StringsKt.isBlank(id) && primaryMmkv.c(id)) {
            changeCount++;
            primaryMmkv.remove(id);
            if (report) {
                String category = template.categoryName + "_" + template.localTitle;
                com.google.common.base.m_2.l0("ve_10_9_ss_favorite_cancel", new TemplateEventBundle(template, category));
            }
        }
    }

    // Bits 4, 8, 0x10 and 0x20 of mask mark the optional arguments that were left out.
    public static void search(HomeViewModel viewModel, androidx.lifecycle.p0_2 templateLiveData, String searchText,
            IntRange filter, String entrance, Float ratio, String tag, int mask) {
        // searchTemplates passes a mask of 0, so every argument it gives is used even when null. A
        // set bit forces that argument to null whatever was passed.
        IntRange activeFilter;
        if ((mask & 4) != 0) {
            activeFilter = null;
        } else {
            activeFilter = filter;
        }
        String activeEntrance;
        if ((mask & 8) != 0) {
            activeEntrance = null;
        } else {
            activeEntrance = entrance;
        }
        Float activeRatio;
        if ((mask & 0x10) != 0) {
            activeRatio = null;
        } else {
            activeRatio = ratio;
        }
        String activeTag;
        if ((mask & 0x20) != 0) {
            activeTag = null;
        } else {
            activeTag = tag;
        }
        // Strips emoji from the search text.
        String cleaned = new kotlin.text.Regex("[\\x{1F600}-\\x{1F64F}\\x{1F300}-\\x{1F5FF}\\x{1F680}-\\x{1F6FF}\\x{1F700}-\\x{1F77F}\\x{1F780}-\\x{1F7FF}\\x{1F800}-\\x{1F8FF}\\x{1F900}-\\x{1F9FF}\\x{1FA00}-\\x{1FA6F}\\x{1FA70}-\\x{1FAFF}\\x{2600}-\\x{26FF}]")
                .replace(searchText, "");
        // If no text is left after stripping and there is no clip filter and no ratio, the search
        // answers at once with emptySearchEntry alone and starts no coroutine. Input of only emoji
        // and spaces ends here; entrance and tag play no part.
        if (kotlin.text.StringsKt.isBlank(cleaned) && activeFilter == null && activeRatio == null) {
            templateLiveData.i(kotlin.collections.CollectionsKt.listOf(viewModel.emptySearchEntry));
        } else {
            // Statistics are sent only for non-blank text, so a filter-only or ratio-only search
            // reports nothing.
            if (!kotlin.text.StringsKt.isBlank(cleaned)) {
                com.google.common.base.m_2.l0("ve_10_8_ss_search_search",
                        new SearchStatsBundleFiller(cleaned, activeEntrance, activeTag));
                com.google.common.base.m_2.l0("ve_10_8_ss_search_search_usertext",
                        new SearchStatsBundleWriter(cleaned, activeEntrance, activeTag));
            }
            // The coroutine gets a copy of allTemplates, so later inserts, removals or shuffles of
            // the live list do not change what it scans.
            List snapshot = kotlin.collections.CollectionsKt.toList((Iterable) viewModel.allTemplates);
            // The search runs on Dispatchers.Default, off the caller's thread, and
            // SearchTemplatesBlock receives the live data to fill.
            Launcher.launch(com.bumptech.glide.c_2.Z(viewModel), kotlinx.coroutines.Dispatchers.getDefault(),
                    new SearchTemplatesBlock(viewModel, cleaned, snapshot, activeFilter, activeRatio, false,
                            templateLiveData, activeEntrance, activeTag, null),
                    2);
        }
    }

    public static void sendEvent(HomeViewModel viewModel, HomeEvent event) {
        // Returns at once. The event is handed to SendEventBlock in a coroutine launched through
        // Launcher, so the caller need not be in a coroutine.
        Launcher.launch(com.bumptech.glide.c_2.Z(viewModel), null, new SendEventBlock(0L, viewModel, event, null), 3);
    }

    public final boolean refreshLikes() {
        // No like changed since the last rebuild, so nothing is touched, and false tells the
        // caller that no new list was published.
        if (syncedChangeCount == changeCount) {
            return false;
        }
        // Whatever LikesEntryFilter matches is removed from allTemplates before the scan, and
        // nothing is put back into allTemplates here.
        MediaEditUtils.removeMatching(allTemplates, new LikesEntryFilter(this), null);
        ArrayList likedList = new ArrayList<>();
        // Ids already taken are skipped, so a template appearing more than once in allTemplates
        // gives one liked entry, from its first occurrence.
        Set seenIds = new LinkedHashSet<>();
        Iterator iterator = ((Iterable) allTemplates).iterator();
        String category;
        while (true) {
            boolean hasNext = iterator.hasNext();
            // Always likesCategory; after the loop it is the key of the map put below.
            category = likesCategory;
            if (!hasNext) {
                break;
            }
            TemplateCollection template = (TemplateCollection) iterator.next();
            if (isTemplateLiked(template)) {
                String id = template.templateId;
                if (!seenIds.contains(id)) {
                    seenIds.add(id);
                    // The copy carries getLikeCount's order number as its sort value and
                    // likesCategory as its category name.
                    TemplateCollection likedCopy = template.copyWithSortAndCategoryName(getLikeCount(template), category);
                    String label = likesCategory;
                    // The fourth wrapper argument comes from TemplateCache.isTemplateEnabled on
                    // the template's resourceId.
                    boolean vip = TemplateCache.isTemplateEnabled(template.resourceId);
                    likedList.add(new TemplateCollectionWrapper(likedCopy, label, 1, vip, true));
                }
            }
        }
        // The footer is added only when something is liked. An empty list is still stored and
        // published below, so the likes tab empties once the last like is removed.
        if (!likedList.isEmpty()) {
            if (likedList.size() > 1) {
                kotlin.collections.CollectionsKt.sortWith(likedList, new SortComparator(7));
            }
            likedList.add(footerEntry);
        }
        categoryTemplates.put(category, likedList);
        likedTemplates.l(likedList);
        // Recorded last, after the list is stored and published, so the next call returns false
        // until changeCount moves again.
        syncedChangeCount = changeCount;
        return true;
    }

    /**
     * Rebuilds projectItems in place and publishes a copy. With at least one PROJECT or
     * LATEST_PROJECT row, the rows that SwitchPredicate(6, itemSelect) matches are removed and
     * every row left is relabelled by position. The optional import row and the space row are then
     * put back around them. With no project row, the list becomes the optional import row followed
     * by emptyItem.
     */
    public final void refreshProjects() {
        ArrayList items = projectItems;
        boolean z = items instanceof Collection;
        VideoItem importEntry = importItem;
        if (!z || !items.isEmpty()) {
            int projectCount = 0;
            for (VideoItem item : (ArrayList<VideoItem>) items) {
                ProjectKind kind = item.getType();
                // The negative check only guards the count against int overflow, as Kotlin's count
                // helpers do.
                if ((kind == ProjectKind.PROJECT || kind == ProjectKind.LATEST_PROJECT) && ++projectCount < 0) {
                    kotlin.collections.CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
            if (projectCount != 0) {
                MultiPurposeLambda notProject = MultiPurposeLambda.itemSelect;
                // Removal comes before relabelling, so index 0 below is the first remaining row.
                // It becomes LATEST_PROJECT and every later row becomes PROJECT. Example: projects
                // A then B give A LATEST_PROJECT and B PROJECT, then [import, A, B, space] when
                // import is enabled.
                items.removeIf(new SwitchPredicate(6, notProject));
                int index = 0;
                for (Object obj : items) {
                    int next = index + 1;
                    if (index < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    VideoItem item = (VideoItem) obj;
                    if (index == 0) {
                        item.setType(ProjectKind.LATEST_PROJECT);
                    } else {
                        item.setType(ProjectKind.PROJECT);
                    }
                    index = next;
                }
                if (AppSettings.isImportEnabled()) {
                    // Inserted after relabelling, so the import row keeps its own kind.
                    items.add(0, importEntry);
                }
                items.add(spaceItem);
                this.projectItemsData.i(kotlin.collections.CollectionsKt.toList(items));
                return;
            }
        }
        // No project rows at all: old rows, including any import or space row, are dropped before
        // the placeholder list is built.
        items.clear();
        if (AppSettings.isImportEnabled()) {
            items.add(importEntry);
        }
        items.add(emptyItem);
        this.projectItemsData.i(kotlin.collections.CollectionsKt.toList(items));
    }

    /**
     * Counts the project rows and, among them, the selected ones, then hands both counts to
     * UpdateProjectSelectionBlock in a coroutine. Other row kinds are ignored even when their
     * isSelected is set. Example: rows [import, A selected, B, space] give 1 selected of 2.
     */
    public final void updateProjectSelection() {
        ArrayList items = projectItems;
        boolean z = items instanceof Collection;
        int selectedCount = 0;
        int projectCount;
        if (z && items.isEmpty()) {
            projectCount = 0;
        } else {
            projectCount = 0;
            for (VideoItem item : (ArrayList<VideoItem>) items) {
                ProjectKind kind = item.getType();
                if ((kind == ProjectKind.PROJECT || kind == ProjectKind.LATEST_PROJECT) && ++projectCount < 0) {
                    kotlin.collections.CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        if (!z || !items.isEmpty()) {
            for (VideoItem item : (ArrayList<VideoItem>) items) {
                ProjectKind kind = item.getType();
                if ((kind == ProjectKind.PROJECT || kind == ProjectKind.LATEST_PROJECT) && item.isSelected
                        && ++selectedCount < 0) {
                    kotlin.collections.CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        Launcher.launch(com.bumptech.glide.c_2.Z(this), null,
                new UpdateProjectSelectionBlock(selectedCount, this, projectCount, null), 3);
    }

    /**
     * Stopping and releasing the player happen inside a try, so a failure is only printed and
     * clearing goes on; the field is nulled even after a failure.
     */
    @Override
    public final void onCleared() {
        com.google.android.exoplayer2.t_2 currentPlayer = player;
        if (currentPlayer != null) {
            Object result;
            try {
                // The cast is inside the try, so a player of another class also ends up as a
                // printed failure.
                com.google.android.exoplayer2.g0_2 playerImpl = (com.google.android.exoplayer2.g0_2) currentPlayer;
                playerImpl.N();
                playerImpl.C();
                result = UnitValue.INSTANCE;
            } catch (Throwable e) {
                result = kotlin.ResultKt.createFailure(e);
            }
            Throwable error = ResultExceptionHelper.exceptionOrNull(result);
            if (error != null) {
                error.printStackTrace();
            }
        }
        player = null;
    }

    /**
     * Returns how many liked copies were put at the front, so a caller can shift positions by that
     * number. While filterActive it returns 0 and the list is left exactly as it was. Unlike
     * refreshLikes it does not touch changeCount or syncedChangeCount.
     */
    public final int prependLikedTemplates() {
        if (filterActive) {
            return 0;
        }
        MediaEditUtils.removeMatching(allTemplates, new LikesEntryFilter(this), null);
        ArrayList likedList = new ArrayList<>();
        Set seenIds = new LinkedHashSet<>();
        for (TemplateCollection template : (List<TemplateCollection>) allTemplates) {
            if (isTemplateLiked(template)) {
                String id = template.templateId;
                if (!seenIds.contains(id)) {
                    seenIds.add(id);
                    likedList.add(template.copyWithSortAndCategoryName(getLikeCount(template), likesCategory));
                }
            }
        }
        if (!likedList.isEmpty()) {
            if (likedList.size() > 1) {
                // Sorted with SortComparator(4), not the SortComparator(7) of refreshLikes. The
                // copies are then inserted as one block at index 0, where selectedCategoryIndex
                // expects them.
                kotlin.collections.CollectionsKt.sortWith(likedList, new SortComparator(4));
            }
            allTemplates.addAll(0, likedList);
        }
        return likedList.size();
    }

    public final List getDisplayTemplates() {
        ArrayList pinned = pinnedTemplates;
        // Returns a live list, not a copy. pinnedTemplates comes first when it is not empty.
        // Otherwise, while filterActive, it is searchResults, or fallbackResults when
        // searchResults is empty. Otherwise it is allTemplates.
        return pinned.isEmpty() ? filterActive ? searchResults.isEmpty() ? fallbackResults : searchResults : allTemplates
                : pinned;
    }

    /**
     * Returns a new empty list when categories holds no list, the position is out of range, or the
     * category has no entries. The likes category comes back as the stored list itself, which
     * already ends in the footer. Any other category comes back as a fresh copy with moreEntry and
     * footerEntry appended, after an optional shuffle.
     */
    public final List<TemplateCollectionWrapper> getCategoryTemplates(int position, boolean shuffle) {
        List categoryList = (List) categories.d();
        if (categoryList != null) {
            TemplateCategory category = (TemplateCategory) kotlin.collections.CollectionsKt.getOrNull(categoryList, position);
            if (category != null) {
                LinkedHashMap byCategory = categoryTemplates;
                String name = category.name;
                List entries = (List) byCategory.get(name);
                Collection collection = (Collection) entries;
                if (collection != null && !collection.isEmpty()) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual(name, likesCategory)) {
                        return entries;
                    }
                    if (shuffle) {
                        int index = 0;
                        // The shuffle needs the category to form one contiguous block in
                        // allTemplates. Its first entry is found by templateId and categoryName
                        // together, because the same id can appear under another category.
                        TemplateCollection first = ((TemplateCollectionWrapper) entries.get(0)).collection;
                        Iterator iterator = allTemplates.iterator();
                        int start = 0;
                        while (true) {
                            if (!iterator.hasNext()) {
                                start = -1;
                                break;
                            }
                            TemplateCollection template = (TemplateCollection) iterator.next();
                            if (kotlin.jvm.internal.Intrinsics.areEqual(template.templateId, first.templateId)
                                    && kotlin.jvm.internal.Intrinsics.areEqual(template.categoryName, first.categoryName)) {
                                break;
                            }
                            start++;
                        }
                        int size = entries.size();
                        // start stays -1 when the first entry is not found, and the size check
                        // keeps every set below inside the list. Either failure skips the shuffle
                        // and returns the stored order. Example: 4 entries found at start 10 need
                        // at least 14 templates.
                        if (start != -1 && allTemplates.size() >= size + start) {
                            // Shuffles each group while keeping the groups in ascending order, then writes
                            // the new order back into the full template list.
                            LinkedHashMap groups = new LinkedHashMap<>();
                            for (TemplateCollectionWrapper wrapper : (List<TemplateCollectionWrapper>) entries) {
                                // Entries without a level go to group 0. Example: levels [2, null,
                                // 2, 1] give group 0 the second entry, group 1 the fourth, and
                                // group 2 the first and third. The result is the second, the
                                // fourth, then the first and third in random order.
                                Integer groupIndex = wrapper.collection.level;
                                int group;
                                if (groupIndex != null) {
                                    group = groupIndex;
                                } else {
                                    group = 0;
                                }
                                Object bucket = groups.get(group);
                                if (bucket == null) {
                                    bucket = new ArrayList<>();
                                    groups.put(group, bucket);
                                }
                                ((List) bucket).add(wrapper);
                            }
                            ArrayList shuffled = new ArrayList<>();
                            entries = shuffled;
                            // Seeded from the clock, so each call gives a new order within the
                            // groups.
                            Random random = new Random(System.currentTimeMillis());
                            Iterable groupKeys = (Iterable) kotlin.collections.CollectionsKt.toList((Iterable) groups.keySet());
                            for (Number number : (List<Number>) kotlin.collections.CollectionsKt.sortedWith(groupKeys,
                                    Comparator.naturalOrder())) {
                                List bucket = (List) groups.get(number.intValue());
                                if (bucket != null) {
                                    List bucketCopy = kotlin.collections.CollectionsKt.toMutableList((Iterable) bucket);
                                    Collections.shuffle(bucketCopy, random);
                                    shuffled.addAll(bucketCopy);
                                }
                            }
                            for (Object obj : shuffled) {
                                int next = index + 1;
                                if (index < 0) {
                                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                TemplateCollectionWrapper wrapper = (TemplateCollectionWrapper) obj;
                                // The shuffled order overwrites allTemplates from start onward,
                                // position for position, keeping the flat list in step with the
                                // map entry replaced below.
                                allTemplates.set(index + start, wrapper.collection);
                                index = next;
                            }
                            // A null category name is stored under the empty string.
                            byCategory.put(name == null ? "" : name, entries);
                        }
                    }
                    // The more and footer entries go only on this returned copy. The stored list
                    // stays free of them, so a later call does not add them twice.
                    ArrayList result = new ArrayList<>((Collection) entries);
                    result.add(moreEntry);
                    result.add(footerEntry);
                    return result;
                }
                return new ArrayList<>();
            }
        }
        return new ArrayList<>();
    }

    public final boolean isShowReported(TemplateCollection template, String suffix, String prefix) {
        // The key is prefix_localTitle_suffix. Callers pass the category as prefix and the source
        // as suffix, which matches the category_title_source keys that reportExpose builds.
        String key = StringConcat.finish(StringConcat.startBuilder(prefix, "_"), template.localTitle, "_", suffix);
        return reportedShows.contains(key);
    }

    public final void hideLoading() {
        // Removing message 100 first cancels a show still waiting from showLoadingDelayed.
        handler.removeMessages(100);
        showLoading.i(Boolean.FALSE);
    }

    /**
     * The templates the export page of a template project offers next (posted to templateList as
     * template cards): the other cached collections of the category of the template named
     * [projectName], or every cached collection when no template has that name. May run on any
     * thread.
     */
    public final void loadTemplateCollections(String projectName) {
        List<TemplateCollection> all = new ArrayList<>();
        // Works on a copy of cachedItems and keeps only its TemplateCollection elements.
        for (Object item : new ArrayList<Object>(cachedItems)) {
            if (item instanceof TemplateCollection) {
                all.add((TemplateCollection) item);
            }
        }
        String category = null;
        for (TemplateCollection collection : all) {
            // The first collection whose name equals projectName decides the category. A null
            // projectName, no match, or a match without a category leaves category null.
            if (projectName != null && projectName.equals(collection.name)) {
                category = collection.categoryName;
                break;
            }
        }
        ArrayList<TemplateCollectionWrapper> cards = new ArrayList<>();
        for (TemplateCollection collection : all) {
            // With category null every collection is kept, the named one included. Otherwise
            // collections of other categories, those without a category, and the named template
            // itself are dropped. projectName cannot be null here, since category is set only when
            // it is not. Example: "Beach" in category "Travel" keeps only the other Travel
            // collections.
            if (category != null && (!category.equals(collection.categoryName) || projectName.equals(collection.name))) {
                continue;
            }
            cards.add(new TemplateCollectionWrapper(collection, "", 1, false, false));
        }
        // The list is posted even when it is empty.
        templateList.i(cards);
    }

    public final void loadTemplates(androidx.lifecycle.p0_2 data, String categoryName) {
        // LoadTemplatesBlock runs on Dispatchers.IO and is given the category name and the target
        // live data, not this view model.
        Launcher.launch(com.bumptech.glide.c_2.Z(this), kotlinx.coroutines.Dispatchers.getIO(),
                new LoadTemplatesBlock(categoryName, data, null), 2);
    }

    public final void refresh() {
        // Starts RefreshHomeBlock with this view model in a coroutine; requestTemplateCategory
        // also comes here, whatever its force flag.
        Launcher.launch(com.bumptech.glide.c_2.Z(this), null, new RefreshHomeBlock(this, null), 3);
    }

    public final void deleteSelectedExported() {
        ArrayList items = exportedItems;
        int size = items.size();
        // Removes the rows that MultiPurposeLambda.selectedItem matches; the loop after it clears
        // the selection flag of every row left.
        MediaEditUtils.removeMatching(items, MultiPurposeLambda.selectedItem, null);
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            ((VideoItem) iterator.next()).isSelected = false;
        }
        // The success event and the publish happen only when a row was actually removed; otherwise
        // the cleared flags are not published here.
        if (items.size() != size) {
            com.google.common.base.m_2.j0("ve_1_3_8_home_crea_delete_succ");
            ArrayList remaining = new ArrayList<>(items);
            ArrayList contentItems = new ArrayList<>();
            for (Object obj : remaining) {
                if (((VideoItem) obj).getType() != ProjectKind.SPACE) {
                    contentItems.add(obj);
                }
            }
            // If only SPACE rows remain, the published copy becomes emptyItem alone, while
            // exportedItems itself keeps its space rows. Example: [A selected, space] becomes
            // [space] in the list and [emptyItem] in the published copy.
            if (contentItems.isEmpty()) {
                remaining.clear();
                remaining.add(emptyItem);
            }
            exportedItemsData.l(remaining);
        }
    }

    public final void reportShow(String title, String category, String source) {
        // The three parts are joined by underscores in the order given, the same key form that
        // isShowReported looks up.
        String key = title + "_" + category + "_" + source;
        Set shown = this.reportedShows;
        // Already reported during this instance's life, so no second event is sent.
        if (shown.contains(key)) {
            return;
        }
        shown.add(key);
        com.google.common.base.m_2.l0("ve_10_6_slideshow_res_show", new EventBundleFiller(title, category, source));
    }

    public final void selectAllExported(boolean selected) {
        for (VideoItem item : (ArrayList<VideoItem>) exportedItems) {
            // Only EXPORTED rows take the new flag. Every other row is forced unselected, so rows
            // such as the space row never count as selected.
            if (item.getType() == ProjectKind.EXPORTED) {
                item.isSelected = selected;
                continue;
            }
            item.isSelected = false;
        }
        refreshExportedSelection();
    }

    public final void selectAllProjects(boolean selected) {
        for (VideoItem item : (ArrayList<VideoItem>) projectItems) {
            ProjectKind kind = item.getType();
            // Non-project rows always end unselected, in line with updateProjectSelection, which
            // counts only project rows.
            if (kind != ProjectKind.PROJECT && kind != ProjectKind.LATEST_PROJECT) {
                item.isSelected = false;
                continue;
            }
            item.isSelected = selected;
        }
        updateProjectSelection();
    }

    public final void handleAction(HomeAction action) {
        // Returns at once; HandleActionBlock does the work in a coroutine.
        Launcher.launch(com.bumptech.glide.c_2.Z(this), null, new HandleActionBlock(this, action, null), 3);
    }

    // Message 100 shows the loading state unless it is removed within 500 ms.
    public final void showLoadingDelayed() {
        Handler loadingHandler = this.handler;
        // Removing any pending message first makes repeated calls restart the wait instead of
        // queuing several shows.
        loadingHandler.removeMessages(100);
        loadingHandler.sendEmptyMessageDelayed(100, 500L);
    }

    public final void refreshExportedSelection() {
        // The recount runs in ExportedSelectionBlock in a coroutine. selectAllExported, the
        // delete-cancel path and the selection notifications all end here.
        Launcher.launch(com.bumptech.glide.c_2.Z(this), null, new ExportedSelectionBlock(this, null), 3);
    }

    // ---- templates the user reported or hid ----

    /**
     * templateIds reported or hidden from the template preview. HomeTabController drops these
     * templates from every cached list on the next resume of the home screen, then clears the set.
     */
    public static final LinkedHashSet<String> pendingRemovals = new LinkedHashSet<>();

    /** The same set, under the name the template preview adds to. */
    public static final LinkedHashSet<String> hiddenCategories = pendingRemovals;

    // ---- the forms the home screens use to hand something to this view model ----

    /** The home actions sent on actionChannel (e.g. the AI lab tab's text-to-image request), as the album screen collects them. */
    public final kotlinx.coroutines.flow.Flow getTemplateState() {
        return actions;
    }

    /** A HomeAction goes to handleAction, a HomeEvent to sendEvent; anything else is ignored. */
    public final void dispatch(Object actionOrEvent) {
        if (actionOrEvent instanceof HomeAction) {
            handleAction((HomeAction) actionOrEvent);
        } else if (actionOrEvent instanceof HomeEvent) {
            sendEvent(this, (HomeEvent) actionOrEvent);
        }
    }

    /** Hands a HomeAction or HomeEvent on, as dispatch does. */
    public final void postEvent(Object actionOrEvent) {
        dispatch(actionOrEvent);
    }

    /**
     * Static form with the same routing. It and every alias below end in dispatch, so they all
     * accept the same two types.
     */
    public static void dispatch(HomeViewModel viewModel, Object actionOrEvent) {
        viewModel.dispatch(actionOrEvent);
    }

    public final void dispatchEvent(Object actionOrEvent) {
        dispatch(actionOrEvent);
    }

    public final void dispatchAction(Object actionOrEvent) {
        dispatch(actionOrEvent);
    }

    public final void sendAction(Object actionOrEvent) {
        dispatch(actionOrEvent);
    }

    public final void send(Object actionOrEvent) {
        dispatch(actionOrEvent);
    }

    public static void postEvent(HomeViewModel viewModel, Object actionOrEvent) {
        viewModel.dispatch(actionOrEvent);
    }

    // ---- the names the Kotlin home screens read these values under ----
    // Each is the same object or value as the member it hands on to, so what one screen sets the
    // others read back.

    /** Project list (the Create tab and the project history): projectItems. */
    public final ArrayList<VideoItem> getItems() {
        return projectItems;
    }

    /**
     * Hands out the live projectItems list, not a copy. Changes made through it reach observers
     * only after refreshProjects or notifyProjectsChanged publishes.
     */
    public final ArrayList<VideoItem> getEntries() {
        return projectItems;
    }

    public final ArrayList<VideoItem> getProjects() {
        return projectItems;
    }

    /** The row put before the projects: importItem. */
    public final VideoItem getPinnedItem() {
        return importItem;
    }

    public final VideoItem getHeaderEntry() {
        return importItem;
    }

    /** The row put after the projects (and after the exported videos): spaceItem. */
    public final VideoItem getFooterItem() {
        return spaceItem;
    }

    public final VideoItem getProjectsEntry() {
        return spaceItem;
    }

    /** The row shown when there is no project: emptyItem. */
    public final VideoItem getNoProjectEntry() {
        return emptyItem;
    }

    /** The published project list: projectItemsData. */
    public final androidx.lifecycle.p0_2<List<VideoItem>> getItemsLiveData() {
        return projectItemsData;
    }

    public final androidx.lifecycle.p0_2<List<VideoItem>> getEntriesLiveData() {
        return projectItemsData;
    }

    /** The published exported-video list: exportedItemsData. */
    public final androidx.lifecycle.p0_2<List<VideoItem>> getVideoItems() {
        return exportedItemsData;
    }

    /** Rebuilds the project rows (import entry, projects, space) and publishes them. */
    public final void reloadProjects() {
        refreshProjects();
    }

    /** Publishes a copy of projectItems after an item in it changed (e.g. a rename). */
    public final void notifyProjectsChanged() {
        // Publishing a copy keeps later in-place edits of projectItems from altering what
        // observers already hold.
        projectItemsData.l(new ArrayList<>(projectItems));
    }

    /** Recounts the selected projects after one was toggled. */
    public final void clearSelection() {
        updateProjectSelection();
    }

    /** Recounts the selected exported videos after one was toggled. */
    public final void notifySelectionChanged() {
        refreshExportedSelection();
    }

    /** A long press started selecting an item: the selection counts of both lists are published again. */
    public final void startSelection() {
        // Both counts are recomputed, each in its own coroutine.
        updateProjectSelection();
        refreshExportedSelection();
    }

    /** Leaves the exported-video selection: every item unselected. */
    public final void reset() {
        selectAllExported(false);
    }

    public final void resetSelection() {
        selectAllExported(false);
    }

    /** Loads the exported videos again and publishes them. */
    public final void refreshList() {
        // LoadExportedVideosBlock is given only this view model and runs in a coroutine launched
        // through Launcher.
        Launcher.launch(com.bumptech.glide.c_2.Z(this), null, new LoadExportedVideosBlock(this), 3);
    }

    /** Leaving the edit state clears the selections of both lists. */
    public final void setFlagA(boolean selected) {
        selectAllProjects(selected);
    }

    public final void setFlagB(boolean selected) {
        selectAllExported(selected);
    }

    // Edit mode of the project lists (MainEditState), its selection counts (MainState), and the
    // like/refresh signal of the template lists (Boolean).

    public final kotlinx.coroutines.flow.MutableSharedFlow<com.synerix.android.mvmaker.mveditor.ui.main.MainEditState> getEditStateFlow() {
        // Returns the mutable source itself, so the caller can emit edit states into it. The
        // HomeFlowHolder getters below wrap its read-only side.
        return projectEventSource;
    }

    public final HomeFlowHolder getSelectionState() {
        // Each call wraps the same projectEvents in a new holder, so holders from separate calls
        // are different objects over one flow.
        return new HomeFlowHolder(projectEvents);
    }

    public final HomeFlowHolder getStateHolder() {
        return new HomeFlowHolder(projectEvents);
    }

    public final HomeFlowHolder getStateFlow() {
        return new HomeFlowHolder(projectEvents);
    }

    /**
     * Field initializers like this one run before the constructor body, so the source exists by
     * then. Values go in through getMainEditState and are read through getEventBus.
     */
    public final kotlinx.coroutines.flow.MutableSharedFlow<com.synerix.android.mvmaker.mveditor.ui.main.MainState> mainStateSource =
            kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);

    public final kotlinx.coroutines.flow.MutableSharedFlow<com.synerix.android.mvmaker.mveditor.ui.main.MainState> getMainEditState() {
        return mainStateSource;
    }

    public final HomeFlowHolder getEventBus() {
        // A new read-only view and holder on each call, all over the one mainStateSource.
        return new HomeFlowHolder(kotlinx.coroutines.flow.FlowKt.asSharedFlow(mainStateSource));
    }

    public final kotlinx.coroutines.flow.MutableSharedFlow<Boolean> getEventFlow() {
        // The mutable likes signal; getVisibilityState wraps its read-only side, likesEvents.
        return likesEventSource;
    }

    public final HomeFlowHolder getVisibilityState() {
        return new HomeFlowHolder(likesEvents);
    }

    // AI lab styles: text to image and image to image.

    public final androidx.lifecycle.p0_2<List<com.synerix.android.mvmaker.mveditor.home.ai.AiStyleBean>> ttiStyles =
            new androidx.lifecycle.p0_2();
    /**
     * A separate live data from the text-to-image list above, which getAiStyles also returns.
     */
    public final androidx.lifecycle.p0_2<List<com.synerix.android.mvmaker.mveditor.home.ai.AiStyleBean>> itiStyles =
            new androidx.lifecycle.p0_2();

    public final androidx.lifecycle.p0_2<List<com.synerix.android.mvmaker.mveditor.home.ai.AiStyleBean>> getAiStyles() {
        return ttiStyles;
    }

    public final androidx.lifecycle.p0_2<List<com.synerix.android.mvmaker.mveditor.home.ai.AiStyleBean>> getTtiStyleList() {
        return ttiStyles;
    }

    public final androidx.lifecycle.p0_2<List<com.synerix.android.mvmaker.mveditor.home.ai.AiStyleBean>> getTextToImageStyles() {
        return ttiStyles;
    }

    public final androidx.lifecycle.p0_2<List<com.synerix.android.mvmaker.mveditor.home.ai.AiStyleBean>> getItiStyleList() {
        return itiStyles;
    }

    public final androidx.lifecycle.p0_2<List<com.synerix.android.mvmaker.mveditor.home.ai.AiStyleBean>> getImageToImageStyles() {
        return itiStyles;
    }

    /** True from the start of a style load until LoadAiStylesContinuation clears loading. */
    public final boolean getAiStylesRequested() {
        return loading;
    }

    public final void setAiStylesRequested(boolean requested) {
        loading = requested;
    }

    // Template catalogue.

    /** Category -> home templates, as the Create tab shows them: templateList. */
    public final androidx.lifecycle.p0_2<java.util.LinkedHashMap<String, List<HomeTemplateBean>>> getHomeTemplateMap() {
        return templateList;
    }

    public final androidx.lifecycle.p0_2<java.util.LinkedHashMap<String, List<HomeTemplateBean>>> getStateLiveData() {
        return templateList;
    }

    public final androidx.lifecycle.p0_2<List<TemplateCategory>> getTemplateCategories() {
        return categories;
    }

    public final androidx.lifecycle.p0_2<List<TemplateCategory>> getCategoriesLiveData() {
        return categories;
    }

    /** The liked templates (TemplateLikeFragment's list). */
    public final androidx.lifecycle.p0_2<List<TemplateCollectionWrapper>> getBillingRequested() {
        return likedTemplates;
    }

    /** Every template of every category, in category order: allTemplates. */
    public final List<TemplateCollection> templateCollections() {
        return allTemplates;
    }

    public final List<TemplateCollection> getTemplates() {
        return allTemplates;
    }

    /** allTemplates as the swap dialog's category tabs search it for where a category starts. */
    public final List<TemplateCollection> getCategories() {
        return allTemplates;
    }

    /**
     * Where the first real category starts in allTemplates: the liked copies that
     * prependLikedTemplates puts in front are skipped.
     */
    public final int selectedCategoryIndex() {
        // Counts leading entries whose category is likesCategory and stops at the first other one,
        // so liked entries further down are not counted. Example: [Likes, Likes, Travel, Likes]
        // gives 2. An empty list, or one whose first entry belongs to another category, gives 0.
        int index = 0;
        for (TemplateCollection template : (List<TemplateCollection>) allTemplates) {
            if (!kotlin.jvm.internal.Intrinsics.areEqual(template.categoryName, likesCategory)) {
                break;
            }
            index++;
        }
        return index;
    }

    /** The template swap dialog's collections: every loaded template (allTemplates, liked copies included). */
    public final List<TemplateCollection> getCollections() {
        // Same object as allTemplates, so the swap dialog sees the shuffles and liked copies
        // written into it.
        return (List<TemplateCollection>) allTemplates;
    }

    /** Whether the swap dialog's first tab (the liked templates) has this collection: it is liked. */
    public static boolean isDefaultCollection(Object collection) {
        // Anything that is not a TemplateCollection, null included, gives false.
        return collection instanceof TemplateCollection && isTemplateLiked((TemplateCollection) collection);
    }

    /**
     * The collections of the swap dialog's first tab: the liked ones when any template is liked,
     * else those of the first real category (categories lists the liked tab first).
     */
    public final List<TemplateCollection> currentList() {
        List<TemplateCategory> categoryList = categories.getValue();
        String name = null;
        if (categoryList != null) {
            boolean anyLiked = false;
            // Any liked template in allTemplates moves the choice to index 0; the scan stops at
            // the first one.
            for (TemplateCollection collection : getCollections()) {
                if (isDefaultCollection(collection)) {
                    anyLiked = true;
                    break;
                }
            }
            int index = anyLiked ? 0 : 1;
            // With too few categories, for example only one and nothing liked, no name is chosen
            // and an empty list comes back.
            if (index < categoryList.size()) {
                name = categoryList.get(index).name;
            }
        }
        List<TemplateCollection> result = new ArrayList<>();
        if (name == null) {
            return result;
        }
        // Collected by equal category name, in allTemplates order, into a fresh list on every
        // call.
        for (TemplateCollection collection : getCollections()) {
            if (name.equals(collection.categoryName)) {
                result.add(collection);
            }
        }
        return result;
    }

    public final void requestTemplateCategory(boolean force) {
        // force is not read, so every request starts a full refresh.
        refresh();
    }

    public final boolean isEmpty() {
        // True only when allTemplates has no entry at all, liked copies counted.
        return allTemplates.isEmpty();
    }

    /** The liked-list refresh waits while no template is loaded. */
    public final boolean isRefreshBlocked() {
        return isEmpty();
    }

    /** The template to bring back into view after its preview: selectedTemplate. */
    public final TemplateCollection getPendingCollection() {
        return selectedTemplate;
    }

    public final void setPendingCollection(TemplateCollection template) {
        // Also decides, through previewTemplates, which list the preview pages through.
        selectedTemplate = template;
    }

    public final TemplateCollection getPendingPreview() {
        return previewTemplate;
    }

    public final void setPendingPreview(TemplateCollection template) {
        previewTemplate = template;
    }

    /** The template shown by the trending preview; null falls back to the first template. */
    public TemplateCollection trendingTemplate;

    /** Category the template filter keeps (MatchFilterLambda). */
    public String categoryFilter;

    /** Stops the template preview player, if one was made. */
    public final void pausePreview() {
        com.google.android.exoplayer2.t_2 currentPlayer = player;
        // Does nothing when no player exists. The player is only paused and stays alive, unlike in
        // onCleared.
        if (currentPlayer != null) {
            currentPlayer.pause();
        }
    }

    // Search: the last result (wrappers and the collections they hold).

    public List<TemplateCollectionWrapper> wrappers = new ArrayList<>();
    /**
     * Starts empty. setPreviewCollectionsState replaces the list object rather than its contents,
     * so a list obtained earlier keeps its old entries.
     */
    public List<TemplateCollection> previewCollections = new ArrayList<>();

    public final List<TemplateCollectionWrapper> getMatchedWrappers() {
        return wrappers;
    }

    public final List<TemplateCollection> getMatchedCollections() {
        return previewCollections;
    }

    public final List<TemplateCollection> getPreviewCollectionsState() {
        return previewCollections;
    }

    public final void setPreviewCollectionsState(List<TemplateCollection> collections) {
        previewCollections = collections;
    }

    /** The entry shown for a blank search. */
    public final TemplateCollectionWrapper getRecommendedWrappers() {
        return emptySearchEntry;
    }

    /** Shown when a search finds nothing. */
    public final List<TemplateCollectionWrapper> getEmptyWrappers() {
        // A new one-element list on each call; Kotlin's listOf makes it unmodifiable.
        return kotlin.collections.CollectionsKt.listOf(emptySearchEntry);
    }

    /** The search page's published list: searchResult. */
    public final androidx.lifecycle.p0_2<List<TemplateCollectionWrapper>> getWrappersLiveData() {
        return searchResult;
    }

    public final TemplateCollectionWrapper getSkipItem() {
        // The same moreEntry that getCategoryTemplates appends before the footer.
        return moreEntry;
    }

    @SuppressWarnings("unchecked")
    public final ArrayList<String> searchHistory() {
        // The raw list from getSearchHistory is typed as String; every element it adds is a String
        // read from the store.
        return getSearchHistory();
    }

    public static ArrayList loadSearchHistory() {
        return getSearchHistory();
    }

    public static void resetSearchHistory() {
        // Both static aliases remove every search_history key, the count included.
        clearSearchHistory();
    }

    public static void clearHistory() {
        clearSearchHistory();
    }

    // Likes, in the forms the template lists call them.

    /** The templateIds reported or hidden (pendingRemovals). */
    public static final LinkedHashSet<String> templateIdList = pendingRemovals;

    public static void like(TemplateCollection template) {
        // like, addLiked and addFavorite all call addLike, so repeating one on a liked template
        // changes nothing.
        addLike(template);
    }

    public static void addLiked(TemplateCollection template) {
        addLike(template);
    }

    public static void addFavorite(TemplateCollection template) {
        addLike(template);
    }

    public static void removeFavorite(TemplateCollection template, boolean report) {
        // removeFavorite, unlike and setLiked all remove the like; report only decides whether the
        // cancel event goes out.
        removeLike(template, report);
    }

    public static void unlike(TemplateCollection template, boolean report) {
        removeLike(template, report);
    }

    /** Called where a liked template is tapped again: the like is removed. */
    public static void setLiked(TemplateCollection template, boolean report) {
        removeLike(template, report);
    }

    public final boolean isFavorite(TemplateCollection template) {
        // Static check; this instance plays no part in it.
        return isTemplateLiked(template);
    }

    /** isTemplateLiked under the name the export page's template list calls. */
    public static boolean isLiked(TemplateCollection template) {
        return isTemplateLiked(template);
    }

    /** Whether this template's show was already reported from source (then the export list drops its exposure tag). */
    public final boolean shouldExpose(TemplateCollection template, String source, String category) {
        // source and category fill the suffix and prefix slots, giving the key
        // category_title_source that reportExpose builds from the arguments category, title and
        // source.
        return isShowReported(template, source, category);
    }

    // Show reports: the key is category_title_source, as reportShow builds it.

    public final boolean checkExposed(TemplateCollection template, String source, String category) {
        return isShowReported(template, source, category);
    }

    public final boolean isExposureReported(TemplateCollection template, String source, String category) {
        return isShowReported(template, source, category);
    }

    public final boolean shouldSkipExpose(TemplateCollection template, String source, String category) {
        return isShowReported(template, source, category);
    }

    public final void reportExpose(String categoryName, String localTitle, String from) {
        // The argument order is kept, so the key is categoryName_localTitle_from, which is what
        // the expose checks look for.
        reportShow(categoryName, localTitle, from);
    }

    public final void logSearchExposure(String from, String localTitle, String source) {
        // The first argument fills the category slot of the key. A check for this show must
        // therefore pass the value given here as from in its category argument.
        reportShow(from, localTitle, source);
    }

    public final void sendEvent(HomeEvent event) {
        // Overloaded with sendEvent(HomeAction) below. The static type of the argument picks the
        // overload, so a value typed as Object has to go through dispatch instead.
        sendEvent(this, event);
    }

    // ---- search, as the search page starts it ----

    /** Starts a search of allTemplates; the two labels go into the search statistics. */
    public final void searchTemplates(androidx.lifecycle.p0_2 templateLiveData, String searchText, IntRange clipRange,
            String clipRangeLabel, Float ratio, String ratioLabel) {
        // A mask of 0 uses every argument as given, nulls included. clipRangeLabel becomes the
        // entrance and ratioLabel the tag in the statistics.
        search(this, templateLiveData, searchText, clipRange, clipRangeLabel, ratio, ratioLabel, 0);
    }

    /** A search key matches a text when the text, trimmed and with its spaces removed, holds it. */
    public final boolean matchesKeyword(String text, String key) {
        return matchesIgnoringSpaces(this, text, key);
    }

    // ---- the exported list's file operations, as their result callbacks report them ----

    /** After a scan or file operation: the exported videos are loaded again. */
    public final void updateState() {
        // refreshList starts LoadExportedVideosBlock; nothing is republished here directly.
        refreshList();
    }

    /** The system asked to delete the selected videos and the user agreed. */
    public final void onDeleteConfirmed() {
        // Removes the selected rows, but publishes only if something was removed.
        deleteSelectedExported();
    }

    /** The system prompt was refused: the selection state is published again as it is. */
    public final void onDeleteCancelled() {
        refreshExportedSelection();
    }

    /** HomeAction values go to the action channel (handleAction). */
    public final void sendEvent(HomeAction action) {
        handleAction(action);
    }

    // Template preview (TemplatePreviewFragment).

    /** Loads the online template with this id from the resource database and posts it to data. */
    public final void loadTemplate(androidx.lifecycle.p0_2<app.template.TemplateDetail> data, String id) {
        com.synerix.android.mvmaker.mveditor.template.preview.TemplateDetailQuery.loadTemplateById(this, data, id);
    }

    /** The swap dialog's chosen template, loaded from the resource database (TemplateBottomFragment applies it). */
    public final androidx.lifecycle.p0_2<app.template.TemplateDetail> swapTemplateDetail = new androidx.lifecycle.p0_2<>();

    /**
     * A template tapped in the swap dialog: its detail is loaded and posted to swapTemplateDetail.
     * The download dialog (progress) opens when the download starts (TemplateSwapCollector).
     */
    public final void onCollectionSelected(androidx.lifecycle.MutableLiveData<Boolean> progress, String templateId) {
        // The detail always goes to swapTemplateDetail, whatever the caller observes.
        loadTemplate(swapTemplateDetail, templateId);
    }

    /**
     * The templates the preview pages through: the search's list when the previewed template came
     * from it, else the templates on display (getDisplayTemplates), which hold the tapped one.
     */
    public final List<TemplateCollection> previewTemplates() {
        // contains compares with equals, so an equal template, not only the same object, selects
        // the search's list.
        return previewCollections.contains(selectedTemplate) ? previewCollections : getDisplayTemplates();
    }

    /** The detail loaded for the previewed template; cleared with previewTemplate. */
    public app.template.TemplateDetail previewInfo;

    /** VIP state when the preview last checked it. */
    private Boolean previewVipState;

    /**
     * The preview pages must be bound again when the VIP state changed since the last check (their
     * lock badges depend on it). The first check only records the state.
     */
    public final boolean needRefreshPreview() {
        // Example: checks seeing non-VIP, then VIP, then VIP again return false (first record),
        // true (changed) and false (unchanged).
        boolean vip = AppSettings.isVip(true);
        Boolean last = previewVipState;
        previewVipState = vip;
        // last is unboxed only after the null check, so the first call cannot fail on it.
        return last != null && last != vip;
    }

    /** The template selected in the trend preview: trendingTemplate. */
    public final TemplateCollection getSelectedTrendTemplate() {
        return trendingTemplate;
    }

    public final void setSelectedTrendTemplate(TemplateCollection template) {
        trendingTemplate = template;
    }

    /** Publishes the project list again after a change (refreshProjects). */
    public final void refreshItems() {
        refreshProjects();
    }
}
