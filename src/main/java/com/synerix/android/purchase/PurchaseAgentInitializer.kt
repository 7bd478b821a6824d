/*
 * Startup initializer with no dependencies. It registers the agent's activity lifecycle callbacks
 * only when the context is an Application, then returns the shared agent.
 */
package com.synerix.android.purchase

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import kotlin.collections.emptyList

internal class PurchaseAgentInitializer : Initializer<PurchaseAgent> {
    override fun create(context: Context): PurchaseAgent {
        (context as? Application)?.registerActivityLifecycleCallbacks(PurchaseAgent.lifecycleCallbacks)
        return PurchaseAgent.INSTANCE
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
