/*
 * Fills an undo log bundle with the "title|description" label of the entry stepped to and the
 * label captured before the step.
 */
package com.synerix.android.mvmaker.mveditor.edit

import android.os.Bundle
import app.history.UndoEntry

internal class UndoLogBundleWriter(
    private val viewModel: EditViewModel,
    private val entry: UndoEntry,
    private val preContent: String
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString(
            "content",
            EditViewModel.buildActionLabel(viewModel, entry.info)
        )
        bundle.putString("pre_content", preContent)
    }

}
