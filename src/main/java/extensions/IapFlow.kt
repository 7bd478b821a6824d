@file:JvmName("IapFlow")
package extensions

import android.content.Context
import android.content.Intent
import com.synerix.android.mvmaker.mveditor.iap.ui.IapItemV1Activity

/**
 * Opens the purchase screen; fillIntent puts in the extras that say where it was opened from
 * ("entrance", "type", "channel").
 */
fun startIapFlow(context: Context, fillIntent: (Intent) -> Any?) {
    val intent = Intent(context, IapItemV1Activity::class.java)
    fillIntent(intent)
    context.startActivity(intent)
}
