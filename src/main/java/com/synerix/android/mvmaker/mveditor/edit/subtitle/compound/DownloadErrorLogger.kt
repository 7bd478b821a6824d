/*
 * Supplies, when invoked, a log message that includes the download exception.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.compound

/**
 * 下载错误日志输出
 *
 */
class DownloadErrorLogger(private val e: Exception) : Function0<String> {
    override fun invoke(): String {
        return "method->download e: $e"
    }
}
