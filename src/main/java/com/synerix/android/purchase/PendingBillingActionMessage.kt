/*
 * Delegates to a lambda that yields a log line naming the pending query.
 */
package com.synerix.android.purchase

class PendingBillingActionMessage(private val pendingQuery: PendingQuery) :
    () -> Any? by {
        "execute pending billing action: ${pendingQuery.name}"
    }
