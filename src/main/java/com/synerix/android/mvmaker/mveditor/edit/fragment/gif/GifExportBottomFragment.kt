/*
 * Bottom sheet for picking the GIF export range on the current project. When the view is created
 * it copies the project's media list and drops a trailing placeholder unless exportParam keeps it.
 * It then restores the range saved in KeyboardUtils.gifRange or defaults to the first 3 s, clamps
 * the playhead into that range and seeks there. The project's progress events move the playhead
 * marker and time text, and the range container reports to a MultiFragmentCallback on this
 * fragment. For pro users the export button saves the range and dismisses; for everyone else, if
 * the reward check doesn't intercept, it opens ExportActivity with the range in exportParam.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.gif

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import com.synerix.android.mvmaker.mveditor.edit.fragment.gif.GifThumbStripFiller as wv
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.PlayProgress
import com.synerix.android.media.editorbase.meishe.StreamingContextController
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.edit.fragment.BaseBottomFragmentDialog
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.MultiFragmentCallback
import com.synerix.android.mvmaker.mveditor.edit.fragment.animation.CallbackDispatcher
import com.synerix.android.mvmaker.mveditor.export.ExportActivity
import com.synerix.android.mvmaker.mveditor.export.ExportParam
import com.synerix.android.mvmaker.mveditor.export.ExportParamCreator
import com.synerix.android.mvmaker.mveditor.reward.RewardManager
import com.synerix.android.mvmaker.mveditor.reward.RewardParam
import com.synerix.android.mvmaker.mveditor.reward.RewardPrefs
import com.synerix.android.mvmaker.base.ad.FunctionObserver
import com.google.common.base.m_2
import com.vidma.editor.R
import app.databinding.TimeLineBinding
import app.reflect.ViewExtensions
import format.TimeFormatter
import com.synerix.android.mvmaker.mveditor.edit.fragment.gif.GifRangeStore as KeyboardUtils
import timeline.TimelineUtils

class GifExportBottomFragment : BaseBottomFragmentDialog() {
    lateinit var binding: TimeLineBinding
    /**
     * Read once when the fragment is constructed; a change in status while the sheet is open is
     * not picked up.
     */
    private val isProUser: Boolean = AppSettings.isProUser()
    /**
     * Replaced in onCreate by the "export_param" argument when that argument is an ExportParam.
     */
    private var exportParam: ExportParam = ExportParamCreator.defaultParam()
    /**
     * Set when the user cancels, presses back, or saves as a pro user.
     */
    private var isDismissedByUser = false
    private val mediaInfoList = mutableListOf<MediaInfo>()
    /**
     * The project's duration in µs, less any trailing placeholder that gets dropped.
     */
    private var durationUs = 0L
    private var positionUs = 0L

    /** The time (µs) the range drag asked for last; the delayed seek moves the seek bar there. */
    @JvmField var seekTime = 0L

    /** Moves the timeline seek bar to seekTime; posted again 50 ms after each range drag event. */
    @JvmField val seekRunnable: Lazy<Runnable> = lazy { Runnable { binding.seekBarContainer.seekTo(seekTime) } }

    override fun onCancel(dialog: DialogInterface) {
        isDismissedByUser = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments?.getParcelable<Parcelable>("export_param") as? ExportParam)?.let {
            exportParam = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_gif_export_bottom, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no current project, none of the view setup runs.
        val project = StreamingProjectManager.currentProject ?: return
        activity?.onBackPressedDispatcher?.let { dispatcher ->
            dispatcher.addCallback(viewLifecycleOwner) {
                isDismissedByUser = true
                dismissAllowingStateLoss()
            }
        }

        var initialPositionUs = 0L

        //init startUs endUs
        durationUs = project.durationUs
        mediaInfoList.clear()
        mediaInfoList.addAll(project.mediaInfos)
        if (!exportParam.keepPlaceholder) {
            // last() requires the project to have at least one media info.
            val lastMediaInfo = mediaInfoList.last()
            if (lastMediaInfo.placeholder) {
                mediaInfoList.removeLast()
                // The placeholder's milliseconds become µs, so a 2000 ms placeholder shortens the
                // duration by 2,000,000 µs.
                durationUs -= lastMediaInfo.visibleDurationMs * 1000
            }
        }

        var adjustEndUs = durationUs
        // The saved range is used only when its start is 0 or more; a null gifRange gives -1 and
        // takes the default branch.
        if ((KeyboardUtils.gifRange?.startUs ?: -1L) >= 0L) {
            val startUs = KeyboardUtils.gifRange?.startUs ?: 0L
            // The end is capped at the duration: a saved 5 s end on a 4 s project becomes
            // 4,000,000 µs.
            adjustEndUs = TimelineUtils.coerceAtMost(
                KeyboardUtils.gifRange?.endUs ?: 3000000L, durationUs
            )
            // A saved start at or past the shortened duration is ignored, and the range then
            // starts at 0.
            if (startUs < durationUs) {
                initialPositionUs = startUs
            }
            binding.rangeContainer.rangeSeekBarView?.apply {
                rangeStartUs = initialPositionUs
                rangeEndUs = adjustEndUs
            }
        } else {
            // Projects of at least 3 s get a 0–3 s range; shorter ones leave the range bar as it
            // is and end at the full duration.
            if (durationUs >= 3000000L) {
                binding.rangeContainer.rangeSeekBarView?.apply {
                    rangeStartUs = 0L
                    rangeEndUs = 3000000L
                }
                adjustEndUs = 3000000L
            }
        }

        //init position
        var position = project.playPositionMs * 1000
        position = TimelineUtils.coerceAtMost(position, adjustEndUs)
        position = TimelineUtils.coerceAtLeast(position, initialPositionUs)
        updatePlayhead(position)
        val event = PlayProgress(position, durationUs)
        project.owner.l(event)

        binding.timeLineView.setDurationMs(durationUs)
        // The scale is inversely proportional to duration; a 10 s project (10,000,000 µs) gets
        // 1.07.
        binding.timeLineView.setScale(1.07E7f / durationUs)

        binding.endText.text = TimeFormatter.format(position / 1000)
        binding.durationText.text = "/" + TimeFormatter.format(durationUs / 1000)

        binding.rangeContainer.rangeSeekBarView?.apply {
            drawDuration = true
        }
        // Posting defers the thumbnail filling until the main thread's current work, including
        // layout, has finished.
        binding.rangeContainer.thumbLayout?.post(
            wv(binding.rangeContainer, durationUs, mediaInfoList)
        )
        binding.rangeContainer.setDuration(durationUs)
        // Caps the selectable range at 30,000,000 µs, which is 30 s.
        binding.rangeContainer.rangeSeekBarView?.maxDuration = 30000000L
        // Runs the initial seek to the clamped position 50 ms later.
        binding.rangeContainer.postDelayed(
            GifSeekRunnable(this, position), 50
        )
        binding.rangeContainer.changeListener = MultiFragmentCallback(this, 0)

        val gifUnlockedParam = RewardParam("gif")
        // While the gif reward is locked, the button uses the pro background and the unlock label;
        // for pro users the next check replaces the label with "save".
        if (!RewardPrefs.isUnlocked(gifUnlockedParam)) {
            binding.flExport.setBackgroundResource(R.drawable.bg_btn_template_pro)
            binding.startText.text = getString(R.string.vidma_unlock_gif_export)
        }
        if (isProUser) {
            binding.startText.text = getString(R.string.vidma_save)
        }
        ViewExtensions.setClickAction(binding.flExport) {
            if (isProUser) {
                isDismissedByUser = true
                val startTimeUs = binding.rangeContainer.startRangeTime
                val endTimeUs = binding.rangeContainer.endRangeTime
                // The range is stored only if a gifRange object already exists.
                KeyboardUtils.gifRange?.apply {
                    startUs = startTimeUs
                    endUs = endTimeUs
                }
                dismissAllowingStateLoss()
            } else {
                // Export goes ahead only when interceptIfLocked returns false.
                activity?.let { act ->
                    if (!RewardManager(
                            act, RewardParam("gif"),
                            CallbackDispatcher(this, 1)
                        ).interceptIfLocked("edit_export", true)
                    ) {
                        exportParam.gifStartTimeUs = binding.rangeContainer.startRangeTime
                        exportParam.gifEndTimeUs = binding.rangeContainer.endRangeTime

                        val intent = Intent(act, ExportActivity::class.java)
                        intent.putExtra("from", "edit_page")
                        intent.putExtra("export_param", exportParam)
                        // Falls back to "old_proj" when the activity's intent has no project_type.
                        intent.putExtra("project_type",
                            act.intent?.getStringExtra("project_type") ?: "old_proj")
                        intent.putExtra("home_action", act.intent?.getStringExtra("home_action"))
                        intent.putExtra("ad_placement", "general_interstitial")
                        intent.putExtra("save_snapshot", true)
                        act.startActivity(intent)

                        m_2.j0("ve_1_4_4_editpage_export_gif_export_tap")
                        dismissAllowingStateLoss()
                    }
                }
            }
        }

        project.owner.observe(
            viewLifecycleOwner,
            FunctionObserver(
                17, {
                    val positionUs = it.positionUs
                    // Each progress event moves the playhead marker and the elapsed-time text to
                    // the reported position.
                    binding.rangeContainer.updatePlayheadPosition(positionUs)
                    binding.endText.text = TimeFormatter.format(it.positionUs / 1000)
                })
        )
    }

    private fun updatePlayhead(position: Long) {
        val project = StreamingProjectManager.currentProject ?: return
        // Playback is stopped synchronously before the seek.
        if (StreamingContextController.isPlaying()) {
            StreamingContextController.instance.stopSync()
        }
        binding.endText.text = TimeFormatter.format(position / 1000)
        project.seekToUs(position)
    }

    /** The range bar's control line moved while seeking: the playhead follows it (µs). */
    fun updateProgress(positionUs: Long) {
        // Also stops playback and updates the time text, because it goes through the same path as
        // the initial seek.
        updatePlayhead(positionUs)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
