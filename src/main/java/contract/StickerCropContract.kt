package contract

/**
 * The cover editor's sticker-crop contract: starts the crop screen (an Intent for
 * StickerCropActivity) and gives its result as c.b_2 ("cropPath" in the data).
 */
typealias StickerCropContract = d.d_2
