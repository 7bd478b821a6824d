package com.synerix.android.mvmaker.mveditor.ui.video

/**
 * What the green screen page asks of the stock screen: after a search of kind [type] starts
 * (loading a further page), the screen follows that load's busy flag.
 */
sealed class GreenScreenUiEffect {
    class Searched(val type: GreenscreenLoadType) : GreenScreenUiEffect()
}

/** The green screen loads the screen follows: a further page. */
enum class GreenscreenLoadType {
    LoadMore,
}
