package analytics

import com.google.common.base.m_2

/** Sends the analytics event [event] with no parameters (see m_2.j0). */
fun onEvent(event: String) = m_2.j0(event)
