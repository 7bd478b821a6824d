/*
 * Runs a bottom dialog for choosing an excerpt of an audio clip by scrolling its waveform track.
 * onViewCreated reads the clip from the "trim_clip" argument and copies its trim range and
 * timeline points into fields. It then seeks the current project to the clip's in point and
 * observes playback progress to drive the trim view's bar and the position label. Once the trim
 * view has a real width, onGlobalLayout binds the clip to the track view and adds a layout
 * listener on the waveform. callback must be set before the view is created, since onViewCreated
 * dismisses without it, and onDestroyView clears it.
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
import com.google.common.base.m_2
import com.vidma.editor.R
import app.databinding.FragmentTemplateAudioTrimBinding
import extensions.setClickListener
import util.TimeFormatter

class TemplateAudioTrimFragment : BaseBottomFragmentDialog(),
    ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Clip being trimmed, read from the "trim_clip" argument in onViewCreated; when it is null the
     * dialog dismisses itself at once.
     */
    @JvmField var mediaInfo: MediaInfo? = null
    @JvmField var callback: TrimPanelListener? = null
    /**
     * Trim range captured when the view opens; on confirm the clip's current trim is compared with
     * it to tell whether the excerpt changed.
     */
    @JvmField var initialTrimInMs = 0L
    @JvmField var initialTrimOutMs = 0L

    /**
     * Timeline placement of the clip, copied in onViewCreated and checked again in onGlobalLayout,
     * where an empty or inverted span dismisses the dialog.
     */
    @JvmField var inPointMs = 0L
    @JvmField var outPointMs = 0L

    // 值为true表示点击了确定音频属性改变。
    // 值为false表示点击了取消音频属性未改变。
    @JvmField var confirmed = false

    /**
     * Assigned in onCreateView; the lazy views below read it on first access, so none of them may
     * be used before onCreateView runs.
     */
    lateinit var binding: FragmentTemplateAudioTrimBinding

    val trackContainer = lazy {
        binding.audioTrackView
    }

    private val trackView =
        lazy { trackContainer.value.childrenBinding.trackView }

    @JvmField val clipTrimView = lazy {
        binding.clipTrimView
    }

    val waveformView =
        lazy { trackView.value.childrenBinding.waveformView }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dismissListener = MultiCallbackAdapter(this, 9)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_template_audio_trim, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        callback = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment object can outlive its view, so every field is reset here before the new
        // argument is read.
        confirmed = false
        initialTrimInMs = 0L
        initialTrimOutMs = 0L
        inPointMs = 0L
        outPointMs = 0L
        // From API 33 the typed overload is used; older releases cast with as?, so a value of
        // another type yields null rather than throwing.
        mediaInfo = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getSerializable("trim_clip", MediaInfo::class.java)
        } else {
            arguments?.getSerializable("trim_clip") as? MediaInfo
        }
        val mediaInfo = mediaInfo
        if (mediaInfo == null || callback == null) {
            dismissAllowingStateLoss()
            return
        }
        binding.ivCancel.setClickListener { dismissAllowingStateLoss() }
        // Only this path sets confirmed to true; the cancel button dismisses and leaves it false.
        binding.ivConfirm.setClickListener {
            confirmed = true
            callback?.onCancel()
            dismissAllowingStateLoss()
            mediaInfo.let {
                if (it.trimInMs != initialTrimInMs || it.trimOutMs != initialTrimOutMs) {
                    // 编辑页音乐片段完成
                    m_2.j0("ve_10_5_ss_editpage_music_excerpt_succ")
                }
            }
            StreamingContextController.stopSync()
        }
        val project = StreamingProjectManager.currentProject
        if (project != null) {
            mediaInfo.run {
                initialTrimInMs = this.trimInMs
                initialTrimOutMs = this.trimOutMs
                this@TemplateAudioTrimFragment.inPointMs = this.inPointMs
                this@TemplateAudioTrimFragment.outPointMs = this.outPointMs
            }
            // A zero or negative trim or timeline span cannot be shown, so the dialog closes
            // instead of wiring playback.
            if (initialTrimInMs >= initialTrimOutMs || inPointMs >= outPointMs) {
                dismissAllowingStateLoss()
            } else {
                project.seekMs(inPointMs)
                // Bound to viewLifecycleOwner, so updates stop with the view. The bar gets
                // position over duration: 2,000,000 µs of 8,000,000 µs gives 0.25.
                project.owner.observe(viewLifecycleOwner) { progress ->
                    val factor =
                        (progress.positionUs.toDouble() / progress.durationUs).toFloat()
                    clipTrimView.value.setProgress(factor)
                    // The label adds the waveform scroll offset to the playback position and
                    // clamps negatives to zero; 1,500 ms plus a 500 ms offset shows 2,000 ms.
                    val ms = (progress.positionUs / 1000L) + getScrollOffsetMs()
                    val text =
                        TimeFormatter.formatPosition(if (ms < 0L) 0L else ms)
                    binding.durationText.text = text
                }
                trackContainer.value.onSeekListener = com.synerix.android.mvmaker.mveditor.edit.fragment.transform.TransformPlaybackCallback(this@TemplateAudioTrimFragment, project, 1)
                // Seeds progress with the clip's in point and the project duration so the bar and
                // label start from the clip start.
                project.owner.setValue(PlayProgress(mediaInfo.inPointUs, project.durationUs))
            }
        }
        // Views have no width until laid out, so the rest of the setup waits for onGlobalLayout.
        clipTrimView.value.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    private fun getWaveformView() = waveformView.value

    /**
     * 计算相对当前item起点的偏移时间，滚动距离 = totalBitmapWidth * (offsetDurationMs / durationMs)
     */
    fun getScrollOffsetMs(): Long {
        // Scales scrollX by milliseconds per waveform pixel: a 10,000 ms clip drawn 2,000 px wide
        // and scrolled 300 px gives 1,500 ms. With no clip the result is 0.
        return mediaInfo?.run {
            val offsetDurationMs =
                (durationMs * 1.0f) / getWaveformView().width * trackContainer.value.scrollX
            offsetDurationMs.toLong()
        } ?: 0L
    }

    override fun onGlobalLayout() {
        val view = clipTrimView.value
        // Layout can fire before the view is measured; returning keeps the listener registered
        // until a real width arrives.
        if (view.width <= 0) {
            return
        }
        // Removed on the first measured pass so the binding below runs only once.
        clipTrimView.value.viewTreeObserver.removeOnGlobalLayoutListener(this)
        if (outPointMs - inPointMs <= 0) {
            dismissAllowingStateLoss()
            return
        }
        val mediaInfo = mediaInfo ?: return
        trackView.value.run {
            bindMediaInfo(mediaInfo, true)
        }
        mediaInfo.apply {
            val globalLayoutLi = GlobalLayoutDispatcher(3, this@TemplateAudioTrimFragment, this)
            getWaveformView().viewTreeObserver.addOnGlobalLayoutListener(globalLayoutLi)
        }
    }
}
