package com.synerix.android.mvmaker.mveditor.reward

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * After a follow on [socialMedia]: marks every fx and template of that platform as unlocked
 * (SocialMediaResourceLoader), as the coroutine RewardPrefs.trackReward starts. The second
 * argument is the compiled lambda's completion, unused.
 */
class RecordSocialRewardJob(
    private val socialMedia: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SocialMediaResourceLoader(socialMedia).load()
    }
}
