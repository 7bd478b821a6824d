/*
 * Supplies the fixed list of thirteen HomeToolBean entries for the home tools section. Each entry
 * pairs a leading number (120, 121 or 122), a string and a drawable resource id, an optional json
 * asset path under home/, a new-badge flag and a tap action built around the same adapter, plus a
 * trailing number. Nothing is cached: each call builds fresh beans and fresh action objects, so
 * the stored caption flag is read again every time.
 */
package com.synerix.android.mvmaker.mveditor.home

import com.synerix.android.mvmaker.base.AppPrefs
import com.vidma.editor.R

class CreateToolItemsAction(

    var adapter: ToolAdapter
):Function0<@JvmSuppressWildcards List<HomeToolBean>> {

    /**
     * Entries come back in the order listed here; only the caption entry's flag depends on stored
     * state, and every other flag is false.
     */
    override fun invoke():List<HomeToolBean> {
     // The caption entry's new badge comes from the key "stt_entrance", true when unset. The
     // caption, recorder, collart and player entries pass no json asset path.
     return   listOf(
            HomeToolBean(
                120, 0, 0, null, false, null, 62
            ),
            HomeToolBean(
                121,
                R.string.vidma_editor_tool_fx,
                R.drawable.home_ic_tools_fx,
                "home/fx.json",
                false,
                OpenFxToolkitAction(adapter),
                16
            ),
            HomeToolBean(
                121,
                R.string.vidma_editor_tool_slideshow,
                R.drawable.home_ic_tools_slide,
                "home/slideshow.json",
                false,
                AutoCutToolkitAction(adapter),
                16
            ),
            HomeToolBean(
                121,
                R.string.vidma_auto_caption,
                R.drawable.home_ic_tools_caption,
                null,
                AppPrefs.getBoolean("stt_entrance", true),
                SttToolkitTapAction(adapter),
                8
            ),
            HomeToolBean(
                121,
                R.string.vidma_extract_audio,
                R.drawable.home_ic_tools_music,
                "home/extract.json",
                false,
                ExtractToolkitTapAction(adapter),
                16
            ),
            HomeToolBean(
                121,
                R.string.vidma_slomo,
                R.drawable.home_ic_tools_slowmo,
                "home/slowmo.json",
                false,
                SlomoToolkitTapAction(adapter),
                16
            ),
            HomeToolBean(
                121,
                R.string.music,
                R.drawable.home_entry_music,
                "home/music.json",
                false,
                ToolkitRefreshAction(adapter),
                16
            ),
            HomeToolBean(
                121,
                R.string.vidma_gif,
                R.drawable.home_ic_tools_gif,
                "home/gif.json",
                false,
                LogGifTapLambda(adapter),
                16
            ),

            HomeToolBean(
                121,
                R.string.vidma_editor_tool_pip,
                R.drawable.home_ic_tools_pip,
                "home/overlay.json",
                false,
                PipToolkitTapAction(adapter),
                16
            ),
            HomeToolBean(
                121,
                R.string.vidma_editor_tool_filter,
                R.drawable.home_ic_tools_filters,
                "home/filter.json",
                false,
                ToolkitTapAction(adapter),
                16
            ),
            HomeToolBean(
                122,
                R.string.vidma_recorder,
                R.drawable.home_ic_tools_recorder,
null,
                false,
                ToolkitVidmaLaunchAction(adapter),
                24
            ),
            HomeToolBean(

                122,
                R.string.vidma_collart,
                R.drawable.home_ic_tools_collart,
null,
                false,
                ToolkitCollartLaunchAction(adapter),
                24
            ),
            HomeToolBean(
                122,
                R.string.vidma_player,
                R.drawable.home_ic_tools_player,
null,
                false,
                OpenVideoPlayerAction(adapter),
                24
            )
        )

}}
