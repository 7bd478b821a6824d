/*
 * Shared () -> Unit callback whose invoke does nothing.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.filter

object DefaultUnitCallback : () -> Unit {
    override fun invoke() {
    }
}
