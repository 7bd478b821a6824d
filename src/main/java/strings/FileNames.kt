package strings

import app.keyboard.KeyboardUtils

/**
 * The name a path is kept under in the file caches: the MD5 of it in hex (KeyboardUtils.fileKey),
 * so the wave generator and the wave loader name one audio file's entries alike.
 */
fun String.escapeFileName(): String = KeyboardUtils.fileKey(this)
