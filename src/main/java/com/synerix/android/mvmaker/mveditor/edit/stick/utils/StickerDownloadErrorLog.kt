/*
 * When invoked, builds an error log line containing the failed response's status message.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick.utils

import okhttp3.Response

internal class StickerDownloadErrorLog(private val response: Response) : Function0<String> {

    override fun invoke(): String =
        "method->downloadSticker error message ${response.message} end <<<<<"
}
