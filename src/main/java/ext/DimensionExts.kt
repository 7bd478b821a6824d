package ext

import android.content.res.Resources
import android.util.TypedValue

/** This many dp in pixels, on the device's display. */
fun Float.toPx(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)
