package common

/**
 * When set, the resource database update reads no descriptor from the remote config, so nothing
 * is downloaded (the database already on the device stays in use).
 */
@JvmField
var skipResDbConfig = false
