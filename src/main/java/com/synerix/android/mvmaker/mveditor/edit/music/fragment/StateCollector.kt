package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.result.Cancelled
import app.result.Error
import app.result.Failed
import app.result.Loading
import app.result.Success
import com.bumptech.glide.Glide
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager
import com.synerix.android.media.editorbase.meishe.audio.WaveData
import com.synerix.android.mvmaker.mveditor.edit.music.adapter.AudioListAdapter
import com.synerix.android.mvmaker.mveditor.edit.music.player.ExcerptPlayerFragment
import com.synerix.android.mvmaker.mveditor.edit.music.player.PreviewMusicFragment
import com.synerix.android.mvmaker.mveditor.edit.stick.fragment.PlaybackState
import com.synerix.android.mvmaker.mveditor.edit.stick.fragment.StickerCustomFragment
import com.synerix.android.mvmaker.mveditor.edit.stick.fragment.StickerEmojiFragment
import com.synerix.android.mvmaker.mveditor.edit.stick.fragment.StickerHistoryFragment
import com.synerix.android.mvmaker.mveditor.edit.subtitle.compound.TextCompoundContainerView
import com.synerix.android.mvmaker.mveditor.edit.subtitle.stt.AutoTextProcessFragment
import com.synerix.android.mvmaker.mveditor.edit.subtitle.stt.FailureState
import com.synerix.android.mvmaker.mveditor.edit.subtitle.stt.SuccessState
import com.synerix.android.mvmaker.mveditor.export.ExportActivity
import com.synerix.android.mvmaker.mveditor.export.ExportService
import com.synerix.android.mvmaker.mveditor.export.template.ExportSuspendCoroutine
import com.synerix.android.mvmaker.mveditor.export.template.TemplateCompileFragment
import com.synerix.android.mvmaker.mveditor.home.HistoryProjectFragment
import com.synerix.android.mvmaker.mveditor.home.PreviewAction
import com.synerix.android.mvmaker.mveditor.iap.ui.fragment.IapFormalPromotionFragment
import com.synerix.android.mvmaker.mveditor.iap.ui.fragment.IapThirtyOffFragment
import com.synerix.android.mvmaker.mveditor.material.BaseMaterial
import com.synerix.android.mvmaker.mveditor.reward.RewardWaitingDialog
import com.synerix.android.mvmaker.mveditor.reward.RewardWaitingSuccessEventBundle
import com.synerix.android.media.editorbase.base.caption.CaptionInfo
import com.synerix.android.mvmaker.mveditor.template.EditCaptionConfirm
import com.synerix.android.mvmaker.mveditor.template.EditCaptionPreview
import com.synerix.android.mvmaker.mveditor.template.EditCaptionText
import com.synerix.android.mvmaker.mveditor.template.NoneOperation
import com.synerix.android.mvmaker.mveditor.template.ResetOperation
import com.synerix.android.mvmaker.mveditor.template.SeekTimeline
import com.synerix.android.mvmaker.mveditor.template.TemplateEditFragment
import com.synerix.android.mvmaker.mveditor.template.TemplateEditViewController
import com.synerix.android.mvmaker.mveditor.template.TrimAudio
import com.synerix.android.mvmaker.mveditor.template.TrimPlaybackListener
import com.synerix.android.mvmaker.mveditor.template.TrimVideo
import com.synerix.android.mvmaker.mveditor.edit.fragment.trim.TemplateAudioTrimFragment
import com.synerix.android.mvmaker.mveditor.edit.fragment.trim.TemplateVideoTrimFragment
import com.synerix.android.mvmaker.mveditor.template.preview.TemplatePreviewFragment
import com.synerix.android.mvmaker.mveditor.ui.main.MainEditState
import com.synerix.android.mvmaker.mveditor.ui.survey.Next
import com.synerix.android.mvmaker.mveditor.ui.video.CancelMaterialEvent
import com.synerix.android.mvmaker.mveditor.ui.video.DownloadProgressFragment
import com.synerix.android.mvmaker.mveditor.ui.video.LocalAlbumFragment
import com.synerix.android.mvmaker.mveditor.ui.video.MaterialDownloadSuccess
import com.synerix.android.mvmaker.mveditor.ui.video.SelectMaterialEvent
import com.synerix.android.mvmaker.mveditor.ui.vip.IntroduceFragmentV2
import com.synerix.android.vfx.vfx.archive.VfxArchive
import com.vidma.editor.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.KeyboardUtils

