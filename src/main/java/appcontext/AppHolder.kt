package appcontext

import android.app.Application
import com.synerix.android.mvmaker.mveditor.App

/** The running application, as the AI process screen reaches it (App.instance). */
object AppHolder {
    @JvmStatic
    val application: Application
        get() = App.instance
}
