/*
 * Supplies the aspect-ratio filter labels for the search screen: a localized "all" entry first,
 * then four fixed ratio strings.
 */
package com.synerix.android.mvmaker.mveditor.home

import com.vidma.editor.R

internal class AspectRatioLabelsProvider(val fragment: SearchTemplateFragment) : () -> Array<String> {
    override fun invoke(): Array<String> {
        return arrayOf(
            fragment.getString(R.string.all),
            "9:16",
            "3:4",
            "16:9",
            "1:1"
        )
    }
}
