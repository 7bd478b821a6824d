/*
 * Callback that ignores its Boolean argument and asks CreateProjectFragment to recheck VIP status.
 */
package com.synerix.android.mvmaker.mveditor.home

class BooleanResultAction(private val fragment: CreateProjectFragment) : (Boolean?) -> Unit {

    override fun invoke(p1: Boolean?) {
        fragment.checkVipStatus()
    }
}
