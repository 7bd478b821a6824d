/*
 * Shows a confirmation dialog on click. Confirming runs a HideSearchHistoryAction, built from the
 * search fragment and binding and wrapped in PositiveActionClickListener. Cancel has no listener
 * of its own.
 */
package com.synerix.android.mvmaker.mveditor.home

import android.view.View
import com.synerix.android.mvmaker.mveditor.edit.PositiveActionClickListener
import com.vidma.editor.R
import app.databinding.TemplateRecommendSearchBinding
import dialog.AlertDialogBuilder

class ClearHistoryClickHandler(
    private val adapter: TemplateListAdapter,
    private val fragment: SearchTemplateFragment,
    private val binding: TemplateRecommendSearchBinding
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        val run = HideSearchHistoryAction(this.fragment, this.binding)
        // The context comes from the adapter's fragment, not from the fragment field. That
        // fragment must still be attached, or requireContext throws.
        val dialog = AlertDialogBuilder(
            adapter.fragment.requireContext(),
            R.style.AlertDialogStyle
        ).apply {
            setMessage(R.string.vidma_sure_clear_history)
            setPositiveButton(R.string.vidma_confirm, PositiveActionClickListener(run, 4))
            setNegativeButton(R.string.vidma_cancel, null)
        }.create()
        dialog.setCanceledOnTouchOutside(false)
        kotlinx.coroutines.f0_2.p(dialog)
    }
}
