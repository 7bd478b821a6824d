package com.synerix.android.mvmaker.mveditor.edit.fragment.transition.data

import asset.VfxState
import com.synerix.android.media.editorbase.base.TransitionInfo

// The download steps' calls on a transition item, in the form CollectDownload writes them.

/**
 * Moves the item to [state]: clickDownload puts the progress at the state's start, downloadSuccess
 * at its end, downloadFailed marks a failure; otherwise progress is the fraction within the range.
 */
internal fun TransitionArchive.updateState(
    state: VfxState,
    progress: Float = 0f,
    clickDownload: Boolean = false,
    downloadSuccess: Boolean = false,
    downloadFailed: Boolean = false,
): VfxState = TransitionArchive.updateState(this, state, progress, clickDownload, downloadSuccess, downloadFailed, 0)

/** Where the item's archive was extracted; setting it reads the shader folder inside (initPath). */
internal var TransitionArchive.extractedPath: String
    get() = path
    set(value) {
        path = value
        initPath(value)
    }

/** The downloaded archive on the device. */
internal fun TransitionInfo.setArchivePath(path: String) {
    resLocalPath = path
}
