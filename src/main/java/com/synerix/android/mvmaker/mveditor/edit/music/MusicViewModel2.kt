package com.synerix.android.mvmaker.mveditor.edit.music

import androidx.databinding.f_2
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

    val stateFields = f_2()
    val mediaLiveData: MutableLiveData<Any> = MutableLiveData()
    /**
     * There is no replay, so events emitted before any collector subscribes are dropped.
     */
    private val eventFlow = MutableSharedFlow<MusicState>()
    val eventFlowReadOnly = eventFlow.asSharedFlow()
    val categoryTitles by lazy(MusicPageDataProvider.UUID_PROVIDER)
    val sortOrders by lazy(MusicPageDataProvider.UUID_PROVIDER_M)
    val moodTags by lazy(MusicPageDataProvider.UUID_PROVIDER_L)
    val genreTags by lazy(MusicPageDataProvider.UUID_PROVIDER_N)
    val topTags by lazy(MusicPageDataProvider.AMPLIFY_ITEM_PROVIDER_R)
    val recommendedList by lazy(MusicPageDataProvider.AMPLIFY_ITEM_PROVIDER_S)
    val headerLabels by lazy(MusicPageDataProvider.AMPLIFY_ITEM_PROVIDER_O)
    val featuredIds by lazy(MusicPageDataProvider.AMPLIFY_ITEM_PROVIDER_Q)
    val playingLiveData: MutableLiveData<Any> = MutableLiveData()
    var audioList: List<Any> = ArrayList()
    val recentItems = ArrayList<Any>()
    val categoryLiveData: MutableLiveData<Any> = MutableLiveData()
    val searchResultLiveData: MutableLiveData<Any> = MutableLiveData()
    var lastSearchKeyword: String? = null
    /**
     * Starts as DownloadIdle, so observers get a value as soon as they subscribe.
     */
    val downloadStateLiveData: MutableLiveData<Any> = MutableLiveData(DownloadIdle)
    var isFirstLoad = true
    val favoriteItems by lazy(MusicPageDataProvider.TRENDING_IMAGES_PROVIDER)
    val audioItems = ArrayList<OnlineAudio>()
    private val selectedItems = ArrayList<OnlineAudio>()
    private val downloadProgress = LinkedHashMap<String, Any>()
    val downloadedItems by lazy(MusicPageDataProvider.LIVE_DATA_PROVIDER)
    private val pendingDownloads = LinkedHashMap<String, Any>()
    var isLoadingMore = false
    val categoryListLiveData by lazy(MusicPageDataProvider.LIVE_DATA_TRUE_PROVIDER)
    val readyStateLiveData by lazy(MusicPageDataProvider.LIVE_DATA_PROVIDER_P)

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
                        audio.categoryName = record.category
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

    fun emitEvent(event: MusicState) {
        // The emit runs in viewModelScope and is cancelled if the view model is cleared first.
        viewModelScope.launch {
            eventFlow.emit(event)
        }
    }

}
