package com.synerix.android.mvmaker.mveditor.template.preview

import com.vidma.editor.R
import app.databinding.PreviewPanelBinding

/**
 * A null binding skips the view updates but still refreshes the use state.
 */
suspend fun TemplatePreviewFragment.refreshProBadge(itemBinding: PreviewPanelBinding?) {
    itemBinding?.statusText?.text = getString(R.string.vidma_use_pro_template)
    itemBinding?.iconImage?.setImageResource(R.drawable.vip_asset_unlocked)
    refreshUseState()
}

/**
 * The coroutine block launched when a pro template is bought from its preview: shows the badge as
 * unlocked (refreshProBadge). The continuation slot is the compiled callers' form (null).
 */
class ProBadgeRefresh(
    private val itemBinding: PreviewPanelBinding?,
    private val fragment: TemplatePreviewFragment,
    @Suppress("UNUSED_PARAMETER") unused: kotlin.coroutines.Continuation<*>?
) : suspend kotlinx.coroutines.CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        fragment.refreshProBadge(itemBinding)
    }
}
