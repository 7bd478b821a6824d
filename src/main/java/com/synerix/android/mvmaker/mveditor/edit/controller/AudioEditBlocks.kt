package com.synerix.android.mvmaker.mveditor.edit.controller

import com.synerix.android.mvmaker.mveditor.edit.fragment.voice.RecorderResult
import com.synerix.android.mvmaker.mveditor.edit.menu.BottomMenuAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance

/**
 * The audio controller's coroutines. The trailing argument of each is the continuation slot of
 * the launch that starts it and is not used.
 */

/** While the screen is started: each voice recorder result is added to the audio tracks (or reported). */
class ControllerStartBlock(private val controller: AudioEditController, completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The flow starts at VoiceIdle, which is no result; only results reach the collector.
        controller.editViewModel().voiceEvents.filterIsInstance<RecorderResult>()
            .collect(EditStateCollector(controller, 0))
    }
}

/** While the screen is resumed: the beat panel's events are handled by the controller. */
class AudioBeatBlock(private val controller: AudioEditController, completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = controller.awaitResumedLifecycle()
}

/** Once the menu has its items: the audio menu's buttons follow the selected clip. */
class LoadMenuBlock(
    private val adapter: BottomMenuAdapter,
    private val controller: AudioEditController,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = MenuStateUpdater(adapter, controller).update()
}

/**
 * The audio controller's answer to a timeline scroll (kind 0, the only kind built): in AudioMode
 * the audio menu follows the playhead (split only inside the clip ...) and the callbacks after it
 * are not asked; in any other mode it lets them answer.
 */
class AudioTrackActionListener(private val controller: AudioEditController, private val kind: Int) :
    listener.ScrollCallback {
    override fun test(): Boolean {
        if (controller.editViewModel().timelineMode.value != mode.TimelineMode.AudioMode) {
            return false
        }
        controller.loadAudioMenu()
        return true
    }
}

/**
 * The audio controller's hook into the timeline (kind 0, the only kind built): after the video
 * clips changed the selected audio clip's range slider is placed again; after the tracks were
 * rebuilt from the project the audio clip views are too.
 */
class AudioClipSelectListener(private val controller: AudioEditController, private val kind: Int) :
    ControllerAction {
    override fun invoke() {
        controller.trackView.refreshAudioSelection()
    }

    override fun onTracksRestored() {
        controller.audioTrackContainer.refreshClips(controller.timeLineView.getTimelinePixelsPerMs())
        controller.updateMusicCtaVisibility()
    }
}

/** Each layout of the audio tracks: the "add music" hint shows only while there is no audio clip. */
class ContainerLayoutCallback(private val controller: AudioEditController) : (android.view.View) -> Any? {
    override fun invoke(view: android.view.View): Any? {
        controller.updateMusicCtaVisibility()
        return null
    }
}
