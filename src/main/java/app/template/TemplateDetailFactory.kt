@file:JvmName("TemplateDetailFactory")

package app.template

/**
 * TemplateDetail with named arguments and the defaults the Kotlin callers leave out ("" for texts,
 * 0 for numbers, an empty userInfo); hands on to the Java constructor.
 */
fun TemplateDetail(
    id: String? = "",
    name: String? = "",
    displayName: String? = "",
    previewCoverUrl: String? = "",
    previewVideoUrl: String? = "",
    materialUrl: String? = "",
    tag: String? = "",
    online: Int? = 0,
    vip: Int? = 0,
    vipCountryGroup: Int? = 0,
    formatRatio: Float? = 0f,
    duration: Int? = 0,
    clipNumber: Int? = 0,
    authorDisplayName: String? = "",
    authorCoverUrl: String? = "",
    templateVersion: Int? = 0,
    engineVersion: Int? = 0,
    appSystem: String? = "",
    appVersion: Int? = 0,
    aiVersion: Int? = 0,
    configJsonUrl: String? = "",
    updatedAt: String? = "",
    categories: String? = "",
    level: Int? = 0,
    socialMedia: String? = "",
): TemplateDetail = TemplateDetail(
    id, name, displayName, previewCoverUrl, previewVideoUrl, materialUrl, tag, online, vip,
    vipCountryGroup, formatRatio, duration, clipNumber, authorDisplayName, authorCoverUrl,
    templateVersion, engineVersion, appSystem, appVersion, aiVersion, configJsonUrl, updatedAt,
    categories, level, socialMedia,
    // Bit 25: userInfo takes its default, "".
    1 shl 25
)
