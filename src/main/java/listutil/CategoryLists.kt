package listutil

import app.template.StickerCategory

/** A copy of the sticker panel's categories as they stand now (later changes don't show in it). */
fun toCategoryList(categories: List<StickerCategory>): List<StickerCategory> = categories.toList()
