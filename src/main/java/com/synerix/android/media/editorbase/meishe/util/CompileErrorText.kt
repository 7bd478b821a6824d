package com.synerix.android.media.editorbase.meishe.util

/**
 * A compile callback's error type as text for the logs: 0 means the compile finished without an
 * error; any other value is shown as its number.
 */
fun Int.describeCompileError(): String =
    if (this == 0) "none (0)" else "error type $this"
