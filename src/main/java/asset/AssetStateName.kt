package asset

/** The transition download's name for the archive state (VfxState). */
typealias AssetState = VfxState
