/*
 * Returns ten music category labels, resolved through the controller's activity each time the
 * block runs, in the fixed order listed.
 */
package com.synerix.android.mvmaker.mveditor.iap.ui

import com.vidma.editor.R

class MusicCategoryNamesBlock(private val controller: IapBaseController) : () -> Any {
  /**
   * The result type is Any, so users must cast it back to List<String>; every call builds a new
   * list.
   */
  override fun invoke(): Any = listOf(
      controller.activity.getString(R.string.music_category_trending),
      controller.activity.getString(R.string.music_category_romantic),
      controller.activity.getString(R.string.music_category_vlog),
      controller.activity.getString(R.string.music_category_birthday),
      controller.activity.getString(R.string.music_category_hip_hop),
      controller.activity.getString(R.string.music_category_pop),
      controller.activity.getString(R.string.music_category_cinematic),
      controller.activity.getString(R.string.music_category_sports),
      controller.activity.getString(R.string.music_category_game),
      controller.activity.getString(R.string.music_category_inspiring))
}
