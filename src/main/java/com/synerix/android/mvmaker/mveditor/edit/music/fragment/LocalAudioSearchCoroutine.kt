/*
 * Builds search results for a keyword. Local entries of category 101 that match are combined with
 * the music view model's searchAudios results by mergeSearchResults. The merged list is posted to
 * searchResults, and postValue lets this run off the main thread.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent
import kotlinx.coroutines.CoroutineScope
import java.util.ArrayList

internal class LocalAudioSearchCoroutine(
    val owner: SearchMusicFragment,
    val localAudioList: List<AudioItemComponent>,
    val text: String
) : suspend (CoroutineScope) -> Unit {

    /** As the search box's listener launches it: the continuation is not used. */
    constructor(
        owner: SearchMusicFragment,
        localAudioList: List<AudioItemComponent>,
        text: String,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
    ) : this(owner, localAudioList, text)

    override suspend fun invoke(scope: CoroutineScope) {
        val keyword = text

        // Local matches ignore spaces and case in path, name and artist.
        val list1 = ArrayList<AudioItemComponent>()
        // An empty or all-space keyword becomes empty, and startsWith of an empty string is true,
        // so every category 101 entry then matches.
        val keyword1 = keyword.replace(" ", "")
        for (audioItem in localAudioList) {
            if (audioItem.audio.category() != 101) {
                continue
            }
            val audio = audioItem.audio
            val path = audio.localPath().replace(" ", "")
            val name = audio.name().replace(" ", "")
            val artist = audio.artist().replace(" ", "")
            // For example, the keyword "my song" becomes "mysong" and matches the name "My Song
            // Live" through "MySongLive"; a match in the middle of a field does not count.
            if (path.startsWith(keyword1, ignoreCase = true)
                || name.startsWith(keyword1, ignoreCase = true)
                || artist.startsWith(keyword1, ignoreCase = true)
            ) {
                list1.add(audioItem)
            }
        }
        // The online search gets the original text, with its spaces kept.
        val musicList = owner.musicViewModelDelegate.value.searchAudios(text)
        val query =
            owner.mergeSearchResults(musicList as List<AudioItemComponent>, list1)
        owner.searchResults.postValue(query)
    }
}
