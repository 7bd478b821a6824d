package com.synerix.android.mvmaker.mveditor.edit.stick

/** The sticker panels under the pip controller's names (the pip sticker panel, the picture board). */
typealias PipStickerFragment = StickerAddFragment
typealias StickerBoardFragment = StickerAddPicFragment

/** The sticker panel as its history loader and handle animation name it. */
typealias StickerPanelFragment = BaseStickerFragment
