package page

import android.view.View
import java.util.WeakHashMap

/**
 * The page a screen's root view belongs to (e.g. "sticker" for the sticker panel), kept for as
 * long as the view lives.
 */
object PageViewUtils {
    @JvmStatic
    val pageNames = WeakHashMap<View, String>()

    /** Marks [view] as the root of the page called [pageName]. */
    @JvmStatic
    fun bindPageName(view: View, pageName: String) {
        synchronized(pageNames) { pageNames[view] = pageName }
    }
}
