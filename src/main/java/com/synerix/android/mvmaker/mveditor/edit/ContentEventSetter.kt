/*
 * Fills an event bundle with the view model's label for an undo entry, plus the content text that
 * was there before.
 */
package com.synerix.android.mvmaker.mveditor.edit

import android.os.Bundle
import app.history.UndoEntry

class ContentEventSetter(
    private val viewModel: EditViewModel,
    private val entry: UndoEntry,
    private val preContent: String
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString(
            "content",
            viewModel.buildActionLabel(entry.info)
        )
        bundle.putString(
            "pre_content",
            preContent
        )
    }
}
