/*
 * Puts the audioType of the fragment's current music clip under "type", or null when there is
 * none.
 */
package com.synerix.android.mvmaker.mveditor.template

class AudioTypeBundleWriter(private val fragment: TemplateEditFragment) : (android.os.Bundle) -> Unit {
    override fun invoke(it: android.os.Bundle) {
        it.putString(
            "type",
            (fragment.mediaInfo)?.audioType
        )
    }
}
