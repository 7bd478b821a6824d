/*
 * Writes the "type" entry into a bundle as "errorType : stringInfo", so 3 and "io" give "3 : io".
 */
package com.synerix.android.media.editorbase.meishe

import android.os.Bundle

class ErrorTypeBundleSetter(
    private val errorType: Int,
    private val stringInfo: String
): Function1<Bundle, Unit>{
    override fun invoke(param: Bundle) {
        param.putString("type", "$errorType : $stringInfo")
    }
}