/**
 * The program's flow collectors that hand each value to the screen that collects: kind names the
 * caller and the type owner is cast to. Each kind belongs to one caller:
 * 0 FavoriteSoundFragment, 1 SoundListFragment: the music list's refresh flag (a Boolean) re-reads
 * which row plays;
 * 2 ExcerptPlayerFragment, 3 PreviewMusicFragment: the loaded waveform (Result of WaveData) is
 * drawn;
 * 5 StickerCustomFragment, 6 StickerEmojiFragment, 7 StickerHistoryFragment: the sticker panel's
 * playback state pauses or resumes the sticker images' loading;
 * 8 TextCompoundContainerView: the path of the compound caption just picked (vfxFlow) redraws the
 * current category's list, whose rows mark the picked one;
 * 9 AutoTextProcessFragment: the speech-to-text state closes the sheet on success and shows the
 * failure group on failure;
 * 10 ExportActivity: a template preview asked for from the export result (PreviewAction) opens
 * the template preview;
 * 11 ExportService: the export state drives the progress notification and stops the service at
 * the end;
 * 12 TemplateCompileFragment: the export state shows progress; a finished video is packed into the
 * template package;
 * 14 HistoryProjectFragment: the home edit state switches the project list's selection mode;
 * 15 IapThirtyOffFragment, 16 IapFormalPromotionFragment: the promotion countdown (ms left) in
 * the hour, minute and second boxes;
 * 17 RewardWaitingDialog: the seconds left are shown; at 0 the wait counts as watched and the
 * screen closes with RESULT_OK;
 * 18 TemplateEditFragment: a seek of the template timeline selects the clip under the playhead;
 * the tapped caption's text is previewed, confirmed or reset on its engine caption and CaptionInfo;
 * 19 TemplateEditViewController: the customize and caption-reset events of the template editor
 * (customizeTemplate, showToolbar), a tapped caption opens the caption box on the preview moved to
 * its start, a tapped clip plays its range, a clip's or music's trim opens its trim panel and
 * SwapClips the swap sheet (showTemplateSwapDialog);
 * 21 DownloadProgressFragment: a finished stock download updates the count and closes the dialog
 * when all are in;
 * 25 IntroduceFragmentV2: the survey's Next turns the page;
 * 26 VfxArchive: each download or extract state is posted to the archive's state LiveData;
 * 22 LocalAlbumFragment (VideoPageFragment): a media picked or dropped is redrawn on the album pages.
 * 24 VideoFragment (StockMediaFragment): a media picked or dropped is redrawn on the stock pages.
 * 23 (VideoFragment's binding) has no action yet.
 */
