package com.synerix.android.mvmaker.mveditor.template.preview

import com.vidma.editor.R
import app.databinding.PreviewPanelBinding

/**
 * A null binding skips the view updates but still refreshes the use state.
 */
suspend fun TemplatePreviewFragment.updateProBadge(itemBinding: PreviewPanelBinding?) {
    itemBinding?.statusText?.text = getString(R.string.vidma_use_pro_template)
    itemBinding?.iconImage?.setImageResource(R.drawable.vip_asset_unlocked)
    refreshUseState()
}
