/*
 * Writes the event source into a Bundle under "from" when invoked: key 0 records "importedTab" and
 * any other key records "plus"; the companion holds one shared instance per key.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.font

import android.os.Bundle

class EventSourceBundler(private val key: Int) : Function1<Bundle, Unit> {

    override fun invoke(bundle: Bundle) {
        when (key) {
            0 -> bundle.putString("from", "importedTab")

            else -> bundle.putString("from", "plus")
        }
    }

    companion object {

        @JvmField
        val IMPORTED_TAB = EventSourceBundler(0)

        @JvmField
        val PLUS = EventSourceBundler(1)

    }

}
