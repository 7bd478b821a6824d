/*
 * A request configuration that leaves the Coil ImageRequest builder unchanged.
 */
package com.synerix.android.mvmaker.mveditor.util

internal object EmptyRequestListener : (coil.request.ImageRequest.Builder) -> Unit {
    override fun invoke(request: coil.request.ImageRequest.Builder) = Unit
}
