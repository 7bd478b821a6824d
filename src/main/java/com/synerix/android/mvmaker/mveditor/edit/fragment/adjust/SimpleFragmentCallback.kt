package com.synerix.android.mvmaker.mveditor.edit.fragment.adjust

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.synerix.android.mvmaker.mveditor.edit.view.ResultListener

/**
 * Hands a ruler's value results to [onResult] as a result bundle: "data" holds the value as an
 * int. Results are dropped once [fragment] is no longer added (its view is gone).
 */
class SimpleFragmentCallback(
    private val fragment: Fragment,
    private val onResult: (Bundle) -> Unit
) : ResultListener {

    override fun onValueResult(currentValue: Float, isLinearMode: Boolean, listenerFromUser: Boolean) {
        if (!fragment.isAdded) return
        val bundle = Bundle()
        bundle.putInt("data", Math.round(currentValue))
        onResult(bundle)
    }

    // The text form is not needed: the panel shows the value from its item.
    override fun onTextResult(currentValue: String) {
    }
}
