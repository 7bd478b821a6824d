/*
 * Runs one text-to-image generation. On a fresh start it reads the prompt and style from the
 * intent, records them, launches the generation and charges one use. On recreation it restores the
 * prompt from the bundle and either shows the saved local result or starts the generation again. A
 * retry through onStartProcess reuses the stored prompt and style without charging again. The
 * string overrides give the base class this screen's title and event names.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import android.os.Bundle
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

class AiText2ImageActivity : AiProcessActivity() {
    /**
     * Prompt text kept here and in the saved state so that a retry and a recreated activity can
     * reuse it.
     */
    private var textPrompt: String? = null

    public override val aiTaskType: String
        get() = getString(R.string.vidma_text_to_image)

    override val pageTitle: String
        get() = "ve_11_6_ai_tti_export_cancel_exit"

    override val emptyHint: String
        get() = "ve_11_6_ai_tti_export_cancel_tap"

    override val resultTip: String
        get() = "ve_11_6_ai_tti_export_cancel_wait"
    
    /**
     * The "cur_text_prompt" key must match the one setupContent reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("cur_text_prompt", textPrompt)
    }
    

    public override val shareText: String
        get() {
            return "ve_11_6_ai_tti_export_fail"
        }

    public override val toolbarTitle: String
        get() {
            return "ve_11_6_ai_tti_export_show"
        }

    public override val processingText: String
        get() {
            return "ve_11_6_ai_tti_export_succ"
        }

    public override val failedText: String
        get() {
            return "ve_11_6_ai_tti_result_func_generate_more"
        }

    public override val cacheKey: String
        get() {
            return "ve_11_6_ai_tti_result_close"
        }

    public override val analyticsEvent: String
        get() {
            return "ve_11_6_ai_tti_result_func_edit"
        }

    public override val sourceType: String
        get() {
            return "ve_11_6_ai_tti_result_func_save"
        }

    public override val startEvent: String
        get() {
            return "ve_11_6_ai_tti_result_func_share"
        }

    override val completeEvent: String
        get() {
            return "ve_11_6_ai_tti_result_show"
        }

    /**
     * With a non-null bundle the activity is being recreated. Without one, it starts from the
     * launching intent.
     */
    override fun setupContent(bundle: Bundle?) {
        if (bundle != null) {
            this.textPrompt = bundle.getString("cur_text_prompt")
            restoreInstanceState(bundle)

            // There is no local result yet, so generation restarts only if both the restored
            // prompt and the style are non-blank.
            if (this.localImageUrl.isNullOrBlank() == true) {
                val value: String? = this.textPrompt
                val currentStyle: String? = this.currentStyle
                if (value != null && !value.isBlank()) {
                    if (currentStyle != null && !currentStyle.isBlank()) {
                        startGeneration(this, value, currentStyle)
                        return
                    }
                }
                // If the prompt or style is missing or blank, the error is logged and the screen
                // is closed.
                CommonUtils.logError("AiApiAgent::text2image") {
                    "text_prompt = $value; style = $currentStyle"
                }
                finish()
            } else {
                // The check above makes localImageUrl non-null here, so the saved result is shown
                // without generating again.
                this.processState.i(SuccessState(this.localImageUrl!!))
            }
        } else {
            val intent = this.intent
            val stringExtra = intent?.getStringExtra("text_prompt")
            // A missing style extra falls back to "film"; only a present but blank style is
            // rejected below.
            val stringExtra2 = this.intent?.getStringExtra("style") ?: "film"
            if (stringExtra == null || stringExtra.isBlank() || stringExtra2.isBlank()) {
                CommonUtils.logError("AiApiAgent::text2image") {
                    "text_prompt = $stringExtra; style = $stringExtra2"
                }
                this.finish()
                return
            }
            // Both are stored before the generation starts, so that a retry or a saved state has
            // them.
            this.textPrompt = stringExtra
            this.currentStyle = stringExtra2

            startGeneration(this, stringExtra, stringExtra2)
            // Charged only on a fresh start and only for non-VIP users, always under "ai_tti";
            // this screen does not check the is_template extra.
            if (!AppSettings.isVip()) {
                RewardPrefs.consumeReward("ai_tti")
            }
            UsageStats.incrementAiUseTimes()
        }
    }

    /**
     * Retry path: this does nothing unless both the stored prompt and the style are non-blank. It
     * logs the retry event and does not charge a reward again.
     */
    override fun onStartProcess() {
        val value: String? = this.textPrompt
        if (value != null && !value.isBlank()) {
            val currentStyle: String? = this.currentStyle
            if (currentStyle != null && !currentStyle.isBlank()) {
                m_2.j0("ve_11_6_ai_tti_export_fail_retry")
                startGeneration(this, value, currentStyle)
            }
        }
    }

    companion object {
        /**
         * Reads currentTaskId and remoteImageUrl on the calling thread, then runs
         * AiImageGenerationCoroutine on the IO dispatcher, passing the launched coroutine's own
         * scope. Because it uses lifecycleScope, the job is cancelled when the activity is
         * destroyed.
         */
        private fun startGeneration(
            self: AiText2ImageActivity,
            textPrompt: String,
            styleName: String,
        ) {
            val jobTag = self.currentTaskId
            val context = self.remoteImageUrl
            self.processState.i(LoadingState)
            self.lifecycleScope.launch(Dispatchers.IO) {
                AiImageGenerationCoroutine(jobTag, textPrompt, styleName, self, context).invoke(this)
            }
        }
    }
}
