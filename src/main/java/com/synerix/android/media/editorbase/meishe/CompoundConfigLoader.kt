/*
 * Reads the compound-caption configs from config.json inside resPath; a missing directory or a
 * missing file logs an error and yields null.
 */
package com.synerix.android.media.editorbase.meishe

import com.synerix.android.lib.log.GsonHelper
import com.synerix.android.media.editorbase.base.caption.CompoundConfig
import logging.Logger
import java.io.File

class CompoundConfigLoader(private val resPath: String) {
    fun load(): List<CompoundConfig>? {
        if (!File(resPath).exists()) {
            Logger.e("NvCaptionUtils", ResourceMissingMessage(resPath))
            return null
        }
        val configFile = File(resPath, "config.json")
        if (!configFile.exists()) {
            Logger.e("NvCaptionUtils", ConfigMissingMessage(configFile))
            return null
        }
        // A failure to read or parse the file also yields null, without a log entry.
        return runCatching {
            GsonHelper.fromJsonList(CompoundConfig::class.java, configFile.readText()) as List<CompoundConfig>
        }.getOrNull()
    }

}
