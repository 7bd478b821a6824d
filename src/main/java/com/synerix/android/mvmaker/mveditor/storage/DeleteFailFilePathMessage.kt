package com.synerix.android.mvmaker.mveditor.storage

/**
 * A message builder for logging: invoke narrows the declared String? to a non-null text that
 * embeds the path.
 */
internal class DeleteFailFilePathMessage(private val path: String) : () -> String? {
    override fun invoke(): String {
        return "fail to delete ${path} via FilePath for API 30"
    }
}
