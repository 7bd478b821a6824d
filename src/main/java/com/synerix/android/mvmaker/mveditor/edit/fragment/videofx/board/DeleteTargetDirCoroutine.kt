package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board

import app.editor.util.MediaEditUtils

/**
 * A null path is passed through unchanged; handling it is left to deleteUnzipTarget.
 */
suspend fun deleteTargetDir(targetDirPath: String?) {
	MediaEditUtils.deleteUnzipTarget(targetDirPath)
}
