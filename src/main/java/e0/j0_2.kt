package e0

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * The program's short name for androidx.core's NotificationCompat.Builder, with the builder's
 * fields under the names the program writes; each write goes through the builder's own setter:
 * v = the notification's icon and time, e = content title, f = content text, g = content intent,
 * m / n / o = progress max / progress / indeterminate; c(flag, on) = a Notification flag
 * (FLAG_ONGOING_EVENT, FLAG_ONLY_ALERT_ONCE, FLAG_AUTO_CANCEL); b = the builder's length limit on
 * texts (5120 characters).
 */
class j0_2(context: Context, channelId: String) : NotificationCompat.Builder(context, channelId) {

    /** The notification fields written directly: icon and when. */
    inner class NotificationFields {
        var icon: Int = 0
            set(value) {
                field = value
                setSmallIcon(value)
            }

        var `when`: Long = 0L
            set(value) {
                field = value
                setWhen(value)
            }
    }

    val v = NotificationFields()

    var e: CharSequence? = null
        set(value) {
            field = value
            setContentTitle(value)
        }

    var f: CharSequence? = null
        set(value) {
            field = value
            setContentText(value)
        }

    var g: PendingIntent? = null
        set(value) {
            field = value
            setContentIntent(value)
        }

    var m: Int = 0
        set(value) {
            field = value
            setProgress(value, n, o)
        }

    var n: Int = 0
        set(value) {
            field = value
            setProgress(m, value, o)
        }

    var o: Boolean = false
        set(value) {
            field = value
            setProgress(m, n, value)
        }

    fun c(flag: Int, on: Boolean) {
        when (flag) {
            Notification.FLAG_ONGOING_EVENT -> setOngoing(on)
            Notification.FLAG_ONLY_ALERT_ONCE -> setOnlyAlertOnce(on)
            Notification.FLAG_AUTO_CANCEL -> setAutoCancel(on)
        }
    }

    companion object {
        private const val MAX_TEXT_LENGTH = 5 * 1024

        @JvmStatic
        fun b(text: CharSequence?): CharSequence? =
            if (text != null && text.length > MAX_TEXT_LENGTH) text.subSequence(0, MAX_TEXT_LENGTH) else text
    }
}
