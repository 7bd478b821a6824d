package analytics

import com.google.common.base.m_2

/**
 * The cross-screen analytics state of the editor and the template screens: which of them the user
 * has been in (each cross-edit event is reported once), and events held back until the editor
 * opens (sent by logPendingEvents / logPendingExtraEvents).
 */
object KeyboardUtils {
    @JvmField var isEditEntered = false
    @JvmField var isTemplateTried = false
    @JvmField var isTemplateUsed = false
    @JvmField var isTryReported = false
    @JvmField var isUseReported = false

    @JvmField val pendingEvents = ArrayList<String>()
    @JvmField val pendingExtraEvents = ArrayList<String>()

    @JvmStatic
    fun logPendingEvents() {
        val events = pendingEvents.toList()
        pendingEvents.clear()
        events.forEach { m_2.j0(it) }
    }

    @JvmStatic
    fun logPendingExtraEvents() {
        val events = pendingExtraEvents.toList()
        pendingExtraEvents.clear()
        events.forEach { m_2.j0(it) }
    }
}
