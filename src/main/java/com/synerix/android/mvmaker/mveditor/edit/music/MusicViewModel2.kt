package com.synerix.android.mvmaker.mveditor.edit.music

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.synerix.android.media.editorbase.download.DownloadIdle
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent
import com.synerix.android.mvmaker.mveditor.amplify.OnlineAudio
import com.synerix.android.mvmaker.mveditor.edit.music.db.MusicRecordHolder
import app.coordinator.SortComparator
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Lazy fields are created by MusicPageDataProvider the first time they are read.
 */
class MusicViewModel2 : ViewModel() {

    val stateFields = ObservableBoolean()
    /** [stateFields] (whether the first tab is showing) as the toolbar page binding reads it. */
    @JvmField val firstTabSelected: ObservableBoolean = stateFields
    val mediaLiveData: MutableLiveData<Any> = MutableLiveData()
    /**
     * There is no replay, so events emitted before any collector subscribes are dropped.
     */
    val eventFlow = MutableSharedFlow<MusicState>()
    val eventFlowReadOnly = eventFlow.asSharedFlow()
    val categoryTitles by lazy(MusicPageDataProvider.UUID_PROVIDER)
    val sortOrders by lazy(MusicPageDataProvider.UUID_PROVIDER_M)
    val moodTags by lazy(MusicPageDataProvider.UUID_PROVIDER_L)
    val genreTags by lazy(MusicPageDataProvider.UUID_PROVIDER_N)
    val topTags: com.synerix.android.mvmaker.mveditor.amplify.AudioCategoryItem by lazy { MusicPageDataProvider.AMPLIFY_ITEM_PROVIDER_R() as com.synerix.android.mvmaker.mveditor.amplify.AudioCategoryItem }
    val recommendedList: com.synerix.android.mvmaker.mveditor.amplify.AudioCategoryItem by lazy { MusicPageDataProvider.AMPLIFY_ITEM_PROVIDER_S() as com.synerix.android.mvmaker.mveditor.amplify.AudioCategoryItem }
    val headerLabels: com.synerix.android.mvmaker.mveditor.amplify.AudioCategoryItem by lazy { MusicPageDataProvider.AMPLIFY_ITEM_PROVIDER_O() as com.synerix.android.mvmaker.mveditor.amplify.AudioCategoryItem }
    val featuredIds: com.synerix.android.mvmaker.mveditor.amplify.AudioCategoryItem by lazy { MusicPageDataProvider.AMPLIFY_ITEM_PROVIDER_Q() as com.synerix.android.mvmaker.mveditor.amplify.AudioCategoryItem }
    @JvmField val playingLiveData: androidx.lifecycle.p0_2<Any> = androidx.lifecycle.p0_2()
    /** The local page's published list ([playingLiveData]) under the name the page's Java handlers read. */
    @JvmField val musicList: androidx.lifecycle.p0_2<Any> = playingLiveData
    var audioList: List<com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent> = ArrayList()
    @JvmField val recentItems = ArrayList<Any>()
    val categoryLiveData: androidx.lifecycle.p0_2<Any> = androidx.lifecycle.p0_2()
    @JvmField val searchResultLiveData: androidx.lifecycle.p0_2<Any> = androidx.lifecycle.p0_2()
    var lastSearchKeyword: String? = null
    /**
     * Starts as DownloadIdle, so observers get a value as soon as they subscribe.
     */
    val downloadStateLiveData: androidx.lifecycle.p0_2<Any> = androidx.lifecycle.p0_2(DownloadIdle.INSTANCE)
    var isFirstLoad = true
    @Suppress("UNCHECKED_CAST") val favoriteItems by lazy { MusicPageDataProvider.TRENDING_IMAGES_PROVIDER() as List<Int> }
    @JvmField val audioItems = ArrayList<OnlineAudio>()
    /** The online sounds of the sound page (LoadSoundsCoroutine), the favorite sounds are picked from them. */
    val selectedItems = ArrayList<com.synerix.android.mvmaker.mveditor.amplify.OnlineSound>()
    /** The sounds of each category (category name -> sounds in query order), filled by LoadSoundsCoroutine. */
    val downloadProgress = LinkedHashMap<String, MutableList<com.synerix.android.mvmaker.mveditor.amplify.OnlineSound>>()
    val soundsByCategory: Map<String, List<com.synerix.android.mvmaker.mveditor.amplify.OnlineSound>> get() = downloadProgress
    @Suppress("UNCHECKED_CAST") val downloadedItems by lazy { MusicPageDataProvider.LIVE_DATA_PROVIDER() as androidx.lifecycle.p0_2<List<AudioItemComponent>> }
    val pendingDownloads = LinkedHashMap<String, androidx.lifecycle.p0_2<List<OnlineAudio>>>()
    var isLoadingMore = false
    val categoryListLiveData by lazy(MusicPageDataProvider.LIVE_DATA_TRUE_PROVIDER)
    @Suppress("UNCHECKED_CAST") val readyStateLiveData by lazy { MusicPageDataProvider.LIVE_DATA_PROVIDER_P() as androidx.lifecycle.p0_2<Boolean> }

