/*
 * Fills a Bundle with event parameters for one fixed id chosen at construction. The companion
 * holds one shared instance for each id from 0 to 17, and each invoke writes that id's keys into
 * the Bundle passed in.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

import android.os.Bundle
import com.synerix.android.mvmaker.base.AppSettings

internal class FxEventBundleFiller(private val eventId: Int) :
    (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        // Ids 0 to 4, 15, 16 and every id without its own branch only set type to fx; the other
        // ids add keys or use other values, as below.
        when (eventId) {
            0 -> {
                bundle.putString("type", "fx")
            }
            1 -> {
                bundle.putString("type", "fx")
            }
            2 -> {
                bundle.putString("type", "fx")
            }
            3 -> {
                bundle.putString("type", "fx")
            }
            4 -> {
                bundle.putString("type", "fx")
            }
            5 -> {
                bundle.putString("type", "fx")
                // Only id 5 records the entrance, as menu.
                bundle.putString("entrance", "menu")
            }
            6 -> {
                bundle.putString("type", "add")
            }
            7 -> {
                bundle.putString("type", "delete")
            }
            8 -> {
                bundle.putString("type", "replace")
            }
            9 -> {
                bundle.putString("type", "adjust")
            }
            10 -> {
                bundle.putString("type", "fx")
                // The VIP flag is read at each invoke, not at construction, so it follows the
                // current AppSettings state.
                bundle.putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
            }
            11 -> {
                // Ids 11 and 14 set only from and leave type unset.
                bundle.putString("from", "add_new")
            }
            12 -> {
                bundle.putString("type", "fx")
                // Ids 12 and 13 pair type fx with the drag direction.
                bundle.putString("from", "drag_up")
            }
            13 -> {
                bundle.putString("type", "fx")
                bundle.putString("from", "drag_down")
            }
            14 -> {
                bundle.putString("from", "level_change")
            }
            15 -> {
                bundle.putString("type", "fx")
            }
            16 -> {
                bundle.putString("type", "fx")
            }
            else -> {
                // Covers id 17 (fxOther) and any id outside 0 to 16.
                bundle.putString("type", "fx")
            }
        }
    }

    /**
     * Shared, stateless instances, one per id; fxClickAlt, fxTap and fxOther write the same keys
     * as fxEnter.
     */
    companion object {
        @JvmField
        val fxEnter = FxEventBundleFiller(0)
        @JvmField
        val fxOpen = FxEventBundleFiller(1)
        @JvmField
        val fxClick = FxEventBundleFiller(2)
        @JvmField
        val fxSelect = FxEventBundleFiller(3)
        @JvmField
        val fxApply = FxEventBundleFiller(4)
        @JvmField
        val fxMenuEntrance = FxEventBundleFiller(5)
        @JvmField
        val fxAdd = FxEventBundleFiller(6)
        @JvmField
        val fxDelete = FxEventBundleFiller(7)
        @JvmField
        val fxReplace = FxEventBundleFiller(8)
        @JvmField
        val fxAdjust = FxEventBundleFiller(9)
        @JvmField
        val fxVip = FxEventBundleFiller(10)
        @JvmField
        val fxAddNew = FxEventBundleFiller(11)
        @JvmField
        val fxDragUp = FxEventBundleFiller(12)
        @JvmField
        val fxDragDown = FxEventBundleFiller(13)
        @JvmField
        val fxLevelChange = FxEventBundleFiller(14)
        @JvmField
        val fxClickAlt = FxEventBundleFiller(15)
        @JvmField
        val fxTap = FxEventBundleFiller(16)
        @JvmField
        val fxOther = FxEventBundleFiller(17)
    }
}
