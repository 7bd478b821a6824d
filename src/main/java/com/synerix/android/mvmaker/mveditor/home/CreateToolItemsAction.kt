package com.synerix.android.mvmaker.mveditor.home

import com.synerix.android.mvmaker.base.AppPrefs
import com.vidma.editor.R
import config.EntranceConfig

class CreateToolItemsAction(

    var adapter: ToolAdapter
):Function0<List<Any>> {

    /**
     * A new list is built on each call, so the caption entry's enable flag reflects AppPrefs at
     * that moment, and every onClick holds the same adapter.
     */
    override fun invoke():List<Any> {
     // The caption entry's enable flag comes from the fixed key "stt_entrance", with true when
     // unset; the EntranceConfig instance is only the run receiver and never changes the key. The
     // caption, recorder, collart and player entries pass no json asset path.
     return   listOf(
            HomeToolBean(
                120
            ),
            HomeToolBean(
                121,
                R.string.vidma_editor_tool_fx,
                R.drawable.home_ic_tools_fx,
                "home/fx.json",
                onClick =OpenFxToolkitAction(adapter)
            ),
            HomeToolBean(
                121,
                R.string.vidma_editor_tool_slideshow,
                R.drawable.home_ic_tools_slide,
                "home/slideshow.json",
                onClick = AutoCutToolkitAction(adapter)
            ),
            HomeToolBean(
                121,
                R.string.vidma_auto_caption,
                R.drawable.home_ic_tools_caption,
                enable = AppPrefs.getBoolean(EntranceConfig.getInstance().run { "stt" + "_entrance" }, true),
                onClick = SttToolkitTapAction(adapter)
            ),
            HomeToolBean(
                121,
                R.string.vidma_extract_audio,
                R.drawable.home_ic_tools_music,
                "home/extract.json",
                onClick = ExtractToolkitTapAction(adapter)
            ),
            HomeToolBean(
                121,
                R.string.vidma_slomo,
                R.drawable.home_ic_tools_slowmo,
                "home/slowmo.json",
                onClick = SlomoToolkitTapAction(adapter)
            ),
            HomeToolBean(
                121,
                R.string.music,
                R.drawable.home_entry_music,
                "home/music.json",
                onClick =  ToolkitRefreshAction(adapter)
            ),
            HomeToolBean(
                121,
                R.string.vidma_gif,
                R.drawable.home_ic_tools_gif,
                "home/gif.json",
                onClick = LogGifTapLambda(adapter)
            ),

            HomeToolBean(
                121,
                R.string.vidma_editor_tool_pip,
                R.drawable.home_ic_tools_pip,
                "home/overlay.json",
                onClick = PipToolkitTapAction(adapter)
            ),
            HomeToolBean(
                121,
                R.string.vidma_editor_tool_filter,
                R.drawable.home_ic_tools_filters,
                "home/filter.json",
                onClick = ToolkitTapAction(adapter)
            ),
            HomeToolBean(
                122,
                R.string.vidma_recorder,
                R.drawable.home_ic_tools_recorder,
                onClick = ToolkitVidmaLaunchAction(adapter)
            ),
            HomeToolBean(

                122,
                R.string.vidma_collart,
                R.drawable.home_ic_tools_collart,
                onClick = ToolkitCollartLaunchAction(adapter)
            ),
            HomeToolBean(
                122,
                R.string.vidma_player,
                R.drawable.home_ic_tools_player,
                onClick = OpenVideoPlayerAction(adapter)
            )
        )

}}
