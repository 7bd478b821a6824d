/*
 * Ignores its Boolean argument and tells the fragment that VIP state changed.
 */
package com.synerix.android.mvmaker.mveditor.home

class BooleanResultCallback(

    var fragment: CreateProjectFragment

) : (Boolean)->Unit {
    override fun invoke(p1:Boolean) {
        fragment.notifyVipChanged()
    }

}
