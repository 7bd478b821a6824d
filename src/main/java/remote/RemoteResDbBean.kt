package remote

/**
 * The resource database descriptor from the remote config ("res_db_config"): where the zip is
 * (url), its version, and which storage provider serves it ("amplify" or "digitalocean").
 */
data class RemoteResDbBean(
    val url: String,
    val dbVersion: Int,
    val provider: String,
)
