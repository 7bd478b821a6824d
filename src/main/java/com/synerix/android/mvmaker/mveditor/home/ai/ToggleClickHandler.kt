/*
 * Dispatches an OpenImageSelectorAction with true to the adapter's fragment on each click.
 */
package com.synerix.android.mvmaker.mveditor.home.ai

import android.view.View

class ToggleClickHandler(val adapter: AiPromptAdapter) : (View) -> Unit {
    override fun invoke(v: View) {
        adapter.fragment.dispatch(OpenImageSelectorAction(true, adapter.fragment))
    }
}
