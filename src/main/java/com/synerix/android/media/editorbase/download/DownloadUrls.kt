@file:JvmName("DownloadUrls")
package com.synerix.android.media.editorbase.download

/** The public address of this storage key (ResDownloader.buildPublicUrl), through the CDN when [useCdn]. */
fun String.buildPublicUrl(useCdn: Boolean): String = ResDownloader.buildPublicUrl(this, useCdn)
