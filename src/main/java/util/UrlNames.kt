package util

import com.synerix.android.vfx.vfx.archive.ByteToHexFormatter
import java.security.MessageDigest

/**
 * A file name for the resource at this URL: the MD5 digest of the URL in lowercase hex (32
 * characters), the same for the same URL and safe in any file system.
 */
fun String.urlToFileName(): String =
    MessageDigest.getInstance("MD5").digest(toByteArray(Charsets.UTF_8))
        .joinToString("") { ByteToHexFormatter.BYTE_TO_HEX(it) }
