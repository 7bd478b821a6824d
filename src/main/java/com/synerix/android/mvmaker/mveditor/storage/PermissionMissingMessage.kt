/*
 * A message builder for logging a media delete refused for lack of permission.
 */
package com.synerix.android.mvmaker.mveditor.storage

internal class PermissionMissingMessage(private val path: String) : () -> String? {
    override fun invoke(): String {
        return "fail to delete media, need permission: $path"
    }

}
