package com.synerix.android.mvmaker.mveditor.home

class BooleanResultHandler(
    private val fragment: CreateProjectFragment
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        // Refreshes regardless of the reported value
        fragment.notifyVipChanged()
        // Runs after notifyVipChanged on every callback, whatever the result.
        fragment.checkVipStatus()
    }
}
