/*
 * Shows every clip of the pending project except the last on a scrollable track and turns the
 * scroll offset into a playback time for picking the cover frame. onViewCreated loads the clips.
 * When the cover came from a clip with no speed curve whose trimmed range holds the cover
 * position, it posts a scroll to that point. seekTo records the requested time in pendingSeekMs
 * and seeks the project only when a playback controller is set. onResume replays that pending
 * seek, or seeks to 0 when startFromZero is set, then clears it.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.cover

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.base.CoverInfo
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel
import com.synerix.android.mvmaker.mveditor.edit.controller.MultiCallbackAdapter
import com.synerix.android.mvmaker.mveditor.edit.timeline.TimeLineView
import com.vidma.editor.R
import app.databinding.CoverTrackBinding
import app.util.CommonUtils

class CoverBottomFragment : Fragment() {

    /**
     * Each lazy view is reached through the previous one's child binding the first time it is
     * read.
     */
    val trackScrollView: CoverTrackScrollView by lazy(CoverBindingViewGetter(this))

    private val trackView: CoverTrackView by lazy {
        trackScrollView.childrenBinding.trackView
    }

    val timeLineView: TimeLineView by lazy {
        trackView.childrenBinding.timeLineView
    }

    val viewModel: EditViewModel by activityViewModels()
    lateinit var binding: CoverTrackBinding
    @JvmField var playbackController: CoverSheetListener? = null
    var seekHandled = false
    @JvmField var coverInfo: CoverInfo? = null
    @JvmField var startFromZero = false
    /**
     * -1 means no seek is waiting; any other value is replayed by the next onResume.
     */
    var pendingSeekMs: Long = -1L

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val dataBinding: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.layout_frame_cover_bottom, container, false)
        binding = (dataBinding as CoverTrackBinding)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // A recorded position takes priority over startFromZero. The reset below runs after seekTo
        // has stored the time again, so a later resume does not repeat the seek.
        if (pendingSeekMs != -1L) {
            seekTo(pendingSeekMs)
        } else if (startFromZero) {
            this.seekTo(0L)
        }
        this.pendingSeekMs = -1L
        trackView.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val project = StreamingProjectManager.pendingProject?:return
        val mediaInfos = ArrayList<MediaInfo>()
        // Every clip except the last one
        for ((index,info) in project.mediaInfos.withIndex()) {
            if (index < project.mediaInfos.lastIndex) {
                mediaInfos.add(info)
            }
        }
        // With no clips left, the track stays empty and no seek listener is attached.
        if (mediaInfos.isEmpty()) return
        trackView.loadClips(mediaInfos)
        val coverInfo = coverInfo
        if (coverInfo != null && !TextUtils.isEmpty(coverInfo.srcMediaId)) {
            for (mediaInfo in mediaInfos) {
                // A clip matches only if it has the same uuid, sourceType is 1, it has no speed
                // curve, and trimInUs <= cover position < trimOutUs.
                if (mediaInfo.uuid == coverInfo.srcMediaId && coverInfo.sourceType == 1 && mediaInfo.speedInfo.speedCurveInfo == null && mediaInfo.trimInUs <= coverInfo.coverPosUsAtFile && mediaInfo.trimOutUs > coverInfo.coverPosUsAtFile) {
                    // Maps the position in the file to the timeline. For example, inPoint
                    // 2,000,000, trimIn 500,000, cover position 1,500,000 and speed 2 give
                    // 2,000,000 + 1,000,000 / 2 = 2,500,000 µs.
                    val inPointUs = mediaInfo.inPointUs + ((coverInfo.coverPosUsAtFile - mediaInfo.trimInUs) / mediaInfo.speedInfo.speed)
                    trackScrollView.postDelayed(
                        ScrollRunnable(inPointUs, this), 50
                    )
                }
            }
        }
        trackScrollView.onSeekListener = MultiCallbackAdapter(this, 1)
    }

    /** The cover panel's listener, as the confirm and the frame grab name it. */
    val callback: CoverSheetListener? get() = playbackController
    val coverSheetListener: CoverSheetListener? get() = playbackController

    /**
     * The frame at the track's position, grabbed for the panel's cover (grabCoverFrame, which also
     * marks the cover as taken from this frame), handed to [callback]: the frame without the
     * cover's VIP stickers, or the frame itself when it has none.
     */
    fun grabFrame(callback: (Bitmap?) -> Unit) {
        // Uses the parent CoverBottomDialog's coverInfo first, then this fragment's own, and
        // finally a new empty CoverInfo.
        val target = (parentFragment as? CoverBottomDialog)?.coverInfo ?: coverInfo ?: CoverInfo()
        val bitmap = Ref.ObjectRef<Bitmap?>()
        val liteBitmap = Ref.ObjectRef<Bitmap?>()
        lifecycleScope.launch {
            // Converts milliseconds to the microseconds grabCoverFrame takes, so 1,234 ms becomes
            // 1,234,000 µs.
            grabCoverFrame(currentTimeMs * 1000, target, bitmap, liteBitmap) {}
            // Hands over the lite bitmap when one was produced, and otherwise the full frame,
            // which may be null.
            callback(liteBitmap.element ?: bitmap.element)
        }
    }

    val currentTimeMs: Long get() {
        // The end is clamped to 40 ms before the duration, and never below 0. For example, a
        // duration of 5,000 ms, 10 ms per pixel and scrollX 600 give currentMs 6,000, which is
        // capped to 4,960.
        val dur = Math.max(timeLineView.durationMs - 40, 0L)
        val currentMs = (trackScrollView.scrollX * timeLineView.timelineMsPerPixel).toLong()
        if (CommonUtils.isLevelEnabled(2)) {
            val message = "duration = $dur, currentMs = $currentMs"
            Log.v("getCurrentTimeMs", message)
            if (CommonUtils.debugEnabled) {
                LogHelper.verbose("getCurrentTimeMs", message)
            }
        }
        return Math.min(dur, currentMs)
    }

    fun seekTo(timeMs: Long) {
        pendingSeekMs = timeMs
        val controller = playbackController
        if (controller != null) {
            // With no controller or no pending project, only the requested time is recorded, and
            // onResume will try again.
            val project = StreamingProjectManager.pendingProject
            if (project != null) {
                project.seekToMs(timeMs)
            }
        }
        // A seek to 0 leaves seekHandled as it was; any positive time clears it.
        if (pendingSeekMs > 0) {
            seekHandled = false
        }
    }
}
