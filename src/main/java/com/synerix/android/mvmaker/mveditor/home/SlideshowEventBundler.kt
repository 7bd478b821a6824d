/*
 * Fills an event Bundle with type "slideshow" and the template id.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.os.Bundle

class SlideshowEventBundler(
    private val event: HomeAction
) : Function1<Bundle, Unit> {
    override fun invoke(params: Bundle) {
        params.run {
            putString("type", "slideshow")
            // event must be a NavigateTemplate, or the cast throws.
            putString("id", (event as NavigateTemplate).id)
        }
    }
}
