package com.synerix.android.mvmaker.mveditor.edit

/**
 * Tells the editor to add something from the album (the sticker panel's photo tab): the add flag
 * goes to the editor's add events (EditViewModel.performAdd), which the pip controller collects.
 */
class SendAddFlagCoroutine(private val viewModel: EditViewModel, private val add: Boolean) {
    suspend operator fun invoke() {
        viewModel.performAdd(add)
    }
}
