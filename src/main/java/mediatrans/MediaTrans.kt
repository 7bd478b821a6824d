package mediatrans

/**
 * One row of the MediaTrans table: a source file (its id and path) transcoded to transPath, over
 * the trim range trimStartMs + trimDurationMs (0 = the whole source), last used at updateTime.
 */
data class MediaTrans(
    @JvmField val sourceId: Int,
    @JvmField val sourcePath: String,
    @JvmField val transPath: String,
    @JvmField val updateTime: Long,
    @JvmField val md5: String?,
    @JvmField val trimStartMs: Long,
    @JvmField val trimDurationMs: Long
)
