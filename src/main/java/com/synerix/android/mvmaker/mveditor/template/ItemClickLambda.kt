/*
 * Click handler for a caption row: it selects that caption in the adapter, stores it on the
 * fragment as mediaLauncher, then asks the view model to seek to the caption's start and open its
 * text for editing.
 */
package com.synerix.android.mvmaker.mveditor.template

import android.view.View

internal class ItemClickLambda( private val holder: TemplateViewHolder, private val adapter: CaptionListAdapter, private val fragment: TemplateEditFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // -1 is RecyclerView's NO_POSITION, so a row that is no longer bound ignores the click.
        if (holder.getBindingAdapterPosition() != -1) {
            val item = adapter.captions.get(holder.getBindingAdapterPosition())
            val position = holder.getBindingAdapterPosition()
            adapter.selectCaption(position)
            fragment.mediaLauncher = item
            fragment.viewModel.postEvent(SeekTimeline(item.captionInfo.inPointMs))
            // If captionInfo is not a CaptionInfo, the editor opens with empty text.
            fragment.viewModel.postEvent(EditCaptionText((item.captionInfo as? com.synerix.android.media.editorbase.base.caption.CaptionInfo)?.text.orEmpty()))
            com.google.common.base.m_2.j0("ve_10_5_ss_editpage_text_modify_tap")
        }
    }
}
