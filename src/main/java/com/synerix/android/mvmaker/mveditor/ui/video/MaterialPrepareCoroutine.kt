package com.synerix.android.mvmaker.mveditor.ui.video

import com.synerix.android.mvmaker.mveditor.material.BaseMaterial
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class MaterialPrepareCoroutine(private val material : BaseMaterial) : suspend CoroutineScope.() -> Unit {

    /** The form the stock view model starts (with the continuation slot it passes as null). */
    constructor(material: BaseMaterial, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(material)

    override suspend fun invoke(scope: CoroutineScope) = run()

		public suspend fun run() {

            // Suspending entry point that only calls the material's selection hook.
            material.onSelected()

		}

}
