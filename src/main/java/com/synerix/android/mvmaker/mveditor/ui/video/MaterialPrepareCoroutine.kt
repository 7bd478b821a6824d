package com.synerix.android.mvmaker.mveditor.ui.video

import com.synerix.android.mvmaker.mveditor.material.BaseMaterial

class MaterialPrepareCoroutine(private val material : BaseMaterial) {

		public suspend fun run() {

            // Suspending entry point that only calls the material's selection hook.
            material.onSelected()

		}

}
