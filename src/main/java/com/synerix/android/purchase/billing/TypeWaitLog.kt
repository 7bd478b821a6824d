/*
 * Reports the query's inAppLoaded and subsLoaded flags with a note that the other type is still
 * awaited.
 */
package com.synerix.android.purchase.billing

class TypeWaitLog(private val query: SkuDetailsQuery) : () -> String {
    override fun invoke(): String {
        return "isInappTypeDone: ${query.inAppLoaded}, isSubTypeDone: ${query.subsLoaded}, wait another type"
    }
}
