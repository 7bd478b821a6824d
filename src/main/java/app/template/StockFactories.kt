@file:JvmName("StockFactories")

package app.template

// The stock resource rows under the names the stock list loader gives their columns
// (display = the displayName column); the rows themselves are the Java value classes.

fun StockCategory(
    id: String?,
    updatedAt: String?,
    category: String?,
    display: String?,
    sort: Int,
    online: Int,
): StockCategory = StockCategory(sort as Int?, online as Int?, id, updatedAt, category, display)

fun StockDetail(
    id: String?,
    fileType: String?,
    updatedAt: String?,
    size: String?,
    coverUrl: String?,
    previewUrl: String?,
    downloadUrl: String?,
    vip: Int,
    duration: Int,
    sort: Int,
    online: Int,
    category: String?,
    fileName: String?,
    tag: String?,
    resourceId: Int,
): StockDetail = StockDetail(
    id, fileType, updatedAt, size, coverUrl, previewUrl, downloadUrl,
    vip as Int?, duration as Int?, sort as Int?, online as Int?, category, fileName, tag, resourceId
)
