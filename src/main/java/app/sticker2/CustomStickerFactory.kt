@file:JvmName("CustomStickerFactory")

package app.sticker2

/**
 * A custom sticker under the names the sticker view model gives its fields: [id] is the row's
 * uuid, [uuid] the installed template package, [originPath] / [cafPath] the original and target
 * image paths, [width] / [height] the template size, [urlMd5] the cache key. It is stamped with
 * the current time and order 0, as the row's defaults are.
 */
fun CustomSticker(
    id: String,
    uuid: String?,
    imagePath: String?,
    originPath: String?,
    cafPath: String?,
    width: Int,
    height: Int,
    urlMd5: String?,
    type: String,
    mediaId: String,
    isVip: Boolean = false
): CustomSticker = CustomSticker(
    id, uuid, imagePath, originPath, cafPath, width, height, urlMd5, type, mediaId,
    System.currentTimeMillis(), isVip, 0
)
