package asset

/** The transition download's name for the archive state (VfxState). */
typealias AssetState = VfxState

/** The filter list's name for the archive state (VfxState). */
typealias DownloadState = VfxState
