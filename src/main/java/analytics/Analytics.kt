package analytics

import android.os.Bundle
import com.google.common.base.m_2

/** Analytics events as the sticker code sends them (see m_2.l0). */
object Analytics {
    /** Sends [event] with the parameters [fill] puts into its bundle. */
    @JvmStatic
    fun onEvent(event: String, fill: (Bundle) -> Any?) = m_2.l0(event, fill)
}
