package dimens

import android.content.res.Resources
import android.util.TypedValue

/** Dimension initializers for lazy values, in pixels on this display. */
object DimenProviders {
    /** The width of a price's strike-through line (StrikeTextView): 1dp. */
    @JvmField
    val strikeLineWidth: () -> Float = {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, Resources.getSystem().displayMetrics)
    }
}
