package com.synerix.android.mvmaker.base

/**
 * Forwards each boolean into AdGate.adState; use the shared instance.
 */
class BooleanCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        AdGate.adState.update(p1)
    }

    companion object {

        val instance = BooleanCallback()

    }
}
