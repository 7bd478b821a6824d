/*
 * Starts IapRemoveAdActivity through the manager's reward launcher. The intent carries the given
 * entrance plus fixed "ad_promo" type and "incentive_ad_promo" channel extras. The job can be
 * launched as a coroutine block or used by calling run directly, and both paths build the same
 * intent.
 */
package com.synerix.android.mvmaker.mveditor.reward

import android.content.Intent
import com.synerix.android.mvmaker.mveditor.iap.ui.IapRemoveAdActivity

internal class LaunchRemoveAdActivityJob(
    private val manager: RewardManager,
    private val iapEntrance: String
) : suspend kotlinx.coroutines.CoroutineScope.() -> Unit {
    /** The coroutine-block form ActionDispatcher launches, with the continuation slot (null). */
    constructor(manager: RewardManager, iapEntrance: String, @Suppress("UNUSED_PARAMETER") unused: kotlin.coroutines.Continuation<*>?) : this(manager, iapEntrance)

    /**
     * The scope is not used, and run does no suspending work, so the launch happens synchronously
     * inside the coroutine.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    fun run() {
        val ctx = manager.activity
        val intent = Intent(ctx, IapRemoveAdActivity::class.java)
            .putExtra("entrance", iapEntrance)
            .putExtra("type", "ad_promo")
            .putExtra("channel", "incentive_ad_promo")
        manager.rewardProLauncher.value.launch(intent)
    }
}
