/*
 * Fills an event bundle by putting the given tab name under the key "type".
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import android.os.Bundle

class TabNameEventLambdaTwo(private val tabName: String) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("type", tabName)
    }
}
