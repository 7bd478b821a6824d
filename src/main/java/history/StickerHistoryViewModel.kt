package history

/** The sticker panel's recent list view model: [recent.RecentStickerViewModel]. */
typealias StickerHistoryViewModel = recent.RecentStickerViewModel
