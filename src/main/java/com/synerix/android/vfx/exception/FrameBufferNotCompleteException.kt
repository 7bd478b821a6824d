/*
 * A plain Exception subclass that adds no fields or behavior beyond its message.
 */
package com.synerix.android.vfx.exception

class FrameBufferNotCompleteException(message: String) : Exception(message)
