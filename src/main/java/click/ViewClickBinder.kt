package click

import android.view.View
import app.reflect.ViewExtensions

/** Binds [listener] to taps on [view]; a second tap within half a second is dropped (app.reflect.ViewExtensions). */
class ViewClickBinder(view: View, listener: View.OnClickListener) {
    init {
        ViewExtensions.setOnClickAction(view) { listener.onClick(it) }
    }
}
