package colorutil

import com.meicam.sdk.NvsColor
import com.synerix.android.media.editorbase.base.SimpleColor

/**
 * True when the stored color and the engine's color have the same four channels; two nulls are
 * equal, a null and a color are not.
 */
fun colorEquals(stored: SimpleColor?, engine: NvsColor?): Boolean {
    if (stored == null || engine == null) return stored == null && engine == null
    return stored.red == engine.r && stored.green == engine.g && stored.blue == engine.b && stored.alpha == engine.a
}

/** True when any channel of the color is NaN (such a color is never pushed to the engine). */
fun hasNanComponent(color: SimpleColor?): Boolean {
    if (color == null) return false
    return color.red.isNaN() || color.green.isNaN() || color.blue.isNaN() || color.alpha.isNaN()
}
