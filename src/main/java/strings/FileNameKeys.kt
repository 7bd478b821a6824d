package strings

import app.keyboard.KeyboardUtils

/** The name a download is kept under in its cache folder: the MD5 of its address in hex (KeyboardUtils.fileKey). */
fun String.toFileName(): String = KeyboardUtils.fileKey(this)
