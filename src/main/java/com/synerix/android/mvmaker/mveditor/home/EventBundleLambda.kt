/*
 * Fills a bundle with the tag under content and with the fragment's duration and ratio labels
 * under num and option. Both labels are read when the bundle is filled.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.os.Bundle

class EventBundleLambda(private val fragment: SearchTemplateFragment, private val tag: String) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("content", tag)
        bundle.putString("num", fragment.getDurationLabel())
        bundle.putString("option", fragment.getRatioLabel())
    }
}
