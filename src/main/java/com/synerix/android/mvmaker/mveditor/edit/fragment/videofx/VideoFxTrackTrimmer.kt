/*
 * Moves one edge of the selected effect clip to the current scroll position, either trimming it or
 * extending it. The view's x and width change in pixels, then the range slider follows, and the
 * container relays out its clips using the timeline's ms-per-pixel scale. After that, the duration
 * label is updated, and for main-track effects the timeline duration and placeholder are
 * refreshed. Events go to m_2.l0, and the change is stored and recorded for undo through separate
 * pip-clip and main-track calls chosen by selectedItem.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.edit.timeline.component.ComponentSide
import com.synerix.android.mvmaker.mveditor.edit.undo.SnapshotManager
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType
import com.google.common.base.m_2
import app.databinding.VideoFxTrackItemBinding as VideoFxTrackMaterialBinding
import history.UndoRecord
import kotlin.jvm.internal.Ref
import app.editor.persist.ClipStore
import timeutil.formatSecondTime

class VideoFxTrackTrimmer(val trackView: VideoFxTrackView) {
    val binding = trackView.childrenBinding
    /**
     * The parent scroll view is resolved only on first access, through
     * ParentTrackScrollViewGetter.
     */
    val scrollView = lazy(
        ParentTrackScrollViewGetter(this)
    )
    /**
     * Only a ClipVfxMode selection is treated as a pip clip; the default and all other modes take
     * the main-track path.
     */
    var selectedItem: VfxMode = DefaultVfxMode.instance

    /**
     * The call returns without changes when there is no project, no selected view or no selected
     * clip info.
     */
    fun trimSelectedClip(direction: ComponentSide) {
        val project = StreamingProjectManager.currentProject ?: return
        val selectedView = binding.rlVfx.currentSelectedView ?: return
        val rlVfx = binding.rlVfx
        val selectedVfxClipInfo = rlVfx.selectedVfxClipInfo ?: return
        val msPerPixel = binding.timeLineView.timelineMsPerPixel
        val scrollX = scrollView.value.scrollX
        // The label starts empty and is set per branch, then handed by reference to
        // TimeOptionBundleFiller.
        val arg = Ref.ObjectRef<String>()
        arg.element = ""
        val slider = binding.rangeSlider
        when (direction) {
            ComponentSide.Right -> {
                // The right edge moves to scrollX. For example, view x 100 and scrollX 250 give
                // width 150, while scrollX at or before x aborts.
                val newWidth = (scrollX - selectedView.x).toInt()
                if (newWidth <= 0) return
                // A scroll position inside the view shrinks the clip; one at or past its end
                // extends it.
                if (scrollX < selectedView.x + selectedView.width) {
                    m_2.l0(
                        "ve_2_1_5_clips_trim_right",
                        FxEventBundleFiller.fxClick
                    )
                    arg.element = "trim_right"
                } else {
                    m_2.l0(
                        "ve_2_1_5_clips_extend_right",
                        FxEventBundleFiller.fxSelect
                    )
                    arg.element = "extend_right"
                }
                val params = selectedView.layoutParams as ViewGroup.LayoutParams
                params.width = newWidth
                selectedView.layoutParams = params
                slider.updateRange(selectedView.x, newWidth)
            }

            ComponentSide.Left -> {
                // The left edge moves to scrollX and the right edge stays put. For example, x 100,
                // width 200 and scrollX 150 give x 150 and width 150.
                val newWidth = (selectedView.x + selectedView.width - scrollX).toInt()
                if (newWidth <= 0) return
                // A scroll position right of the left edge shrinks the clip; one at or left of it
                // extends it.
                if (scrollX > selectedView.x) {
                    m_2.l0(
                        "ve_2_1_5_clips_trim_left",
                        FxEventBundleFiller.fxEnter
                    )
                    arg.element = "trim_left"
                } else {
                    m_2.l0(
                        "ve_2_1_5_clips_extend_left",
                        FxEventBundleFiller.fxOpen
                    )
                    arg.element = "extend_left"
                }
                selectedView.x = scrollX.toFloat()
                val params = selectedView.layoutParams as ViewGroup.LayoutParams
                params.width = newWidth
                selectedView.layoutParams = params
                slider.updateRange(selectedView.x, newWidth)
            }

            else -> {}
        }
        rlVfx.relayoutClips(msPerPixel)
        // The duration is read only after relayoutClips(msPerPixel) has run.
        val duration = selectedVfxClipInfo.visibleDurationMs
        // The label is updated only when the selected view has a data binding.
        binding.rlVfx.curSelectedView?.let {
            DataBindingUtil.getBinding<VideoFxTrackMaterialBinding>(it)
        }?.apply {
            durationTv.text = formatSecondTime(duration)
        }
        val clip = (selectedItem as? ClipVfxMode)?.clip
        // Only main-track effects refresh the timeline duration and placeholder; pip clips skip
        // this.
        if (null == clip) {
            project.refreshTimelineDuration("align_vfx_clip")
            trackView.setDuration4Placeholder(false)
        }
        m_2.l0(
            "ve_2_1_5_clips_trim", FxEventBundleFiller.fxApply
        )
        m_2.l0(
            "ve_2_1_5_fxclips_trim", TimeOptionBundleFiller(duration, arg)
        )
        slider.updateDuration(duration)
        // A pip clip is stored as a changed clip and passed to m_2.H0 with PIPFxTrimmed. A
        // main-track effect is stored as a changed effect and a VideoFxTrimmed undo record is
        // pushed.
        if (null != clip) {
            ClipStore.onPipClipsChanged(listOf(clip))
            m_2.H0(UndoType.PIPFxTrimmed, clip)
        } else {
            ClipStore.onVideoFxChanged(listOf(selectedVfxClipInfo))
            SnapshotManager.pushRecord(UndoRecord(UndoType.VideoFxTrimmed))
        }
    }

}
