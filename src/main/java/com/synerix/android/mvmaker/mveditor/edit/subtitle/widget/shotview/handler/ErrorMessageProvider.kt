/*
 * Maps an integer mode to a fixed log message that names the method whose input was invalid. The
 * companion holds one shared instance per mode.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler

internal class ErrorMessageProvider(private val mode: Int) : () -> String {
    override fun invoke(): String {
        return when (mode) {
            // Modes 0 and 1 share this message, so FIRST and SECOND log identical text.
            0, 1 -> "method->updateCaptionCoordinate list is illegal"
            2 -> "method->getAssetViewVerticesList point is null"
            else -> "method->onScaleAndRotate list is illegal"
        }
    }

    companion object {
        @JvmField val FIRST = ErrorMessageProvider(0)

        @JvmField val SECOND = ErrorMessageProvider(1)

        @JvmField val THIRD = ErrorMessageProvider(2)

        @JvmField val FOURTH = ErrorMessageProvider(3)
    }
}
