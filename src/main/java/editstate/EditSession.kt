package editstate

/** The GIF export settings chosen in the export dialog: frame rate and resolution level. */
class GifSettings(@JvmField val frameRate: Int, @JvmField val resolution: Int)

/**
 * What the editing session keeps between the export dialog and the export result: the GIF
 * settings of the last GIF export chosen (util.KeyboardUtils.applyResolution sets them), null
 * until one is chosen.
 */
object EditSession {
    @JvmStatic
    var gifSettings: GifSettings? = null
}
