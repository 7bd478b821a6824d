/*
 * Lazily formats a log line naming the absolute path where config.json was not found.
 */
package com.synerix.android.media.editorbase.meishe

import java.io.File

class ConfigMissingMessage(
    private val configFile: File
): Function0<String>{
    override fun invoke() = "method->fillCustomFontIfNeeded no config.json file in path: ${configFile.absolutePath}"

}
