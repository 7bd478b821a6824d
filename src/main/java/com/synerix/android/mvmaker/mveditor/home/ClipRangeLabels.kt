/*
 * Supplies six clip-count filter labels: the localized all label first, then the ranges 1-4, 5-8,
 * 9-12 and 13-16, and finally >16, each ending with the localized clips word.
 */
package com.synerix.android.mvmaker.mveditor.home

import com.vidma.editor.R

class ClipRangeLabels(private val fragment: SearchTemplateFragment) : () -> Array<String?> {
    override fun invoke(): Array<String?> {
        val clipsWord = fragment.getString(R.string.vidma_clips)
        val allLabel = fragment.getString(R.string.all)
        return arrayOf(
            allLabel,
            "1-4 $clipsWord",
            "5-8 $clipsWord",
            "9-12 $clipsWord",
            "13-16 $clipsWord",
            ">16 $clipsWord"
        )
    }
}
