/*
 * Supplies a fixed message text lazily, as a Function0, for the share failure log.
 */
package com.synerix.android.mvmaker.mveditor.export.preview.v2


internal class ShareFailedMessage(i: Int) : Function0<Any> {
    override fun invoke(): Any {
        return "分享失败："
    }

    companion object {
        val shareFailedInstance = ShareFailedMessage(1)
        val fallbackInstance = ShareFailedMessage(0)
    }
}
