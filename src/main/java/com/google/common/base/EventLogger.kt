package com.google.common.base

import android.os.Bundle

/** The program's analytics events, as the settings and project screens send them (see m_2). */
object EventLogger {

    /** Sends [event] with no parameters. */
    @JvmStatic
    fun log(event: String) = m_2.j0(event)

    @JvmStatic
    fun logEvent(event: String) = m_2.j0(event)

    /** Sends [event] with the parameters that [fill] writes into a new Bundle. */
    @JvmStatic
    fun logWithParams(event: String, fill: (Bundle) -> Any?) = m_2.l0(event, fill)
}
