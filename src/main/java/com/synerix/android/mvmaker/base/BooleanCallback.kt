/*
 * A singleton Boolean callback that passes each value to AdGate.adState.l.
 */
package com.synerix.android.mvmaker.base

class BooleanCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        AdGate.adState.l(p1)
    }

    companion object {

        @JvmField val instance = BooleanCallback()

    }
}
