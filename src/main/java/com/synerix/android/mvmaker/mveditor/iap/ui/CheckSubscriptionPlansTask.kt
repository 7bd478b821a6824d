package com.synerix.android.mvmaker.mveditor.iap.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the subscription plan screen's carousel (icons and texts) for [controller]
 * (IapBaseController.loadCarouselItems), launched once its layout is in place.
 */
class CheckSubscriptionPlansTask(private val controller: IapBaseController) : suspend CoroutineScope.() -> Unit {

    /** The compiled callers' form, which passes a continuation slot. */
    @Suppress("UNUSED_PARAMETER")
    constructor(controller: IapBaseController, continuation: Any?) : this(controller)

    override suspend fun invoke(scope: CoroutineScope) = controller.loadCarouselItems()
}
