/*
 * Click handler that routes a view click to the host activity's back-press dispatcher, and does
 * nothing once the fragment has no activity.
 */
package com.synerix.android.mvmaker.mveditor.export

import android.view.View

class DismissBackPressLambda(private val fragment: CompileProjectFragment) : (View) -> Unit {

    override fun invoke(v: View) {
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }

}
