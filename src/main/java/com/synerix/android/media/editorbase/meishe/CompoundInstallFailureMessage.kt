/*
 * Lazily formats an install-failure log line, using the pair's second element as the error code.
 */
package com.synerix.android.media.editorbase.meishe

class CompoundInstallFailureMessage(
    private val resultPair: Pair<*, *>
): Function0<String>{
    override fun invoke() = "method->addNewCompoundText fail to installCompoundCaptionAssetPackage error code: ${resultPair.second}"

}
