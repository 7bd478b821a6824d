/*
 * An exception type carrying no message or cause, for a failed video compile.
 */
package com.synerix.android.media.editorbase.exception

class VideoCompileFailException: Exception()