    fun updateCategoryList() {
        val categoryList = ArrayList<AudioItemComponent>()
        // With no selected audio the record scan is skipped and an empty list is published.
        val selectedAudios = audioItems.filter { it.selected }.mapTo(ArrayList<AudioItemComponent>()) { AudioItemComponent(it) }
        if (selectedAudios.isNotEmpty()) {
            // Null records fail the type check, so only music records are scanned.
            val records = MusicRecordHolder.manager.recordMap.elements().toList()
                .filter { it?.type == "music" }
                .sortedWith(SortComparator(28))
            for (record in records) {
                if (record != null) {
                    // A selected audio matched by several records is added once per record and
                    // keeps the last record's category.
                    val audio = findItemByTitle(record.audioId, selectedAudios)
                    if (audio != null) {
                        audio.rawCategoryDisplayName = record.category
                        categoryList.add(audio)
                    }
                }
            }
        }
        // This runs even when the list is empty, so observers also see an emptied list.
        categoryListLiveData.i(categoryList)
    }

    companion object {
        /**
         * Returns null for a null or empty title or an empty list; otherwise returns the first
         * item whose audioId equals the title.
         */
        fun findItemByTitle(title: String?, itemList: ArrayList<AudioItemComponent>): AudioItemComponent? {
            if (title == null || title.isEmpty()) {
                return null
            } else if (itemList.isEmpty()) {
                return null
            } else {
                return itemList.firstOrNull { it.audio.audioId() == title }
            }
        }
    }

    /** [searchAudio] under the name the search page calls. */
    suspend fun searchAudios(keyword: String): ArrayList<OnlineAudio> = searchAudio(keyword)

    suspend fun searchAudio(keyword: String): ArrayList<OnlineAudio> {
        // Wait until the audio catalogue is ready.
        while (readyStateLiveData.value != true) {
            // Polls every 20 ms with no timeout; it returns only once the flag is true or the
            // coroutine is cancelled.
            delay(20L)
        }
        val results = ArrayList<OnlineAudio>()
        // Spaces are removed from both the query and the fields, and matching ignores case, so "lo
        // fi" matches "LoFi". An empty query matches every audio that has a name.
        val query = keyword.replace(" ", "")
        val matchingIds = mutableSetOf<String>()

        // Name matches come first, then author, then tag; each id is listed once.
        val nameMatches = audioItems.filter { audio ->
            val id = audio.audioInfo.id ?: ""
            val name = audio.audioInfo.name?.replace(" ", "")
            if (name?.contains(query, ignoreCase = true) == true && !matchingIds.contains(id)) {
                matchingIds.add(id)
                true
            } else false
        }

        val authorMatches = audioItems.filter { audio ->
            val id = audio.audioInfo.id ?: ""
            val author = audio.audioInfo.author?.replace(" ", "")
            if (author?.contains(query, ignoreCase = true) == true && !matchingIds.contains(id)) {
                matchingIds.add(id)
                true
            } else false
        }

        val tagMatches = audioItems.filter { audio ->
            val id = audio.audioInfo.id ?: ""
            val tag = audio.audioInfo.tag?.replace(" ", "")
            if (tag?.contains(query, ignoreCase = true) == true && !matchingIds.contains(id)) {
                matchingIds.add(id)
                true
            } else false
        }

        results.addAll(nameMatches)
        results.addAll(authorMatches)
        results.addAll(tagMatches)
        return results
    }

