package config

/**
 * The GIF export settings chosen in this session: the output height in pixels (720, 1440 = 2K,
 * 2160 = 4K ...) and the range (µs). The edit screen labels its GIF button by the resolution and
 * hands the range to the template export dialog.
 */
class ExportConfig(
    @JvmField var resolution: Int,
    @JvmField var rangeStart: Long,
    @JvmField var rangeDuration: Long
) {
    companion object {
        /** Null until a GIF export has been set up. */
        @JvmStatic
        var current: ExportConfig? = null
    }
}
