/*
 * Shows the export settings dialog, where the user picks a resolution and a frame rate on two
 * five-step seek bars and sets placeholder and watermark switches. The constructor wires click and
 * switch listeners and hides sections based on the project's content, the source
 * ("TemplateProject" or not) and exportMode ("video", "gif" or anything else for both tabs).
 * onCreate attaches the snap listeners and picks the starting slider steps from the media
 * resolutions, the screen width and any saved GIF config. applyFps and applyResolution turn a step
 * index into a selected label and description text, while updateFps and updateResolution also move
 * the seek bar first. fps and resolution hold the current step index, and with both tabs shown,
 * updateExportMode swaps the remembered selections for each tab.
 */
package com.synerix.android.mvmaker.mveditor.export

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.media.editorbase.meishe.util.TimelineUtil
import com.synerix.android.mvmaker.base.AppPrefs
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.edit.DismissListener
import com.synerix.android.mvmaker.mveditor.ui.vip.WatermarkHelper
import com.synerix.android.mvmaker.mveditor.util.ViewUtils
import com.vidma.editor.R
import app.databinding.DialogExportSettingsBinding
import dialog.BaseDialog
import we.KeyboardUtils
import kotlin.math.abs
import kotlinx.coroutines.GlobalScope
import app.ui.listener.GlobalLayoutDispatcher
import logging.LogConfig

