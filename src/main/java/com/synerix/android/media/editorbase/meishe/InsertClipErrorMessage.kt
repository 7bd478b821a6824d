/*
 * Lazily formats an insert-clip failure log line with the clip's validFilePath.
 */
package com.synerix.android.media.editorbase.meishe

import com.synerix.android.media.editorbase.base.MediaInfo

class InsertClipErrorMessage(
    private val clipInfo: MediaInfo
): Function0<String> {
    override fun invoke() = "insertClip failed: ${clipInfo.validFilePath}"

}
