/*
 * Returns a lazy message, so the string is built only when the lambda runs.
 */
package com.synerix.android.mvmaker.mveditor.template.preview

internal fun stopPlayerErrorMessage(error: Throwable): () -> String = {
    "method->stopAndReleasePlayer player exception: $error"
}
