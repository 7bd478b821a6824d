package com.synerix.android.mvmaker.mveditor.edit.music.auto

import com.synerix.android.mvmaker.mveditor.amplify.AudioCategoryItem
import com.synerix.android.mvmaker.mveditor.resdb.ResourceDbHandler
import kotlinx.coroutines.CoroutineScope

/** The auto music page's launch block: collects the select events while resumed. */
@Suppress("FunctionName")
internal fun AutoMusicLifecycleLauncher(fragment: BaseMusicAutoFragment): suspend CoroutineScope.() -> Unit =
    { fragment.launchAutoMusicLifecycle() }

/** An event holder's flow (the view models hand out the read-only shared flow itself). */
internal val <T> kotlinx.coroutines.flow.SharedFlow<T>.flow: kotlinx.coroutines.flow.SharedFlow<T> get() = this

/**
 * First load of the auto music panel: the online songs from the resource database become the
 * view model's music list, the categories its tabs ("Auto" first), then the "Auto" list is built.
 */
class LoadAudioListCoroutine(private val viewModel: SearchAutoMusicViewModel) {
    suspend fun run() {
        val songs = ResourceDbHandler.loadMusicDetails(emptyList(), true)
        SetAudioListCoroutine(viewModel, songs).run()
        val categories = ResourceDbHandler.loadMusicCategories()
            .filter { !it.name.isNullOrBlank() }
            .map { AudioCategoryItem(it) }
        BuildCategoryListCoroutine(viewModel, categories).run()
        FilterAutoMusicCoroutine(viewModel).run()
    }
}
