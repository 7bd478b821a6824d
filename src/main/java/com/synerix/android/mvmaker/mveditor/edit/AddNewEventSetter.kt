/*
 * Fills an analytics bundle with the same "from" value for every kind, and adds an "extract" type
 * only for kind 0; the two shared instances cover both cases.
 */
package com.synerix.android.mvmaker.mveditor.edit

import android.os.Bundle

class AddNewEventSetter(private val kind: Int) : (Bundle) -> Unit {
    fun logEvent(bundle: Bundle) {
        when(kind) {
            0 -> {
                bundle.putString("from", "add_new")
                bundle.putString("type", "extract")
            }
            else -> {
                bundle.putString("from", "add_new")
            }
        }
    }
    companion object {
        val EXTRACT = AddNewEventSetter(0)
        val ADD_NEW = AddNewEventSetter(1)
    }
    override fun invoke(bundle: Bundle) {
        logEvent(bundle)
    }
}
