/*
 * Declares model setup, processing of either a sized byte buffer or a bitmap (which may yield
 * null), and release.
 */
package com.synerix.android.media.editorbase.meishe.matting

import android.graphics.Bitmap
import java.nio.ByteBuffer

interface IMattingAction {
    fun initModel(): Boolean
    fun process(byteBuffer: ByteBuffer, width: Int, height: Int): ByteBuffer
    fun process(videoFrame: Bitmap): Bitmap?
    fun release()
}
