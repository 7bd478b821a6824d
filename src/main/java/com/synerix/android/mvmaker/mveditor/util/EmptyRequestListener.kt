package com.synerix.android.mvmaker.mveditor.util

/**
 * One shared instance that does nothing with the request.
 */
internal object EmptyRequestListener : (coil.request.i_2) -> Unit {
    override fun invoke(request: coil.request.i_2) = Unit
}
