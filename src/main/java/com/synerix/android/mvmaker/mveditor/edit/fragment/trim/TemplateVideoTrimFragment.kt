/*
 * Runs a bottom dialog for choosing an excerpt of a video clip by scrolling a thumbnail track
 * under a fixed trim window. onViewCreated reads the clip from the "trim_clip" argument and
 * captures its original trim and placement. It then calls restoreTrimRange, which widens the clip
 * to its full source length in the project so the whole source can be browsed. It also observes
 * playback progress to update the start time text and the trim bar. Once the trim view is
 * measured, onGlobalLayout builds the frame list and scales the ruler so visibleDurationMs spans
 * half the view. Button clicks and seeking are handled by separate listener objects given this
 * fragment.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.trim

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.databinding.DataBindingUtil
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.PlayProgress
import com.synerix.android.media.editorbase.meishe.StreamingContextController
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.edit.animation.GlobalLayoutDispatcher
import com.synerix.android.mvmaker.mveditor.edit.controller.MultiCallbackAdapter
import com.synerix.android.mvmaker.mveditor.edit.fragment.BaseBottomFragmentDialog
import com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view.VideoTrimTrackContainer
import com.synerix.android.mvmaker.mveditor.edit.timeline.frame.MediaFrame
import com.meicam.sdk.NvsVideoClip
import com.meicam.sdk.NvsVideoTrack
import com.vidma.editor.R
import app.databinding.FragmentTemplateVideoTrimBinding
import extensions.setClickListener
import util.TimeFormatter
import util.TimelineUtils

class TemplateVideoTrimFragment : BaseBottomFragmentDialog(),
    ViewTreeObserver.OnGlobalLayoutListener {

    @JvmField var mediaInfo: MediaInfo? = null
    @JvmField var callback: TrimPanelListener? = null
    @JvmField var initialTrimInMs = 0L
    @JvmField var initialTrimOutMs = 0L

    /**
     * Timeline placement of the clip, copied from MediaInfo in onViewCreated; an empty or inverted
     * span dismisses the dialog.
     */
    @JvmField var inPointMs = 0L
    @JvmField var outPointMs = 0L

    // 可见时长
    var visibleDurationMs = 0L

    // 值为true表示点击了确定视频属性改变。
    // 值为false表示点击了取消视频属性未改变。
    @JvmField var confirmed = false

    /**
     * Assigned in onCreateView; the lazy views below depend on it and must not be read earlier.
     */
    lateinit var binding: FragmentTemplateVideoTrimBinding

    val trackContainer = lazy<VideoTrimTrackContainer> {
        binding.trackContainer
    }

    val trackView = lazy {
        trackContainer.value.childrenBinding.trimTrackView
    }

    private val clipTrimView = lazy {
        binding.clipTrimView
    }

    val timeLineView = lazy {
        val childrenBinding = trackView.value.childrenBinding
        childrenBinding.timeLineView
    }

    val thumbnailSequenceView = lazy {
        trackView.value.childrenBinding.thumbnailSequence
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dismissListener = MultiCallbackAdapter(this, 10)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_template_video_trim, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        callback = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment object can outlive its view, so all state is reset before the new argument
        // is read.
        confirmed = false
        initialTrimInMs = 0
        initialTrimOutMs = 0
        inPointMs = 0L
        outPointMs = 0L
        visibleDurationMs = 0L
        mediaInfo = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getSerializable("trim_clip", MediaInfo::class.java)
        } else {
            arguments?.getSerializable("trim_clip") as? MediaInfo
        }

        val mediaInfo = mediaInfo
        // callback must be assigned before the view is created, or the dialog closes immediately.
        if (mediaInfo == null || callback == null) {
            dismissAllowingStateLoss()
            return
        }
        binding.ivCancel.setClickListener(DismissClickListener(this))
        binding.ivConfirm.setClickListener(ConfirmTrimClickListener(this))
        val project = StreamingProjectManager.currentProject
        if (project != null) {
            // The original trim is captured before restoreTrimRange overwrites the clip's trim, so
            // these fields keep the range the dialog opened with.
            mediaInfo.run {
                initialTrimInMs = this.trimInMs
                initialTrimOutMs = this.trimOutMs
                this@TemplateVideoTrimFragment.inPointMs = this.inPointMs
                this@TemplateVideoTrimFragment.outPointMs = this.outPointMs
                this@TemplateVideoTrimFragment.visibleDurationMs = this.visibleDurationMs
            }
            if (initialTrimInMs >= initialTrimOutMs || inPointMs >= outPointMs || visibleDurationMs <= 0L) {
                dismissAllowingStateLoss()
            } else {
                // Widens the clip to its full source so the user can scroll anywhere in it while
                // choosing the excerpt.
                restoreTrimRange()
                val endText = "/" + TimeFormatter.formatDuration(mediaInfo.visibleDurationMs)
                binding.endText.text = endText
                project.owner.observe(viewLifecycleOwner) { progress ->
                    val ms = progress.positionUs / 1000L - mediaInfo.inPointMs
                    updateTimeText(ms)
                    // The bar uses the position past the window start (the scroll) over the visible
                    // duration. For example, 3000 ms past it of 12000 ms gives 0.25.
                    val rotate = (ms - getScrollTimeMs()).toDouble() / visibleDurationMs
                    getClipTrimView().setProgress(rotate.toFloat())
                }
                trackContainer.value.onSeekListener = TemplateTrimListener(this@TemplateVideoTrimFragment, mediaInfo, project)
                // Seeds progress with the clip's in point and the project duration so the texts
                // and bar start at the clip start.
                project.owner.setValue(PlayProgress(mediaInfo.inPointUs, project.durationUs))
            }
        }
        // Frame and ruler setup need the trim view's measured width, so it waits for
        // onGlobalLayout.
        getClipTrimView().viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    /**
     * 把当前片段的裁剪区间恢复为完整时长，并重建对应的片段。
     */
    private fun restoreTrimRange() {
        // Both branches set the trim to 0..durationMs; a missing clip or project skips the reset.
        val info = mediaInfo ?: return
        val project = StreamingProjectManager.currentProject ?: return
        if (info.isPipMediaInfo) {
            // A null readiness result ends the reset before the track is touched. Playback sync is
            // stopped before the PIP track's clips are removed and re-added.
            project.isReady() ?: return
            StreamingContextController.stopSync()
            val track: NvsVideoTrack = project.findPipTrack(info) ?: return
            track.removeAllClips()
            info.trimInMs = 0L
            info.trimOutMs = info.durationMs
            val clip: NvsVideoClip =
                track.addClip(info.localPath, info.inPointUs, info.trimInUs, info.trimOutUs) ?: return
            // In and out points are read back from the rebuilt clip, converting its microseconds
            // to milliseconds.
            info.inPointMs = clip.inPoint / 1000
            info.outPointMs = clip.outPoint / 1000
            if (info.isImageOrGif) {
                clip.setClipWrapMode(2)
            }
            project.bindPipClip(info, clip, false)
        } else {
            // For a main-track clip the trim is widened on the MediaInfo and the project rebuilds
            // the clip at its index in mediaInfos.
            info.trimInMs = 0L
            info.trimOutMs = info.durationMs
            project.updateClip(project.mediaInfos.indexOf(info))
        }
    }

    override fun onGlobalLayout() {
        if (getClipTrimView().width <= 0) {
            return
        }
        // Removed on the first measured pass so the frame list is built only once.
        getClipTrimView().viewTreeObserver.removeOnGlobalLayoutListener(this)
        if (visibleDurationMs <= 0) {
            dismissAllowingStateLoss()
            return
        }
        val info = mediaInfo ?: return
        // Half the trim view width is the span that visibleDurationMs maps onto in the scale
        // below.
        val middleOffset = getClipTrimView().width / 2f
        val durationMs = visibleDurationMs

        // 生成帧序列
        val view = trackView.value
        // Placeholder clips skip the frame list and ruler setup but still get the thumbnail layout
        // listener below.
        if (!info.placeholder) {
            val frame = MediaFrame(info)
            frame.mediaInfo = info
            view.frameSequenceListener = frame
            view.frameListView.setData(frame)
            view.frameSequenceListener?.mediaInfo?.let {
                view.timeLineView.applyDuration(it.visibleDurationMs, 4, false)
            }
            val timeLine = view.timeLineView
            // Example: a 1,080 px view gives 540 px; over 12 s that is 45 px per second, and
            // dividing by 32 converted to 96 px gives a scale of 0.46875.
            timeLine.setScale(middleOffset / (durationMs / 1000f) / TimelineUtils.applyDimension(32f, 1, requireContext()))
            timeLine.requestLayout()
        }
        mediaInfo?.apply {
            val li = GlobalLayoutDispatcher(4, this@TemplateVideoTrimFragment, this)
            thumbnailSequenceView.value.viewTreeObserver.addOnGlobalLayoutListener(li)
        }
    }

    fun getClipTrimView() = clipTrimView.value

    /**
     * 计算相对当前item起点的偏移时间，滚动距离 = timeScale * offsetDurationMs
     */
    fun getScrollTimeMs(): Long {
        // Turns the track scroll into time: 20 ms per pixel scrolled 150 px gives 3,000 ms.
        val msPerPixel = (timeLineView.value).timelineMsPerPixel
        return (msPerPixel * trackContainer.value.scrollX).toLong()
    }

    fun updateTimeText(ms: Long) {
        // Negative positions show as zero. The hint is a run of zeros as long as the text, rebuilt
        // only when the length changes; a 5-character text gives the hint "00000".
        val startText = TimeFormatter.formatPosition(if (ms < 0L) 0L else ms)
        val hint = binding.startText.hint
        if (hint == null || hint.length != startText.length) {
            var s = ""
            for (i in startText.indices) {
                s += "0"
            }
            binding.startText.hint = s
        }
        binding.startText.text = startText
    }
}