class StateCollector(val owner: Any, val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> (owner as FavoriteSoundFragment).adapter?.refreshSelection()
            1 -> findAdapter((owner as SoundListFragment).view)?.refreshSelection()
            2 -> {
                val data = waveDataOf(value) ?: return
                withContext(Dispatchers.Main.immediate) {
                    (owner as ExcerptPlayerFragment).waveView.value.bindWaveData(data)
                }
            }
            3 -> {
                val data = waveDataOf(value) ?: return
                withContext(Dispatchers.Main.immediate) {
                    (owner as PreviewMusicFragment).binding.rsbRange.setWaveData(data)
                }
            }
            5 -> onStickerPlayback(owner as StickerCustomFragment, value)
            6 -> onStickerPlayback(owner as StickerEmojiFragment, value)
            7 -> onStickerPlayback(owner as StickerHistoryFragment, value)
            8 -> {
                val view = owner as TextCompoundContainerView
                withContext(Dispatchers.Main.immediate) {
                    TextCompoundContainerView.adapterOf(view)
                        ?.getAdapterForType(view.curVfxType)
                        ?.notifyDataSetChanged()
                }
            }
            9 -> {
                val fragment = owner as AutoTextProcessFragment
                if (value is SuccessState) {
                    fragment.processJob?.cancel()
                    fragment.binding.percentText.text = "100%"
                    fragment.dismissAllowingStateLoss()
                } else if (value is FailureState) {
                    fragment.processJob?.cancel()
                    fragment.binding.gFail.visibility = View.VISIBLE
                }
            }
            10 -> {
                val activity = owner as ExportActivity
                if (value is PreviewAction) {
                    openTemplatePreview(activity, value)
                }
            }
            11 -> {
                val service = owner as ExportService
                when (value) {
                    is Loading -> service.updateProgressNotification(value.progress)
                    is Success, is Failed, is Cancelled, is Error -> service.stopSelf()
                }
            }
            12 -> onTemplateExportState(owner as TemplateCompileFragment, value)
            13 -> {
                // The exported-video list follows the archive's edit mode, like kind 14.
                val fragment = owner as com.synerix.android.mvmaker.mveditor.home.ExportedVideoListFragment
                if (value is MainEditState) {
                    fragment.setSelectionMode(value.isEdit)
                }
            }
            14 -> {
                val fragment = owner as HistoryProjectFragment
                if (value is MainEditState) {
                    fragment.setSelectionMode(value.isEdit)
                }
            }
            15 -> showCountdown((owner as IapThirtyOffFragment).view, (value as Number).toLong())
            16 -> showCountdown((owner as IapFormalPromotionFragment).view, (value as Number).toLong())
            17 -> {
                val dialog = owner as RewardWaitingDialog
                val remainMs = (value as Number).toLong()
                val seconds = (remainMs / 1000).coerceAtLeast(0)
                dialog.findViewById<TextView>(R.id.tvCountDown)?.text =
                    String.format("%02d:%02d", seconds / 60, seconds % 60)
                if (remainMs <= 0L && !dialog.isFinishing) {
                    com.google.common.base.m_2.l0(
                        "ve_ads_incentive_watch_succ",
                        RewardWaitingSuccessEventBundle(dialog, dialog.rewardParam.key)
                    )
                    // The wait stands in for the ad: the reward is recorded as RewardSuccessAction does.
                    com.synerix.android.mvmaker.mveditor.reward.RewardPrefs.recordReward(dialog.rewardParam)
                    dialog.setResult(Activity.RESULT_OK)
                    dialog.finish()
                }
            }
            18 -> {
                val fragment = owner as TemplateEditFragment
                if (value is SeekTimeline) {
                    val project = StreamingProjectManager.currentProject ?: return
                    val clip = project.mediaInfos.filterIsInstance<MediaInfo>().firstOrNull {
                        value.positionMs >= it.inPointMs && value.positionMs < it.outPointMs
                    } ?: return
                    if (clip != fragment.selectedMediaInfo) {
                        fragment.updateMediaSelection(clip, false)
                    }
                }
                // The tapped caption (mediaLauncher) shows the typed text on the engine; a confirm
                // keeps it in the project's caption too, a reset puts the kept text back.
                val caption = fragment.mediaLauncher?.captionInfo as? CaptionInfo ?: return
                when (value) {
                    is EditCaptionPreview -> caption.timelineCaption?.text = value.text
                    is EditCaptionConfirm -> {
                        caption.text = value.text
                        caption.timelineCaption?.text = value.text
                        fragment.binding.captionRv.adapter?.notifyDataSetChanged()
                    }
                    is ResetOperation -> caption.timelineCaption?.text = caption.text
                    else -> return
                }
                StreamingProjectManager.currentProject?.notifyCaptionChanged()
            }
            19 -> {
                val controller = owner as TemplateEditViewController
                when (value) {
                    is NoneOperation -> controller.customizeTemplate()
                    // A tapped caption's start (SeekTimeline) is shown: the engine, timer and bar
                    // move there, as the trim panel's close moves them to the clip's in point.
                    is SeekTimeline -> StreamingProjectManager.currentProject?.run {
                        seekToMs(value.positionMs)
                        owner.i(com.synerix.android.media.editorbase.meishe.PlayProgress(value.positionMs * 1000, durationUs))
                    }
                    // A tapped clip (PlayClip) plays its range, as the trim panel's play button does.
                    is com.synerix.android.mvmaker.mveditor.template.PlayClip -> controller.templateViewModel.seekToRange(
                        value.clip.inPointUs, value.clip.outPointUs, controller.binding.templateLiveWindow, true)
                    is com.synerix.android.mvmaker.mveditor.template.SwapClips -> controller.showSwapFragment()
                    is ResetOperation, is EditCaptionConfirm -> {
                        controller.showToolbar()
                        KeyboardUtils.hideKeyboard(controller.binding.etCaption)
                    }
                    // A tapped caption opens the caption box on its text, with the keyboard.
                    is EditCaptionText -> {
                        controller.hideToolbar()
                        controller.binding.etCaption.setText(value.text)
                        controller.binding.etCaption.setSelection(value.text.length)
                        controller.binding.gEditCaption.visibility = View.VISIBLE
                        KeyboardUtils.showKeyboard(controller.activity, controller.binding.etCaption)
                    }
                    // The crop panel of the selected slot: its choices go to the slot's clip, then to the editor's crop listener.
                    is com.synerix.android.mvmaker.mveditor.template.CropOperation -> com.synerix.android.mvmaker.mveditor.edit.controller.module.TemplateCropController(controller.activity, controller.binding)
                        .openCrop(value.clip, controller.timelineHolder)
                    // The trim panels of a clip or a replaced music, with the editor's trim listener.
                    is TrimVideo, is TrimAudio -> {
                        val project = StreamingProjectManager.currentProject ?: return
                        val panel = if (value is TrimVideo) TemplateVideoTrimFragment() else TemplateAudioTrimFragment()
                        panel.arguments = Bundle().apply {
                            putSerializable("trim_clip", if (value is TrimVideo) value.clip else (value as TrimAudio).clip)
                        }
                        val listener = TrimPlaybackListener(controller, project)
                        if (panel is TemplateVideoTrimFragment) panel.callback = listener else (panel as TemplateAudioTrimFragment).callback = listener
                        panel.show(controller.activity.supportFragmentManager, if (value is TrimVideo) "template_trim_video" else "template_trim_audio")
                    }
                }
            }
            21 -> {
                val fragment = owner as DownloadProgressFragment
                if (value is MaterialDownloadSuccess && fragment.isAdded && fragment.view != null) {
                    fragment.updateProgressText()
                    // In pending mode the selected list's observer closes the dialog instead.
                    if (!fragment.isPendingMode && fragment.selectedMedia.all {
                            (it.stockInfo as? BaseMaterial)?.isPrepared() == true
                        }) {
                        fragment.dismissAllowingStateLoss()
                    }
                }
            }
            22 -> {
                // The album pages redraw a media picked or dropped, wherever they show it.
                val media = when (value) {
                    is SelectMaterialEvent -> value.mediaInfo
                    is CancelMaterialEvent -> value.mediaInfo
                    else -> null
                }
                if (media != null) (owner as LocalAlbumFragment).pagerAdapter?.refreshMedia(media)
            }
            24 -> {
                val media = (value as? SelectMaterialEvent)?.mediaInfo ?: (value as? CancelMaterialEvent)?.mediaInfo
                if (media != null) (owner as com.synerix.android.mvmaker.mveditor.ui.video.StockMediaFragment).pagerAdapter.notifyMediaSelected(media)
            }
            25 -> {
                val fragment = owner as IntroduceFragmentV2
                if (value is Next) {
                    fragment.goNext()
                }
            }
            // The rows observing the archive read its progress number (-1 failed, 100 done).
            26 -> (owner as VfxArchive).let { it.stateLiveData.postValue(it.frameProgress) }
            // A category popup flag opens the category choice, as a tap on the shown label does.
            23 -> (owner as? app.databinding.EditTextListBinding)?.tvPixabayCategory
                ?.takeIf { value == true && it.visibility == View.VISIBLE }?.performClick()
            else -> throw IllegalStateException("StateCollector: no action for kind $kind")
        }
    }

    /** The waveform a wave flow emitted: a Result of WaveData (null when loading failed). */
    private fun waveDataOf(value: Any?): WaveData? {
        if (value is WaveData) return value
        return (value as? Result<*>)?.getOrNull() as? WaveData
    }

    private fun onStickerPlayback(fragment: androidx.fragment.app.Fragment, value: Any?) {
        val state = value as? PlaybackState ?: return
        if (fragment.host == null) return
        when (state) {
            PlaybackState.Pause -> Glide.with(fragment).pauseRequests()
            PlaybackState.Resume -> Glide.with(fragment).resumeRequests()
            PlaybackState.Idle -> Unit
        }
    }

    /** The music list adapter inside a fragment's view (the list is the view's RecyclerView). */
    private fun findAdapter(view: View?): AudioListAdapter? {
        if (view is RecyclerView) {
            return view.adapter as? AudioListAdapter
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val found = findAdapter(view.getChildAt(i))
                if (found != null) return found
            }
        }
        return null
    }

    private fun openTemplatePreview(activity: ExportActivity, action: PreviewAction) {
        val fragmentManager = activity.supportFragmentManager
        // One preview at a time.
        if (fragmentManager.findFragmentByTag("preview_template") != null) return
        val fragment = TemplatePreviewFragment()
        fragment.currentTemplate = action.template
        fragment.arguments = Bundle().apply {
            // The preview skips its watch statistics for this entrance.
            putString("from", "ExportPage")
            putString("entrance", "export")
            putBoolean("enable_share_transition", false)
        }
        activity.homeViewModel.selectedTemplate = action.template
        fragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right
            )
            .replace(R.id.flFragmentContainer, fragment, "preview_template")
            .addToBackStack("preview_template")
            .commitAllowingStateLoss()
    }

    private fun onTemplateExportState(fragment: TemplateCompileFragment, value: Any?) {
        val result = value as? app.result.Result ?: return
        fragment.progressHolder = result
        if (!fragment.isAdded) return
        val compile = fragment.binding.layoutCompile
        when (result) {
            is Loading -> {
                compile.tvSize.text = fragment.resources.getString(R.string.exporting, result.progress)
                compile.progressBar.setProgress(result.progress.toDouble())
            }
            is Success -> {
                // The rendered video; exportTemplatePackage packs it with the cover GIF.
                fragment.viewModel.exportErrorMessage = result.data as? String
                compile.progressBar.setProgress(100.0)
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    ExportSuspendCoroutine(fragment).run()
                }
            }
            is Failed, is Cancelled, is Error -> {
                compile.tvSize.text = fragment.resources.getString(R.string.vidma_export_failed)
            }
        }
    }

    /** Hours (not wrapped at 24), minutes and seconds left, in the promotion page's timer boxes. */
    private fun showCountdown(root: View?, remainMs: Long) {
        val view = root ?: return
        val totalSeconds = (remainMs / 1000).coerceAtLeast(0)
        view.findViewById<TextView>(R.id.tvTimerHour)?.text = String.format("%02d", totalSeconds / 3600)
        view.findViewById<TextView>(R.id.tvTimerMin)?.text = String.format("%02d", totalSeconds / 60 % 60)
        view.findViewById<TextView>(R.id.tvTimerSec)?.text = String.format("%02d", totalSeconds % 60)
    }
}
