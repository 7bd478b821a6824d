/*
 * Bundle-filling function that stores the given action name under the "option" key each time it is
 * invoked.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle

class ActionOptionEventLambda(
    private val actionName: String
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString(
            "option",
            actionName
        )
    }
}
