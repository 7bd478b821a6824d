/*
 * Fills an event bundle with the given type string stored under the key "type".
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.transform

import android.os.Bundle

class TypeEventLambdaTwo(private val type: String) : (Bundle) -> Unit {
    override fun invoke(bundleParam: Bundle) {
        bundleParam.putString("type", type)
    }
}
