/*
 * Holds the auto music search state and sends actions as shared-flow events, launching each emit
 * in viewModelScope so callers never suspend. Text sent to searchEvents becomes results through
 * searchMusic. That function waits for musicList to be filled, then returns songs that match by
 * name, then by author, then by tag, with each id at most once. Category tabs and their songs live
 * in LiveData, and retrofitServiceMap holds one list per category key.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.auto

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.synerix.android.mvmaker.mveditor.amplify.OnlineAudio
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class SearchAutoMusicViewModel : ViewModel() {

    /**
     * A default MutableSharedFlow has no replay or buffer. With no collector, an emitted value is
     * dropped, and with collectors, emit suspends until each one has taken it.
     */
    val searchEvents = MutableSharedFlow<String>()
    val searchEventsFlow = searchEvents.asSharedFlow()

    val downloadEvents = MutableSharedFlow<MusicAction>()
    val downloadEventsFlow = downloadEvents.asSharedFlow()

    @JvmField var searchText = ""

    /** Sent (true) when the panel plays or adds a track, after searchText took its name. */
    val playStateChanged = MutableSharedFlow<Boolean>()

    val selectEvents = MutableSharedFlow<AutoMusicAction>()
    val selectEventsFlow = selectEvents.asSharedFlow()

    val selectedMusic = MutableLiveData<AutoMusicAction>()

    /**
     * Built on first access. The cast holds because ordinal 2 of DefaultMusicSupplier returns an
     * AudioCategoryItem, each time with a fresh random key.
     */
    val lazyScope: Lazy<com.synerix.android.mvmaker.mveditor.amplify.AudioCategoryItem> =
        lazy { DefaultMusicSupplier.AUTO_MUSIC_ITEM() as com.synerix.android.mvmaker.mveditor.amplify.AudioCategoryItem }

    /** Each category tab's songs by category key ("Auto" shares [searchResults]). */
    val retrofitServiceMap = LinkedHashMap<String, MutableLiveData<List<OnlineAudio>>>()

    /** [retrofitServiceMap] as the category pages read it. */
    val categoryLiveDataMap: Map<String, MutableLiveData<List<OnlineAudio>>> get() = retrofitServiceMap

    /** The category tabs ("Auto" first). */
    val categoryList = MutableLiveData<List<com.synerix.android.mvmaker.mveditor.amplify.AudioCategoryItem>>()

    val searchResults = MutableLiveData<List<OnlineAudio>>()

    /** The ranked matches ([searchMusic]) of each text sent to [searchEvents]. */
    val onlineAudios: kotlinx.coroutines.flow.Flow<List<OnlineAudio>>
        get() = kotlinx.coroutines.flow.flow { searchEventsFlow.collect { emit(searchMusic(it)) } }

    val downloadJobs = mutableMapOf<String, kotlinx.coroutines.Job>()
    var musicList: List<OnlineAudio> = emptyList()
    @JvmField var isSearching = false
    var lastSearchTime = 0L

    /**
     * Launched so the caller returns at once, and the action reaches only the collectors present
     * when it is emitted.
     */
    fun selectMusic(action: AutoMusicAction) {
        viewModelScope.launch {
            selectEvents.emit(action)
        }
    }

    /** A player action of the search screen (a picked song to play), sent like [downloadMusic]. */
    fun sendEvent(action: MusicAction) = downloadMusic(action)

    fun downloadMusic(action: MusicAction) {
        viewModelScope.launch {
            downloadEvents.emit(action)
        }
    }
      suspend fun searchMusic(searchText: String): List<OnlineAudio> {
        // Wait until the music list has been loaded
        while ( musicList.isEmpty()) {
            // delay suspends rather than blocks, so this polls every 20 ms without holding the
            // thread. The wait ends only when a non-empty list is assigned or the caller is
            // cancelled.
            delay(20)
        }

        val result = arrayListOf<OnlineAudio>()

        // name
        run {
            // Spaces are removed from the key and from each field before a case-insensitive
            // contains, so "lo fi" matches "LoFi". Text made only of spaces gives an empty key,
            // which every non-null field contains.
            val searchKey = searchText.replace(" ", "")
            val exist = mutableSetOf<String>()
            // All three passes share the exist set, so a song already taken by name is skipped by
            // the author and tag passes. A null id counts as "", so among null-id songs only the
            // first match is kept.
            val firstMatch = musicList.filter { songInfo ->
                val id = songInfo.audioInfo.id ?: ""
                val name = songInfo.audioInfo.name?.replace(" ", "")
                if (name != null && name.contains(searchKey, ignoreCase = true)) {
                    return@filter if (exist.contains(id)) {
                        false
                    } else {
                        exist.add(id)
                        true
                    }
                } else {
                    return@filter false
                }
            }
            val hl = firstMatch

            // author
            val restBooks = musicList.filter { audioInfo ->
                val id = audioInfo.audioInfo.id ?: ""
                val author = audioInfo.audioInfo.author?.replace(" ", "")
                if (author != null && author.contains(searchKey, ignoreCase = true)) {
                    return@filter if (exist.contains(id)) {
                        false
                    } else {
                        exist.add(id)
                        true
                    }
                } else {
                    return@filter false
                }
            }
            val al = restBooks

            // Tag
            val subAl = musicList.filter { audioInfo ->
                val id = audioInfo.audioInfo.id ?: ""
                val tag = audioInfo.audioInfo.tag?.replace(" ", "")
                if (tag != null && tag.contains(searchKey, ignoreCase = true)) {
                    val i = id
                    return@filter if (exist.contains(i)) {
                        false
                    } else {
                        exist.add(i)
                        true
                    }
                } else {
                    return@filter false
                }
            }

            // The append order is the ranking: all name matches, then author matches, then tag
            // matches, each group in musicList order.
            result.addAll(hl)
            result.addAll(al)
            result.addAll(subAl)
        }

        return result
    }
}
