@file:JvmName("EventFunctions")
package com.google.common.base

import android.os.Bundle

// The analytics calls (m_2) in the top-level and extension forms some screens import.

/** Sends this event with no parameters. */
fun String.j0() = m_2.j0(this)

/** Sends this event with the parameters that fill writes into a new Bundle. */
fun String.l0(fill: Bundle.() -> Any?) = m_2.l0(this, fill)

/** Sends the event with no parameters. */
fun logEvent(event: String) = m_2.j0(event)

/** Sends the event with the parameters that fill writes into a new Bundle. */
fun logEvent(event: String, fill: (Bundle) -> Any?) = m_2.l0(event, fill)

/** Sends the event with the parameters that fill writes into a new Bundle. */
fun onEvent(event: String, fill: Bundle.() -> Any?) = m_2.l0(event, fill)