    /** The id of the local music header, so the local rows group under it. */
    val localCategoryId: String = java.util.UUID.randomUUID().toString()

    /** Loads the favorites again (after the records changed). */
    fun reload() = loadFavoriteList()

    /** Whether the screen was opened from the editing page (template and home entries set false). */
    var fromEditPage = true

    /** The ids of the local list's header rows: mood (102), genre (106), extract history (104). */
    val firstHeaderId: Lazy<String> = lazy { moodTags as String }
    val secondHeaderId: Lazy<String> = lazy { genreTags as String }
    val historyHeaderId: Lazy<String> = lazy { sortOrders as String }
    val moods: String get() = firstHeaderId.value
    val genres: String get() = secondHeaderId.value
    val sortOrderList: String get() = historyHeaderId.value

    /** The extracted audios, most recent first (at most ten); the history loader fills it once. */
    @JvmField val extractedAudios = ArrayList<com.synerix.android.media.editorbase.base.MediaInfo>()
    val recentExtractAudioList: ArrayList<com.synerix.android.media.editorbase.base.MediaInfo> get() = extractedAudios
    /** [extractedAudios] under the name the extract-history delete uses. */
    @JvmField val extractedItems: ArrayList<com.synerix.android.media.editorbase.base.MediaInfo> = extractedAudios
    /** [playingLiveData] (the local list shown) under the name the extract-history delete republishes it by. */
    @JvmField val itemsLiveData: androidx.lifecycle.p0_2<Any> = playingLiveData

    /** [localAudioLiveData] as the player's back step reads it (to drop its observer). */
    val loadingStateData: androidx.lifecycle.p0_2<Any> get() = localAudioLiveData

    /** The local page's rows (the list playingLiveData carries). */
    @Suppress("UNCHECKED_CAST")
    val localAudioList: androidx.lifecycle.p0_2<List<com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent>>
        get() = playingLiveData as androidx.lifecycle.p0_2<List<com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent>>

    /** The player's song download ([downloadStateLiveData]) as the players observe it. */
    val localAudioLiveData: androidx.lifecycle.p0_2<Any> get() = downloadStateLiveData

    /** The online catalog: hot songs, categories and the per-category lists. */
    suspend fun loadMusicList() = loadMusicListCoroutine()

    /** The favorites list (from the stored records). */
    fun loadFavoriteList() = updateCategoryList()

    /** The local list: the recent extracted audios and the device's songs. */
    suspend fun loadRecentList() = LoadMusicListJob(this).run()

    fun updateCategoryListJob(onlineAudioList: List<OnlineAudio>, audioCategoryList: List<com.synerix.android.mvmaker.mveditor.amplify.AudioCategoryItem>) =
        UpdateCategoryListJob(this, onlineAudioList, audioCategoryList).run()

    fun replaceAudioListJob(audioList: List<OnlineAudio>) = ReplaceAudioListJob(this, audioList).run()

    /** [emitEvent] under the name the category adapter's buttons call. */
    fun dispatch(event: MusicState) = emitEvent(event)

    fun emitEvent(event: MusicState) {
        // The emit runs in viewModelScope and is cancelled if the view model is cleared first.
        viewModelScope.launch {
            eventFlow.emit(event)
        }
    }

}
