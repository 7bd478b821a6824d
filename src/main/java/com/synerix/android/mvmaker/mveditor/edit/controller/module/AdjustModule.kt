package com.synerix.android.mvmaker.mveditor.edit.controller.module

import app.databinding.VideoEditBinding
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.edit.EditActivity
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterActionListener
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.DrawRectHandler2

/**
 * The filter / adjust panel of a clip as the clip and pip controllers open it: the tab is the
 * panel's entrance (the menu item's stat value), the work is [FilterController.showFilterAdjust].
 */
class AdjustModule(
    activity: EditActivity,
    drawComponent: DrawRectHandler2,
    binding: VideoEditBinding
) {
    @JvmField
    val controller = FilterController(activity, drawComponent, binding)

    /** The panel tab (entrance) a menu item opens: "2_menu_filter" for "Filter", else "2_menu_adjust". */
    fun tabIndexOf(menuKey: String): String = FilterController.statValueFor(menuKey)

    fun resolveTab(menuKey: String): String = FilterController.statValueFor(menuKey)

    /** Opens the panel for [mediaInfo]; [listener] hears the choices. */
    fun show(
        mediaInfo: MediaInfo, isMultiple: Boolean, isApplyRes: Boolean, selectFilterName: String?,
        entrance: String, listener: FilterActionListener
    ) = controller.showFilterAdjust(mediaInfo, isMultiple, isApplyRes, selectFilterName, entrance, listener)

    fun showFilterPanel(
        mediaInfo: MediaInfo, isMultiple: Boolean, isApplyRes: Boolean, selectFilterName: String?,
        entrance: String, listener: FilterActionListener
    ) = show(mediaInfo, isMultiple, isApplyRes, selectFilterName, entrance, listener)
}

/** The controllers' name for [AdjustModule]. */
typealias FilterModule = AdjustModule
