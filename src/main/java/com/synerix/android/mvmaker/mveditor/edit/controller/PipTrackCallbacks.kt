package com.synerix.android.mvmaker.mveditor.edit.controller

import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.ShotViewListenerAdapter
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.DrawRectHandler2
import com.synerix.android.mvmaker.mveditor.edit.timeline.TrackView
import mode.EditUiState

// The pip controller's hooks into the timeline and the preview's draw rect (registered in its init).

/** [listener] hears the preview's draw rect (selection, gestures). */
fun DrawRectHandler2.addDrawRectListener(listener: ShotViewListenerAdapter) = addListener(listener)

/** [callback] is asked after each timeline scroll. */
fun TrackView.addOnScrollChangedListener(callback: listener.ScrollCallback) = addScrollCallback(callback)

/** [listener] is told when the video clips changed and when the tracks were rebuilt. */
fun TrackView.addOnClipChangedListener(listener: ControllerAction) = addClipListener(listener)

/**
 * The pip controller on the draw rect (kind 1, the only kind built). A finished move, scale or
 * rotate of the selected pip clip is kept in undo and in the draft by the rect's own handler
 * (PipRectHandler.commitGeometry), once.
 */
class DrawRectCallback(private val controller: PipEffectViewController, private val kind: Int) : ShotViewListenerAdapter() {
    override fun onInteractionEnd() {}

    override fun onShotAdded(shot: Any?) {}

    override fun onShotRemoved(shot: Any?) {}

    override fun onShotSelected(shot: Any?) {}

    override fun onShotUpdated(shot: Any?) {}

    override fun onDragEnd() {}
}

/**
 * The pip controller's answer to a timeline scroll (kind 3, the only kind built): in PipMode the
 * pip menu follows the playhead and the callbacks after it are not asked.
 */
class TrackViewCallback(private val controller: PipEffectViewController, private val kind: Int) : listener.ScrollCallback {
    override fun test(): Boolean {
        if (controller.editViewModel.stateFlow.value != EditUiState.PipMode) {
            return false
        }
        controller.refreshMenu()
        return true
    }
}

/**
 * The pip controller's hook into the timeline (kind 2, the only kind built): after the video
 * clips changed or the tracks were rebuilt, the pip clip views are placed from the project again.
 */
class TrackClipCallback(private val controller: PipEffectViewController, private val kind: Int) : ControllerAction {
    override fun invoke() = PipTrackLayoutCallback(controller).invoke()

    override fun onTracksRestored() = PipTrackLayoutCallback(controller).invoke()
}

/** Once the menu has its items: the pip menu and popup buttons follow the selected pip clip. */
class MenuRefreshJob(
    private val adapter: com.synerix.android.mvmaker.mveditor.edit.menu.BottomMenuAdapter,
    private val controller: PipEffectViewController,
    completion: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = PipMenuRefresher(adapter, controller)()
}

// The names the pip menu refresher reads.

/** The menu's buttons once loaded. */
val com.synerix.android.mvmaker.mveditor.edit.menu.BottomMenuAdapter.itemList: List<com.synerix.android.mvmaker.mveditor.edit.menu.EditBottomBtnBean>
    get() = menuItems

/** The floating popup's delete button (always enabled for a selected pip clip). */
val app.databinding.VideoEditBinding.ivPipAction: android.widget.ImageView
    get() = ivPopupDelete

/** The floating popup's duplicate button. */
val app.databinding.VideoEditBinding.ivPipCopy: android.widget.ImageView
    get() = ivPopupDuplicate

/** The bottom menu's list. */
val app.databinding.VideoEditBinding.rvBottomMenu: androidx.recyclerview.widget.RecyclerView
    get() = rvMenu

/** The playhead lies on the selected clip (both edges included). */
fun BaseCaptionController.isPlayheadOnSelectedClip(container: com.synerix.android.mvmaker.mveditor.edit.timeline.BaseTimelineTrackLayout): Boolean =
    isSelectedViewInScroll(container)

/** Keyframes can be added or edited while the playhead lies on the selected clip. */
fun BaseCaptionController.canEditAtPlayhead(container: com.synerix.android.mvmaker.mveditor.edit.timeline.BaseTimelineTrackLayout): Boolean =
    isSelectedViewInScroll(container)

/** The pip range slider, which holds the selected keyframe. */
val PipEffectViewController.keyframeView: com.synerix.android.mvmaker.mveditor.edit.timeline.effect.PipTrackRangeSlider
    get() = pipRangeSlider

/** The pip controller's keyframe controller, which also marks the menu's keyframe items. */
val PipEffectViewController.keyframeMenuHelper: app.analytics.KeyframeController
    get() = keyframeController

/** The keyframe marker of menu [item] (at [index]) follows [keyframeInfo] (null clears it). */
fun app.analytics.KeyframeController.updateKeyframeItem(
    keyframeInfo: com.synerix.android.media.editorbase.base.KeyframeInfo?,
    item: com.synerix.android.mvmaker.mveditor.edit.menu.EditBottomBtnBean,
    index: Int,
    adapter: com.synerix.android.mvmaker.mveditor.edit.menu.BottomMenuAdapter?,
) {
    if (adapter != null) {
        app.analytics.KeyframeController.refreshMenuItemState(keyframeInfo, item, index, adapter)
    }
}

/** The pip controller's screen. */
val PipEffectViewController.context: android.content.Context
    get() = editActivity

/** The left edge (px) of the selected pip clip at [pixelsPerMs]. */
fun com.synerix.android.mvmaker.mveditor.edit.timeline.effect.PipTrackContainer.selectedClipStartX(pixelsPerMs: Float): Float =
    getSelectedClipStart(pixelsPerMs)

/** The right edge (px) of the selected pip clip at [pixelsPerMs]. */
fun com.synerix.android.mvmaker.mveditor.edit.timeline.effect.PipTrackContainer.selectedClipEndX(pixelsPerMs: Float): Float =
    getSelectedClipEnd(pixelsPerMs)
