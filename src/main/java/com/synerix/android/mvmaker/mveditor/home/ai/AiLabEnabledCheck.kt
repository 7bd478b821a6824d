package com.synerix.android.mvmaker.mveditor.home.ai

/**
 * Lazy flag of IapAIActivity: true when the paywall was opened from the AI lab ("ai_lab" extra),
 * which shows the yearly/monthly plan choice instead of the subscribe-or-watch-ad choice.
 */
class AiLabEnabledCheck(private val activity: IapAIActivity) : () -> Boolean {
    override fun invoke(): Boolean = activity.intent?.getBooleanExtra("ai_lab", false) ?: false
}
