package vfx

/**
 * What an effect or background archive's download channel sends: its state (ABSENT, DOWNLOAD,
 * EXTRACT) as BackgroundArchive.toStatus / updateState return it.
 */
typealias VfxResource = asset.VfxState
