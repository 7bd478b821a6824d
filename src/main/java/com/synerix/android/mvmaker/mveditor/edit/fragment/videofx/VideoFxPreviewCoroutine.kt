/*
 * Puts a chosen video effect on the timeline for preview, in two stages. First it resolves the
 * effect: a built-in effect gets a CartoonInfo and no fixed duration, while a file effect loads
 * its config from the cache or from disk and gets a renderer and the config's duration. Then it
 * places the effect by replacing replaceTargetVfxInfo or adding a new one, on the pip clip from
 * clipMode or else on the main effect tracks. Each success stores the effect in editingVfxInfo and
 * posts a PreviewVideoFxEvent. Each placement failure shows an error toast, while a load failure
 * returns silently.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

import android.util.Log
import android.widget.Toast
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.base.CartoonInfo
import com.synerix.android.media.editorbase.base.VideoFxInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.media.editorbase.meishe.vfx.VfxConfigCache
import com.synerix.android.mvmaker.mveditor.edit.TimelineEditUtils
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.VFxResultParam
import com.vidma.editor.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logutil.LogUtil

internal suspend fun VideoFxBottomPanelFragment.previewVideoFx(
    param: VFxResultParam,
    videoFxInfo: VideoFxInfo
) {
    // Duration stays null for built-in effects so that a default is chosen further down.
    val duration = if (param.isBuildInFx) {
        videoFxInfo.isCartoon = true
        videoFxInfo.fxMode = 1
        val type = param.fxID
        val value = param.cartoonIntensity

        // Each known fxID gets its own pair of flags plus the chosen intensity; for example
        // "ID_MANGA" yields flags true, false. An unknown id gets a default CartoonInfo, and the
        // intensity is not carried over.
        videoFxInfo.cartoonInfo = when (type) {
            "ID_CARTOON" -> CartoonInfo(
                "ID_CARTOON",
                false,
                true,
                value
            )

            "ID_AVATAR" -> CartoonInfo(
                "ID_AVATAR",
                false,
                false,
                value
            )

            "ID_MANGA" -> CartoonInfo(
                "ID_MANGA",
                true,
                false,
                value
            )

            else -> CartoonInfo()
        }
        null
    } else {
        var vfxConfig = VfxConfigCache.getConfig(videoFxInfo.vfxPath)
        if (vfxConfig == null) {
            // The path is added to removedFxKeys before the disk load runs, whether or not the
            // load then succeeds.
            removedFxKeys.add(videoFxInfo.vfxPath)
            // The config load runs on Dispatchers.IO and suspends this call until it finishes.
            vfxConfig = withContext(Dispatchers.IO, LoadVfxFileCoroutine(videoFxInfo))
            if (vfxConfig == null) return
        }
        // An unavailable config also ends the call without a toast and without touching the
        // timeline.
        if (vfxConfig.isAvailable().not()) return
        videoFxInfo.vfx = VfxConfigCache.createRenderer(vfxConfig, videoFxInfo)
        vfxConfig.duration
    }
    // This check runs after any suspension, so a fragment detached during the load places nothing.
    val activity = activity ?: return
    // A pip clip exists only when clipMode is a ClipVfxMode; otherwise the effect goes onto the
    // main effect tracks.
    val pipClip = (clipMode as? ClipVfxMode)?.clip
    // Example: a built-in effect gets 4000 ms on a pip clip and 3000 ms on the main track, while a
    // file effect always uses its config duration.
    val defaultDuration = duration ?: if (null != pipClip) {
        4000L
    } else {
        3000L
    }
    // Example: with pendingStartTime 2000 and a duration of 3000, the out point becomes 5000. The
    // branches below may clamp, copy or recompute this value.
    videoFxInfo.uiOutPointMs = pendingStartTime + defaultDuration
    // This is the replace path. The run block below runs when replaceTargetVfxInfo is null.
    replaceTargetVfxInfo?.let { replacedVfxInfo ->
        val oldVfxInfo = editingVfxInfo ?: replacedVfxInfo
        editingVfxInfo = null
        if (null != pipClip) {
            // A replaced pip effect keeps the old effect's out point instead of the default
            // duration.
            videoFxInfo.uiOutPointMs = oldVfxInfo.uiOutPointMs
            // The old effect is removed before the new one is applied to the same pip clip.
            timelineEditor.removeVideoFx(pipClip, oldVfxInfo, false)
            // A null result from applyVideoFx counts as failure.
            val isEffective = timelineEditor.applyVideoFx(pipClip, videoFxInfo, true) != null
            if (isEffective) {
                editingVfxInfo = videoFxInfo
                videoFxViewModel.postEvent(
                    PreviewVideoFxEvent(
                        videoFxInfo,
                        true
                    )
                )

            } else {
                Toast.makeText(activity, R.string.vidma_unexpected_error, Toast.LENGTH_SHORT)
                    .show()
            }
        } else {
            // On the main track, replaceVideoFx returns -1 on failure and any other value on
            // success.
            val targetIndex = TimelineEditUtils.replaceVideoFx(
                oldVfxInfo,
                videoFxInfo
            )
            if (targetIndex != -1) {
                editingVfxInfo = videoFxInfo
                videoFxViewModel.postEvent(
                    PreviewVideoFxEvent(
                        videoFxInfo, true
                    )
                )
            } else {
                Toast.makeText(activity, R.string.vidma_unexpected_error, Toast.LENGTH_SHORT)
                    .show()
            }
        }
    } ?: run {
        if (null != pipClip) {
            // The out point is clamped to the clip's visible length. For example, a 4000 ms out
            // point on a 3500 ms clip becomes 3500.
            if (videoFxInfo.uiOutPointMs > pipClip.visibleDurationMs) {
                videoFxInfo.uiOutPointMs = pipClip.visibleDurationMs
            }
            // The previous preview is removed, so the clip carries only the newest previewed
            // effect.
            editingVfxInfo?.let {
                timelineEditor.removeVideoFx(pipClip, it, false)
            }
            val isEffective = timelineEditor.applyVideoFx(pipClip, videoFxInfo, true) != null
            if (isEffective) {
                // Logging happens only when level 4 is loggable, and file output only when
                // writeToFile is set.
                if (LogUtil.isLoggable(4)) {
                    val msg =
                        "method->previewVideoFxInPip [videoFxInfo = $videoFxInfo], anchorCurTimeMs: $pendingStartTime"
                    Log.i("VideoFxPanelFragment", msg)
                    if (LogUtil.writeToFile) {
                        LogHelper.writeLog("VideoFxPanelFragment", msg)
                    }
                }
                editingVfxInfo = videoFxInfo
                videoFxViewModel.postEvent(
                    PreviewVideoFxEvent(
                        videoFxInfo, true
                    )
                )
            } else {
                Toast.makeText(
                    activity, R.string.vidma_unexpected_error, Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            // The earlier preview is taken off the tracks and forgotten before the new one is
            // placed.
            editingVfxInfo?.let { timelineEditor.removeTrackFx(it, true) }
            editingVfxInfo = null
            val startMs = pendingStartTime
            // The first value is the effect's index in the list, or -1 on failure; the second is
            // the max-track flag.
            val result: Pair<Int, Boolean> = run {
                // Without a current project, the add fails.
                val project = StreamingProjectManager.currentProject ?: return@run Pair(-1, false)
                val fxList = project.videoFxInfoList
                val visibleDurationMs = videoFxInfo.visibleDurationMs
                // A result of -1 ends the add as a failure, and 0 takes the shift-down path below.
                val trackIndex = TimelineEditUtils.findAvailableTrack(startMs, 5, visibleDurationMs)
                if (trackIndex == -1) return@run Pair(-1, false)
                val needRebuild: Boolean
                val isMaxTrack: Boolean
                if (trackIndex == 0) {
                    // No free track: put the effect on top and shift the existing ones down
                    videoFxInfo.trackIndex = 1
                    // maxTrack ends as the highest index after the shift. For example, existing
                    // tracks 1 and 2 become 2 and 3, so isMaxTrack is true.
                    var maxTrack = 1
                    fxList.forEach {
                        it.trackIndex = it.trackIndex + 1
                        if (maxTrack < it.trackIndex) {
                            maxTrack = it.trackIndex
                        }
                    }
                    isMaxTrack = maxTrack == 3
                    // Every existing effect changed track, so all track effects must be rebuilt,
                    // not just the new one applied.
                    needRebuild = true
                } else {
                    videoFxInfo.trackIndex = trackIndex
                    isMaxTrack = false
                    needRebuild = false
                }
                // Stop before the next effect that starts later on the same track
                var outPointMs = visibleDurationMs + startMs
                // Only effects that start strictly after startMs cut the out point. Example: start
                // 1000 with a 3000 ms duration gives 4000, and an effect on the same track
                // starting at 2500 cuts it to 2500.
                fxList.forEach {
                    if (it.trackIndex == videoFxInfo.trackIndex && startMs < it.uiInPointMs) {
                        outPointMs = minOf(outPointMs, it.uiInPointMs)
                    }
                }
                videoFxInfo.uiOutPointMs = outPointMs
                project.addVideoFxInfo(videoFxInfo)
                // The timeline is extended to cover the new out point before the effect is
                // applied.
                project.ensureTimelineDuration(videoFxInfo.uiOutPointMs, "add_vfx")
                if (needRebuild) {
                    // The rebuild applies every track effect, including the new one, in place of
                    // applyTrackFx.
                    project.rebuildTrackFx(true)
                } else if (project.applyTrackFx(videoFxInfo, true) == null) {
                    project.isTimelineReady()?.let {
                        project.videoFxInfoList.remove(videoFxInfo)
                    }
                    return@run Pair(-1, false)
                }
                project.refreshTimelineDuration("add_vfx")
                // A missing index would be -1 here and would also be handled as a failure.
                Pair(fxList.indexOf(videoFxInfo), isMaxTrack)
            }
            if (result.first != -1) {
                if (LogUtil.isLoggable(4)) {
                    val msg =
                        "method->previewVideoFx [videoFxInfo = $videoFxInfo], anchorCurTimeMs: $pendingStartTime"
                    Log.i("VideoFxPanelFragment", msg)
                    if (LogUtil.writeToFile) {
                        LogHelper.writeLog("VideoFxPanelFragment", msg)
                    }
                }
                // The placeholder is refreshed because adding a main-track effect can change the
                // timeline length.
                trackView.setDuration4Placeholder(false)
                editingVfxInfo = videoFxInfo
                videoFxViewModel.postEvent(
                    PreviewVideoFxEvent(
                        videoFxInfo,
                        true
                    )
                )

            } else {
                Toast.makeText(
                    activity,
                    R.string.vidma_unexpected_error,
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }
}
