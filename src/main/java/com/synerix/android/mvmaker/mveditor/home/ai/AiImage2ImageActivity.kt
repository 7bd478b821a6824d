/*
 * Runs one image-to-image generation. On a fresh start it reads the source image path and style
 * from the intent, records them, launches the generation and charges one use. On recreation it
 * restores that state from the bundle and either shows the saved local result or starts the
 * generation again. A retry through onStartProcess reuses the stored path and style without
 * charging again. The many string overrides only give the base class this screen's title and event
 * names.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.reward.RewardPrefs
import com.google.common.base.m_2
import com.vidma.editor.R
import app.util.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import state.LoadingState
import state.SuccessState
import app.editor.util.MediaEditUtils as UsageStats

class AiImage2ImageActivity : AiProcessActivity() {
    /** The activity's AI view model (the styles the result screen offers next). */
    val viewModel: Lazy<AiImageViewModel> = viewModels<AiImageViewModel>()
    /**
     * Source image path, kept here and in the saved state so that a retry and a recreated activity
     * can reuse it.
     */
    var imagePath: String? = null
    var uploadImageUrl: String? = null

    @Volatile
    var uploaded: Boolean = false

    public override val aiTaskType: String
        get() = getString(R.string.vidma_image_to_image)

    override val pageTitle: String
        get() = "ve_11_8_ai_iti_export_cancel_exit"

    override val emptyHint: String
        get() = "ve_11_8_ai_iti_export_cancel_tap"

    override val resultTip: String
        get() = "ve_11_8_ai_iti_export_cancel_wait"

    /**
     * These keys must match the ones setupContent reads back from the restored bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("cur_image_path", imagePath)
        outState.putString("upload_image_url", uploadImageUrl)
        outState.putBoolean("uploaded", uploaded)
    }

    companion object {
        /**
         * Reads currentTaskId and remoteImageUrl on the calling thread before launching, then runs
         * generateImage on the IO dispatcher. Because it uses lifecycleScope, the job is cancelled
         * when the activity is destroyed.
         */
        private fun startGeneration(
            self: AiImage2ImageActivity,
            imagePath: String,
            styleName: String,
        ) {
            val jobTag = self.currentTaskId
            val context = self.remoteImageUrl
            self.processState.i(LoadingState)

            self.lifecycleScope.launch(Dispatchers.IO) {
                self.generateImage(jobTag, imagePath, styleName, context)
            }
        }
    }

    public override val shareText: String
        get() = "ve_11_8_ai_iti_export_fail"

    public override val toolbarTitle: String
        get() = "ve_11_8_ai_iti_export_show"

    public override val processingText: String
        get() {
            // Every read of this property logs an event with the intent's style when the screen
            // was opened as a template, so each access records it again.
            if (getIntent() != null && getIntent().getBooleanExtra("is_template", false)) {
                val style: String? = getIntent()?.getStringExtra("style")
                m_2.l0("ve_11_10_ai_lab_res_export_succ", AllStyleEventLogger(this, style))
            }

            return "ve_11_8_ai_iti_export_succ"
        }

    /** Whether this screen was opened from an AI result (its "entrance" extra is "ai_result"). */
    val fromAiResult: Boolean
        get() = intent?.getStringExtra("entrance") == "ai_result"

    public override val failedText: String
        get() = "ve_11_8_ai_iti_result_func_generate_more"

    public override val cacheKey: String
        get() = "ve_11_8_ai_iti_result_close"

    public override val analyticsEvent: String
        get() = "ve_11_8_ai_iti_result_func_edit"

    public override val sourceType: String
        get() = "ve_11_8_ai_iti_result_func_save"

    public override val startEvent: String
        get() = "ve_11_8_ai_iti_result_func_share"

    override val completeEvent: String
        get() = "ve_11_8_ai_iti_result_show"

    /**
     * With a non-null bundle the activity is being recreated. Without one, it starts from the
     * launching intent.
     */
    override fun setupContent(bundle: Bundle?) {
        if (bundle != null) {
            this.imagePath = bundle.getString("cur_image_path")
            this.uploadImageUrl = bundle.getString("upload_image_url")
            this.uploaded = bundle.getBoolean("uploaded")
            restoreInstanceState(bundle)

            // There is no local result yet, so generation restarts from the restored path and
            // style. If either is missing or blank, the error is logged and the screen closes.
            if (localImageUrl.isNullOrBlank() == true) {
                val path = this.imagePath
                val style = this.currentStyle

                if (path != null && !path.isBlank() && style != null && !style.isBlank()) {
                    startGeneration(this, path, style)
                    return
                }

                CommonUtils.logError("AiApiAgent::image2image") {
                    "image_path = $path; style = $style"
                }
                finish()
                return
            }

            val processState = this.processState
            val localUrl = localImageUrl
            // The check above makes localImageUrl non-null here, so the saved result is shown
            // without generating again.
            processState.i(SuccessState(localUrl!!))
        } else {
            val intent = this.intent
            val imagePath = intent?.getStringExtra("image_path")
            // A missing style extra falls back to "film"; only a present but blank style is
            // rejected below.
            val style = this.intent?.getStringExtra("style") ?: "film"
            if (imagePath != null && !imagePath.isBlank() && !style.isBlank()) {
                this.imagePath = imagePath
                this.currentStyle = style

                startGeneration(this, imagePath, style)
                // Charged only on a fresh start and only for non-VIP users, never on recreation or
                // retry. The key is "ai_template" when the is_template extra is true and "ai_tti"
                // otherwise.
                if (!AppSettings.isVip()) {
                    RewardPrefs.consumeReward(if (this.intent?.getBooleanExtra("is_template", false) == true) "ai_template" else "ai_tti")
                }
                UsageStats.incrementAiUseTimes()
                return
            }

            CommonUtils.logError("AiApiAgent::image2image") {
                "image_path = $imagePath; style = $style"
            }
            this.finish()
        }
    }

    /**
     * Retry path: this does nothing unless both the stored path and the style are non-blank. It
     * logs the retry event and does not charge a reward again.
     */
    override fun onStartProcess() {
        val path = this.imagePath
        val style = this.currentStyle

        if (path != null && !path.isBlank() && style != null && !style.isBlank()) {
            m_2.j0("ve_11_8_ai_iti_export_fail_retry")
            startGeneration(this, path, style)
        }
    }
}
