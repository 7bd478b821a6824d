package asset

/** The Kotlin name of the archive's state (VfxState). */
typealias ExtractState = VfxState

/** The type the effect config's shader inputs are read as (vfx.asset.ShaderInput). */
typealias VfxEnumAdapter = vfx.asset.ShaderInput
