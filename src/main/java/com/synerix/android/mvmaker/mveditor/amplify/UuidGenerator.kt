/*
 * Returns a new random UUID string on every invocation.
 */
package com.synerix.android.mvmaker.mveditor.amplify

import java.util.UUID

internal object UuidGenerator : () -> Any {
    override fun invoke(): String {
        return UUID.randomUUID().toString()
    }
}
