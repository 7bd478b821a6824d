/*
 * Puts add_new under from in an event bundle. addNewInstance is a single shared instance.
 */
package com.synerix.android.mvmaker.mveditor.edit.pip

import android.os.Bundle

class AddNewEventLogger : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("from", "add_new")
    }

    companion object {
        val addNewInstance = AddNewEventLogger()
    }
}
