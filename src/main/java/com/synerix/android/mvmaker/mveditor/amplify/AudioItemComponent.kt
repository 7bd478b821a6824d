package com.synerix.android.mvmaker.mveditor.amplify

import app.template2.TemplateCache
import com.synerix.android.media.editorbase.download.buildPublicUrl
import com.synerix.android.mvmaker.mveditor.edit.music.db.MusicRecord
import com.synerix.android.mvmaker.mveditor.edit.music.db.MusicRecordHolder
import app.reflect.ViewExtensions
import timeformat.TimeFormatter

/**
 * Wraps one audio entry with its list state. Equality and hash use only audio, defaultCoverUrl and
 * rawCategoryDisplayName; position, extraId and the mutable flags are ignored.
 */
class AudioItemComponent(
    @JvmField val audio: ViewExtensions,
    val defaultCoverUrl: String = "",
    var rawCategoryDisplayName: String = "",
    @JvmField val position: Int = 0,
    @JvmField val extraId: Int? = null,
) {

    /**
     * The compiled callers' form: each bit of [mask] set takes that parameter's default (2 the
     * cover url, 4 the category name, 8 the position, 16 the extra id).
     */
    constructor(audio: ViewExtensions, defaultCoverUrl: String?, rawCategoryDisplayName: String?, position: Int, extraId: Int?, mask: Int) : this(
        audio,
        if (mask and 2 != 0 || defaultCoverUrl == null) "" else defaultCoverUrl,
        if (mask and 4 != 0 || rawCategoryDisplayName == null) "" else rawCategoryDisplayName,
        if (mask and 8 != 0) 0 else position,
        if (mask and 16 != 0) null else extraId,
    )

    @JvmField var customName: String? = null
    @JvmField var selected = false
    /**
     * Snapshot taken at construction. It goes stale until syncMarked or applyCategory updates it.
     */
    @JvmField var marked = isMarked()
    @JvmField var expanded = false

    /**
     * The copy's name is fixed as its customName. marked is not copied; the new instance
     * recomputes it from the audio.
     */
    fun copy(): AudioItemComponent {
        val newObj = AudioItemComponent(audio, defaultCoverUrl, rawCategoryDisplayName, position, extraId)
        newObj.customName = getName()
        newObj.selected = selected
        newObj.expanded = expanded
        return newObj
    }

    /** audio in the getter form the Java list diffing calls. */
    fun getAudio(): ViewExtensions = audio

    /** audio under the name the music row binding reads it by. */
    @JvmField val item: ViewExtensions = audio

    /** audio under the name the extract-history delete reads its type by. */
    @JvmField val mediaInfo: ViewExtensions = audio

    // The same values as properties, under the names some callers read them by.
    val name: String
        @JvmName("nameValue") get() = getName()
    val author: String
        @JvmName("authorValue") get() = getAuthor()
    val coverUrl: String
        @JvmName("coverUrlValue") get() = getCoverUrl()
    val fileExtension: String
        @JvmName("fileExtensionValue") get() = getFileExtension()
    var categoryName: String
        get() = rawCategoryDisplayName
        set(value) { rawCategoryDisplayName = value }
    /** The shown name (as the players read it). */
    val displayName: String
        get() = getName()

    /** The audio's id. */
    val id: String
        get() = audio.audioId()
    /** The category name under the name the auto music events read (their "type"). */
    val type: String
        get() = rawCategoryDisplayName

    /** The audio's id, as the auto music events call it. */
    fun itemId(): String = audio.audioId()

    /** A list built for a category page: [subLabel] is the category's display name, [coverColor] the cover tint (extraId). */
    constructor(audio: ViewExtensions, subLabel: String, coverColor: Int?) : this(audio, "", subLabel, 0, coverColor)

    /** A list built for a category page with the category's cover ([coverUrl]) as the default cover. */
    constructor(audio: ViewExtensions, coverUrl: String, subLabel: String) : this(audio, coverUrl, subLabel, 0, null)

    /** A row of an auto music category page: [categoryName] shown, [color] the cover tint (extraId). */
    constructor(audio: ViewExtensions, categoryName: String, color: Int? = null, highlighted: Boolean = false) :
        this(audio, "", categoryName, 0, color) {
        isHighlighted = highlighted
    }

    /** Shown highlighted (the row a running search picked). */
    @JvmField var isHighlighted = false

    /** [selected] and [expanded] under the names the recommendation list sets. */
    var selectedFlag: Boolean
        get() = selected
        set(value) { selected = value }
    var expandingFlag: Boolean
        get() = expanded
        set(value) { expanded = value }

    /** The entry, under the name the audio screen reads it by. */
    val audioInfo: ViewExtensions get() = audio

    /** Shown as playing in the local list (only the selected row can be). */
    @JvmField var isPlaying = false

    /** [isPlaying] under the name the sound page sets. */
    var playing: Boolean
        get() = isPlaying
        set(value) { isPlaying = value }

    /** A drawable cover built into the app; the music entries carry their covers as urls only, so none (0). */
    val coverRes: Int get() = 0

    /** [selected] and [expanded] under the names the lists use. */
    var isSelected: Boolean
        get() = selected
        set(value) {
            selected = value
        }

    /** The row's shown state ([expanded]), as the favorite page restores it. */
    var state: Boolean
        get() = expanded
        set(value) { expanded = value }

    var isExpanded: Boolean
        get() = expanded
        set(value) {
            expanded = value
        }

    /** [isFavorite] as a property. */
    val isFavorite: Boolean
        @JvmName("favoriteValue") get() = isFavorite()

    fun getName(): String {
        return customName ?: audio.displayName()
    }

    fun getAuthor(): String {
        return audio.author().ifEmpty { "" }
    }

    fun getCoverUrl(): String {
        // Falls back to defaultCoverUrl, and returns "" at once when both are empty, so
        // buildPublicUrl never sees an empty path. Values starting with "http", including "https",
        // are used as they are.
        val baseCoverUrl = audio.coverUrl().ifEmpty { defaultCoverUrl }.ifEmpty { return "" }
        return when {
            baseCoverUrl.startsWith("http") -> baseCoverUrl
            else -> baseCoverUrl.buildPublicUrl(false)
        }
    }

    fun getFileExtension(): String {
        return audio.downloadUrl().let {
            // With no "/" the result is "unknown". Otherwise it is the last path segment up to its
            // first dot.
            val foldIndex = it.lastIndexOf("/").takeIf { it1 -> it1 >= 0 } ?: return "unknown"
            it.subSequence(foldIndex + 1, it.length).split(".").getOrNull(0) ?: return "unknown"
        }
    }

    /** The label the music events send after the category ("category__label"): [getFileExtension]. */
    fun eventLabel(): String = getFileExtension()

    fun getExtraId(): Int? = extraId

    fun getDisplayDuration(): String {
        return audio.duration().let {
            // Values below 1000, including zero, are shown as 1000.
            TimeFormatter.formatDuration(if (it < 1000) 1000 else it)
        }
    }

    fun isMarked(): Boolean {
        return when (val audio = audio) {
            is OnlineAudio -> {
                audio.selected
            }
            is OnlineSound -> {
                audio.selected
            }
            else -> false
        }
    }

    /**
     * Favorites are keyed by resourceId and type. Entries without a resourceId all share id -1.
     */
    fun isFavorite(): Boolean {
        return when (val audio = audio) {
            is OnlineAudio -> {
                TemplateCache.categoryPrefs.isItemEnabled(
                    id = audio.audioInfo.resourceId ?: -1,
                    type = "music"
                )
            }
            is OnlineSound -> {
                TemplateCache.categoryPrefs.isItemEnabled(
                    id = audio.audioInfo.resourceId ?: -1,
                    type = "sounds"
                )
            }
            else -> false
        }
    }

    /** Whether the list shows the "new" badge on this audio: the marked ones ([marked]). */
    fun isNew(): Boolean = marked

    /** Whether the stored records mark this audio (what [marked] is synced from). */
    fun isMarkedInStore(): Boolean = isMarked()

    /** Flips [marked] (the list's own flag) to follow the store. */
    fun toggleMarked() {
        marked = !marked
    }

    fun syncMarked() {
        if (marked != isMarked()) {
            marked = isMarked()
        }
    }

    /**
     * @return 是否完成标记（true=已标记）
     */
    fun applyCategory(audioCategory: String): Boolean {
        // Toggles the record for this audio id and writes the result into both audio.selected and
        // marked, so isMarked and marked agree. Other audio types change nothing and return false.
        return when (val audio = audio) {
            is OnlineAudio -> {
                MusicRecordHolder.recordingEnabled = true
                val manager = MusicRecordHolder.manager
                val record = manager.records[audio.audioId()]
                // An existing record is removed (unmarked), otherwise a new one is added (marked)
                val currentSelected = if (record != null) {
                    manager.delete(record)
                    false
                } else {
                    manager.insert(
                        MusicRecord(
                            audio.audioInfo.id ?: "",
                            "music",
                            audioCategory,
                        )
                    )
                    true
                }
                audio.selected = currentSelected
                marked = currentSelected
                currentSelected
            }
            is OnlineSound -> {
                MusicRecordHolder.syncEnabled = true
                val manager = MusicRecordHolder.manager
                val record = manager.records[audio.audioId()]
                val currentSelected = if (record != null) {
                    manager.delete(record)
                    false
                } else {
                    manager.insert(
                        MusicRecord(
                            audio.audioId(),
                            "sound",
                            audioCategory,
                        )
                    )
                    true
                }
                audio.selected = currentSelected
                marked = currentSelected
                currentSelected
            }
            else -> false
        }
    }

    fun removeFavorite() {
        when (val audio = audio) {
            is OnlineAudio -> {
                TemplateCache.categoryPrefs.clearItemEnabled(
                    id = audio.audioInfo.resourceId ?: -1,
                    type = "music"
                )
            }
            is OnlineSound -> {
                TemplateCache.categoryPrefs.clearItemEnabled(
                    id = audio.audioInfo.resourceId ?: -1,
                    type = "sounds"
                )
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AudioItemComponent

        // OnlineAudio and OnlineSound include their selected flag in equality, so applyCategory
        // changes this object's hash while it sits in a hashed collection.
        if (audio != other.audio) return false
        if (defaultCoverUrl != other.defaultCoverUrl) return false
        if (rawCategoryDisplayName != other.rawCategoryDisplayName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = audio.hashCode()
        result = 31 * result + defaultCoverUrl.hashCode()
        result = 31 * result + rawCategoryDisplayName.hashCode()
        return result
    }

}

// The category preferences as this file reads them: through the lazy TemplateCache.categoryPrefs.
private fun og.o_2<*>.isItemEnabled(id: Int, type: String): Boolean =
    (value as app.template2.TemplateCategoryPrefs).isItemEnabled(id, type)

private fun og.o_2<*>.clearItemEnabled(id: Int, type: String) =
    (value as app.template2.TemplateCategoryPrefs).clearItemEnabled(id, type)
