/*
 * Origin block nested in image-to-image requests. It names the app, the country and a version
 * string, and is compared and hashed by all three.
 */
package com.synerix.android.mvmaker.mveditor.network.model

import com.synerix.android.mvmaker.base.AppSettings
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Default values are evaluated per construction, so AppSettings.country() is called again for
 * every instance built without an explicit country.
 */
class AiOriginInfo(
    @SerializedName("app_name")
    private val appName: String = "vidma-android",
    @SerializedName("country")
    private val country: String = AppSettings.country(),
    @SerializedName("version")
    private val version: String = "2.17.0"
) : Serializable {
    override fun toString(): String {
        return "AiOriginInfo(appName=$appName, country=$country, version=$version)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AiOriginInfo) return false

        if (appName != other.appName) return false
        if (country != other.country) return false
        if (version != other.version) return false

        return true
    }

    /**
     * All three fields are non-null Strings, so each one is hashed directly and no null fallback
     * is needed.
     */
    override fun hashCode(): Int {
        var result = appName.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + version.hashCode()
        return result
    }

}
