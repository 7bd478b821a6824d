/*
 * A no-argument callback that points the video's localPath at the sourcePath of an existing
 * compress record.
 */
package com.synerix.android.mvmaker.mveditor.ui.video.compress

import com.synerix.android.media.editorbase.base.MediaInfo

private class SetExistLocalPath(private val video: MediaInfo, private val existMedia: MediaCompressBean) : Function0<Unit> {

    override fun invoke() {
        video.localPath = existMedia.sourcePath
    }
}
