/*
 * Returns nine pro feature labels, resolved through the controller's activity each time the block
 * runs, in the order listed.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui

import com.vidma.editor.R

class ProFeatureNamesBlock(private val controller: IapBaseController) : () -> Any {
  /**
   * Typed as Any, so callers must cast to List<String>; a new list is built per call.
   */
  override fun invoke(): Any = listOf(controller.activity.getString(R.string.vidma_pro_stickers),
      controller.activity.getString(R.string.vidma_pro_transitions),
      controller.activity.getString(R.string.vidma_pro_effects),
      controller.activity.getString(R.string.vidma_pro_filters),
      controller.activity.getString(R.string.editor_reverse),
      controller.activity.getString(R.string.editor_freeze),
      controller.activity.getString(R.string.vidma_no_watermark),
      controller.activity.getString(R.string.vidma_no_ads),
      controller.activity.getString(R.string.vidma_feature_updating))
}
