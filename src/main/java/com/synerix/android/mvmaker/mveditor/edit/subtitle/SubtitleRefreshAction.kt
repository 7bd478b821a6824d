/*
 * A zero-argument block that asks the wrapped CaptionFragment to refresh its edit text through
 * updateEditText on every invocation.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle

import kotlin.jvm.internal.Lambda

class SubtitleRefreshAction(
    private val captionFragment : CaptionFragment
):Lambda<Any>(0), wg.Block0{
    override fun invoke() : Any{
        captionFragment.updateEditText()
        return Unit
    }
}
