/*
 * Lazily formats a log line naming the resource path that does not exist.
 */
package com.synerix.android.media.editorbase.meishe

class ResourceMissingMessage(
    private val resPath: String
): Function0<String>{
    override fun invoke() = "method->fillCustomFontIfNeeded file not exist in path: $resPath"


}