class ExportFragment @JvmOverloads constructor(
    context: Context,
    val editProject: MediaEditProject,
    from: String?,
    val startExportAction: ((ExportParam) -> Unit)?,
    val exportMode: String = "video"
) : BaseDialog(context, R.style.CustomDialog) {

    /**
     * Inflated with no parent and set as the dialog's content in init, so every view lookup goes
     * through this binding.
     */
    @JvmField val binding =
        DataBindingUtil.inflate<DialogExportSettingsBinding>(
            LayoutInflater.from(
                context
            ), R.layout.dialog_export_settings, null, false
        )
    /**
     * Seek bar position for each step index as a fraction of the bar's max, e.g. index 2 with max
     * 100 gives progress 50.
     */
    val resolutionValueArray = listOf(0.0, 0.25, 0.5, 0.75, 1.0)

    val fpsValueArray = listOf(0.0, 0.25, 0.5, 0.75, 1.0)

    /** The slider steps under the names the seek bars' snap listener reads. */
    @JvmField
    val resolutionSteps: List<Double> = resolutionValueArray

    @JvmField
    val frameRateSteps: List<Double> = fpsValueArray

    /** The snapped resolution / frame-rate step chosen on a slider (null when none matched). */
    fun selectResolution(index: Int?) = applyResolution(index)

    fun selectFrameRate(index: Int?) = applyFps(index)

    /**
     * Current frame-rate step index; 2 is the "30" label in video mode or "15" in GIF mode.
     */
    var fps = 2

    /**
     * Current resolution step index; 1 is the "720p" label in video mode.
     */
    var resolution = 1

    // Selections remembered for the video tab and the GIF tab while switching between them
    var exportResolution = 1

    var exportFrameRate = 2

    /**
     * GIF defaults are step 2 ("320p") and frame-rate step 1 ("10").
     */
    var exportResolutionGif = 2

    var exportFrameRateGif = 1

    /**
     * Read from the "export_placeholder" pref only when the placeholder section is shown;
     * otherwise it stays false.
     */
    var needPlaceholder = false

    init {
        setContentView(binding.root)

        binding.firstIcon.setOnClickListener(ExportClickListener(this, 0))
        binding.titleText.setOnClickListener(ExportClickListener(this, 1))
        binding.tvVideo.setOnClickListener(ExportClickListener(this, 2))
        binding.tvGif.setOnClickListener(ExportClickListener(this, 3))

        // The placeholder section appears only for non-template projects that contain a
        // placeholder clip, and the notice stays visible while the switch is off.
        if (from != "TemplateProject" && editProject.hasPlaceholderClip()) {
            needPlaceholder = AppPrefs.getBoolean("export_placeholder", false)
            binding.groupPlaceholder.visibility = View.VISIBLE
            binding.firstSwitch.isChecked = needPlaceholder
            binding.flExportNotice.visibility =
                if (binding.firstSwitch.isChecked) View.INVISIBLE else View.VISIBLE
            binding.firstSwitch.setOnCheckedChangeListener(CheckedChangeHandler(this, 0))
        } else {
            binding.groupPlaceholder.visibility = View.GONE
            binding.flExportNotice.visibility = View.GONE
        }
        // The non-commercial audio notice and its divider are hidden unless the project uses such
        // audio.
        if (!editProject.hasNonCommercialAudio()) {
            binding.tvNonCommercial.visibility = View.GONE
            binding.tvCommercialTip.visibility = View.GONE
            binding.spline2.visibility = View.GONE
        }

        // A single-mode dialog turns its only tab into a plain title: no background, text colour
        // -1 (opaque white as an ARGB int) and 16sp. Any other mode keeps both tabs.
        if (exportMode == "video") {
            binding.tvGif.visibility = View.GONE
            binding.tvVideo.setBackgroundResource(0)
            binding.tvVideo.setTextColor(-0x1)
            binding.tvVideo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            binding.vTabBg.visibility = View.GONE
            binding.tvVideo.text = this.context.getString(R.string.editor_save_video)
            binding.tvVideo.setSelected(true)
        } else if (exportMode == "gif") {
            binding.tvVideo.visibility = View.GONE
            binding.tvGif.setBackgroundResource(0)
            binding.tvGif.setTextColor(-0x1)
            binding.tvGif.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            binding.vTabBg.visibility = View.GONE
            binding.tvGif.text = this.context.getString(R.string.vidma_gif)
            binding.titleText.text = this.context.getString(R.string.next)
            binding.tvGif.setSelected(true)
            // Relabels the sliders directly, because updateExportMode returns at once outside the
            // both-tabs mode.
            updateLabels(true)
        } else {
            // A GIF config that is still saved opens the GIF tab; onDetachedFromWindow clears it
            // when the dialog closes on the video tab.
            val gifExportData = KeyboardUtils.gifConfig
            if (gifExportData != null) {
                updateExportMode(true)
            } else {
                updateExportMode(false)
            }
        }

        // For templates the watermark switch mirrors VIP status. Otherwise it is forced off when
        // settings ask to remove the watermark but the user is not subscribed.
        if (from == "TemplateProject") {
            binding.swRemoveWatermark.isChecked = WatermarkHelper.isVipUser()
            binding.swRemoveWatermark.setOnCheckedChangeListener(CheckedChangeHandler(context, 1))
        } else {
            if (AppSettings.shouldRemoveWatermark(true) && !AppSettings.isSubscribed()) {
                binding.swRemoveWatermark.isChecked = false
            }
        }

        // The empty-track tip and the intercept layout exist only while the placeholder section is
        // visible.
        if (binding.groupPlaceholder.visibility == View.VISIBLE) {
            val tip = this.context.getString(R.string.vidma_remove_track_tip)
            // Falls back to GlobalScope when no lifecycle owner is found in the view tree, e.g.
            // before the view is attached.
            val scope =
                binding.tvEmptyTrack.findViewTreeLifecycleOwner()?.lifecycleScope ?: GlobalScope
            ViewUtils.launchTextMetrics(
                binding.tvEmptyTrack,
                scope,
                tip
            )
            binding.thirdIcon.setOnClickListener(ExportClickListener(this, 4))
            binding.interceptLayout.interceptListener = ExportCallbacksImpl(this)
            binding.interceptLayout.setOnClickListener(ExportClickListener(this, 5))

            binding.thirdIcon.viewTreeObserver.addOnGlobalLayoutListener(
                GlobalLayoutDispatcher(
                    this, 8
                )
            )
        }
        setOnDismissListener(DismissListener(this, 3))
    }

    /**
     * Works only in the both-tabs mode. It first saves the current steps into the tab being left,
     * then restores the target tab's steps. From video with fps 4 and resolution 3, switching to
     * GIF stores exportFrameRate=4 and exportResolution=3, then applies the GIF pair, 1 and 2 by
     * default. The save must come before updateFps/updateResolution, because those overwrite fps
     * and resolution.
     */
    fun updateExportMode(isGif: Boolean) {
        if (exportMode != "all") {
            return
        }
        binding.apply {
            if (isGif) {
                // Reselecting the active tab returns early, since saving again would store the
                // restored values over the other tab's memory.
                if (tvGif.isSelected) {
                    return
                }
                titleText.text = context.getString(R.string.next)
                exportFrameRate = fps
                exportResolution = resolution
                updateFps(exportFrameRateGif)
                updateResolution(exportResolutionGif)
            } else {
                if (tvVideo.isSelected) {
                    return
                }
                titleText.text = context.getString(R.string.vidma_export)
                exportFrameRateGif = fps
                exportResolutionGif = resolution
                updateFps(exportFrameRate)
                updateResolution(exportResolution)
            }
            tvGif.isSelected = isGif
            tvVideo.isSelected = !isGif
            updateLabels(isGif)
        }
    }

    /**
     * A null index (no step matched) changes nothing.
     */
    fun applyFps(fps: Int?) {
        fps ?: return
        this.fps = fps
        binding.tvFpsDes.text = binding.headerInclude.run {
            this@ExportFragment.fps = fps
            // Exactly one of the five header labels is selected, left to right for 24, 25, 30, 50
            // and 60 fps. An index outside 0..4 clears every selection and sets empty text.
            return@run when (fps) {
                0 -> {
                    startText.isSelected = true
                    endText.isSelected = false
                    valueText.isSelected = false
                    hintText.isSelected = false
                    labelText.isSelected = false
                    context.getString(R.string.editor_export_24fps)
                }
                1 -> {
                    startText.isSelected = false
                    endText.isSelected = true
                    valueText.isSelected = false
                    hintText.isSelected = false
                    labelText.isSelected = false
                    context.getString(R.string.editor_export_25fps)
                }
                2 -> {
                    startText.isSelected = false
                    endText.isSelected = false
                    valueText.isSelected = true
                    hintText.isSelected = false
                    labelText.isSelected = false
                    context.getString(R.string.editor_export_30fps)
                }
                3 -> {
                    startText.isSelected = false
                    endText.isSelected = false
                    valueText.isSelected = false
                    hintText.isSelected = true
                    labelText.isSelected = false
                    context.getString(R.string.editor_export_50fps)
                }
                4 -> {
                    startText.isSelected = false
                    endText.isSelected = false
                    valueText.isSelected = false
                    hintText.isSelected = false
                    labelText.isSelected = true
                    context.getString(R.string.editor_export_60fps)
                }
                else -> {
                    startText.isSelected = false
                    endText.isSelected = false
                    valueText.isSelected = false
                    hintText.isSelected = false
                    labelText.isSelected = false
                    ""
                }
            }
        }
    }

    /**
     * Indexing fpsValueArray directly means an index outside 0..4 throws here, before any state
     * changes.
     */
    fun updateFps(index: Int) {
        binding.headerInclude.apply {
            seekBar.progress = (fpsValueArray[index] * seekBar.max).toInt()
        }
        applyFps(index)
    }

    fun updateResolution(resolution: Int) {
        binding.footerInclude.apply {
            // getOrNull makes an out-of-range index return before the seek bar or any state is
            // touched.
            seekBar.progress = (resolutionValueArray.getOrNull(resolution)
                ?.times(seekBar.max)
                ?: return).toInt()
            applyResolution(resolution)
        }
    }

    fun applyResolution(resolution: Int?) {
        resolution ?: return
        this.resolution = resolution
        binding.tvResolutionDes.text = binding.footerInclude.run {
            this@ExportFragment.resolution = resolution
            // The label names do not follow their order: index 0 selects labelFive, 1 labelFour, 2
            // labelOne, 3 labelTwo and 4 labelThree, matching 480p, 720p, 1080p, 2K and 4K. Any
            // other index clears all labels and sets empty text.
            return@run when (resolution) {
                0 -> {
                    labelFive.isSelected = true
                    labelFour.isSelected = false
                    labelOne.isSelected = false
                    labelTwo.isSelected = false
                    labelThree.isSelected = false
                    context.getString(R.string.editor_export_resolution_480)
                }
                1 -> {
                    labelFive.isSelected = false
                    labelFour.isSelected = true
                    labelOne.isSelected = false
                    labelTwo.isSelected = false
                    labelThree.isSelected = false
                    context.getString(R.string.editor_export_resolution_720)
                }
                2 -> {
                    labelFive.isSelected = false
                    labelFour.isSelected = false
                    labelOne.isSelected = true
                    labelTwo.isSelected = false
                    labelThree.isSelected = false
                    context.getString(R.string.editor_export_resolution_1080)
                }
                3 -> {
                    labelFive.isSelected = false
                    labelFour.isSelected = false
                    labelOne.isSelected = false
                    labelTwo.isSelected = true
                    labelThree.isSelected = false
                    context.getString(R.string.editor_export_resolution_2k)
                }
                4 -> {
                    labelFive.isSelected = false
                    labelFour.isSelected = false
                    labelOne.isSelected = false
                    labelTwo.isSelected = false
                    labelThree.isSelected = true
                    context.getString(R.string.editor_export_resolution_4k)
                }
                else -> {
                    labelFive.isSelected = false
                    labelFour.isSelected = false
                    labelOne.isSelected = false
                    labelTwo.isSelected = false
                    labelThree.isSelected = false
                    ""
                }
            }
        }
    }

    fun updateLabels(isGif: Boolean) {
        binding.apply {
            // INVISIBLE keeps the space that the description texts use. The texts are hidden in
            // GIF mode because applyFps/applyResolution always write the video descriptions.
            val visibility = if (isGif) View.INVISIBLE else View.VISIBLE
            tvFpsDes.visibility = visibility
            tvResolutionDes.visibility = visibility
            if (isGif) {
                headerInclude.apply {
                    startText.text = "5"
                    endText.text = "10"
                    valueText.text = "15"
                    hintText.text = "20"
                    labelText.text = "24"
                }
                footerInclude.apply {
                    labelFive.text = "160p"
                    labelFour.text = "240p"
                    labelOne.text = "320p"
                    labelTwo.text = "480p"
                    labelThree.text = "720p"
                }
            } else {
                headerInclude.apply {
                    startText.text = "24"
                    endText.text = "25"
                    valueText.text = "30"
                    hintText.text = "50"
                    labelText.text = "60"
                }
                footerInclude.apply {
                    labelFive.text = "480p"
                    labelFour.text = "720p"
                    labelOne.text = "1080p"
                    labelTwo.text = "2K"
                    labelThree.text = "4K"
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The header bar sets frame rate (1) and the footer bar sets resolution (0).
        binding.headerInclude.seekBar.setOnSeekBarChangeListener(ProgressSnapListener(this, 1))
        binding.footerInclude.seekBar.setOnSeekBarChangeListener(ProgressSnapListener(this, 0))
        // Takes the largest shorter side among all media, e.g. clips of 1920x1080 and 1280x720
        // give max(1080, 720) = 1080. With no media it uses heightPresets[1].
        val maxResolution = editProject.mediaInfos.maxOfOrNull {
            minOf(it.resolution.first, it.resolution.second)
        } ?: TimelineUtil.heightPresets[1]
        if (LogConfig.isLoggable(3)) {
            val message = "initResolution: $maxResolution"
            Log.d("ExportSettingsDialog", message)
            if (LogConfig.writeToFile) {
                LogHelper.log("ExportSettingsDialog", message)
            }
        }
        // Picks the height preset with the smallest absolute distance; on a tie minByOrNull keeps
        // the earlier preset.
        val closestPreset = TimelineUtil.heightPresets.minByOrNull { preset ->
            abs(preset - maxResolution)
        } ?: TimelineUtil.heightPresets[1]
        var resolutionIndex = TimelineUtil.heightPresets.indexOf(closestPreset)
        val screenWidthPixels = context.resources.displayMetrics.widthPixels
        if (LogConfig.isLoggable(3)) {
            val message = "dev widthPixels: $screenWidthPixels"
            Log.d("ExportSettingsDialog", message)
            if (LogConfig.writeToFile) {
                LogHelper.log("ExportSettingsDialog", message)
            }
        }
        // A preset above index 1 that is wider than the screen in pixels drops back to index 1.
        // For example, a preset of 2160 on a screen 1080 pixels wide gives step 1.
        if (resolutionIndex > 1 && closestPreset > screenWidthPixels) {
            resolutionIndex = 1
        }
        // Stored even when the GIF tab opens first, so switching to video later restores this
        // computed step.
        exportResolution = resolutionIndex
        var fpsIndex = 2
        var finalResolutionIndex = resolutionIndex
        // The GIF tab takes its resolution step from the saved config's value in bitratePresets,
        // or uses step 2 when there is no config. A value not in the list gives -1, which
        // getOrNull below skips, leaving the slider and resolution unchanged.
        if (binding.tvGif.isSelected) {
            val gifExportData = KeyboardUtils.gifConfig
            if (gifExportData != null && exportMode != "video") {
                finalResolutionIndex =
                    TimelineUtil.bitratePresets.indexOf(gifExportData.resolution)
            } else {
                finalResolutionIndex = 2
            }
        }
        resolutionValueArray.getOrNull(finalResolutionIndex)?.let {
            binding.footerInclude.apply {
                seekBar.progress = (it * seekBar.max).toInt()
                applyResolution(finalResolutionIndex)
            }
        }
        // The GIF frame rate defaults to step 1 and is replaced by the saved config's fps only
        // when that value is found in samplePresets.
        if (binding.tvGif.isSelected) {
            fpsIndex = 1
        }
        val gifExportData = KeyboardUtils.gifConfig
        if (gifExportData != null && binding.tvGif.isSelected) {
            val presetIndex = TimelineUtil.samplePresets.indexOf(gifExportData.fps)
            if (presetIndex >= 0) {
                fpsIndex = presetIndex
            }
        }
        binding.headerInclude.apply {
            seekBar.progress = (fpsValueArray[fpsIndex] * seekBar.max).toInt()
            applyFps(fpsIndex)
        }
    }

    override fun onDetachedFromWindow() {
        // Clearing the saved GIF config unless the GIF tab is active means the next dialog with
        // both tabs opens on video.
        if (!binding.tvGif.isSelected) {
            KeyboardUtils.gifConfig = null
        }
        super.onDetachedFromWindow()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Checked on every focus gain, so the watermark toggle hides once the user becomes VIP
        // while another window had focus.
        if (hasFocus) {
            binding.apply {
                tvRemoveWatermark.visibility =
                    if (WatermarkHelper.isVipUser()) View.GONE else View.VISIBLE
                swRemoveWatermark.visibility =
                    if (WatermarkHelper.isVipUser()) View.GONE else View.VISIBLE
            }
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
