/*
 * Describes one saved project in the project list: its id, timing, name, the paths to its
 * serialized file and thumbnail, and its cover. Fields marked @Transient, such as the cover bitmap
 * and the selection and ordering state, are left out of Java serialization. copy() clones an item
 * for the list with its selection cleared. deleteFile removes the serialized file when one exists
 * and reports failures instead of throwing.
 */
package com.synerix.android.mvmaker.mveditor.bean

import android.graphics.Bitmap
import com.synerix.android.media.editorbase.base.CoverInfo
import json.JsonFieldName
import app.project.DiffCallback
import app.project.ProjectKind
import reporting.ErrorReporter
import java.io.File
import java.io.Serializable

data class VideoItem(
    @JsonFieldName("id")
    val id: String,

    @Transient
    var type: ProjectKind = ProjectKind.PROJECT,

    @JsonFieldName("lastModification")
    var lastModification: Long = System.currentTimeMillis(),

    @JsonFieldName("projectName")
    var projectName: String = "Name",

    @JsonFieldName("durationMs")
    var durationMs: Long = 3000L,

    @JsonFieldName("serializePath")
    var serializePath: String? = null,

    @JsonFieldName("thumb")
    var thumb: String? = null,

    @JsonFieldName("startTimeMs")
    var startTimeMs: Long = 0L,

    @JsonFieldName("isVideoThumb")
    var isVideoThumb: Boolean = false,

    @JsonFieldName("coverInfo")
    var coverInfo: CoverInfo? = null,

    @JvmField
    @Transient
    var coverBitmap: Bitmap? = null,

    @JvmField
    @Transient
    var isSelected: Boolean = false,
) : Serializable {

    companion object {
        @JvmField
        val diffCallback = DiffCallback(0) as androidx.recyclerview.widget.DiffUtil.ItemCallback<VideoItem>
    }

    /**
     * The Java form with the compiled default-argument mask: bit 2^n makes parameter n (from 0,
     * id) take its default; the last argument is unused.
     */
    constructor(
        id: String, type: ProjectKind?, lastModification: Long, projectName: String?, durationMs: Long,
        serializePath: String?, thumb: String?, startTimeMs: Long, isVideoThumb: Boolean,
        coverInfo: CoverInfo?, coverBitmap: Bitmap?, isSelected: Boolean, mask: Int,
        @Suppress("UNUSED_PARAMETER") marker: Any?
    ) : this(
        id,
        if (mask and 2 != 0 || type == null) ProjectKind.PROJECT else type,
        if (mask and 4 != 0) System.currentTimeMillis() else lastModification,
        if (mask and 8 != 0 || projectName == null) "Name" else projectName,
        if (mask and 16 != 0) 3000L else durationMs,
        if (mask and 32 != 0) null else serializePath,
        if (mask and 64 != 0) null else thumb,
        if (mask and 128 != 0) 0L else startTimeMs,
        if (mask and 256 != 0) false else isVideoThumb,
        if (mask and 512 != 0) null else coverInfo,
        if (mask and 1024 != 0) null else coverBitmap,
        if (mask and 2048 != 0) false else isSelected,
    )

    /**
     * Fields declared in the body, from here down, are not constructor properties, so the data
     * class's equals, hashCode and generated copy ignore them.
     */
    @Transient
    var sortOrder = 0

    @Transient
    var selectedIndex = 0

    @Transient
    var trackIndex = 0

    @Transient
    var isVisible = false

    /** A draft kept in the store but left out of the project list (as saved with the item). */
    @JsonFieldName("isHidden")
    var isHidden = false

    /**
     * The generated copy carries only constructor properties. Of the body fields, only sortOrder
     * is set by hand, so the others start at their defaults.
     */
    fun copy(): VideoItem {
        return copy(
            isSelected = false,
        ).also {
            it.sortOrder = sortOrder
        }
    }

    fun updateLastModification() {
        lastModification = System.currentTimeMillis()
    }

    /**
     * A null or empty path returns false without touching the file system.
     */
    fun isSerializeFileExists(): Boolean {
        val path = serializePath
        return !path.isNullOrEmpty() && File(path).exists()
    }

    /**
     * Does nothing when the file is absent, and anything thrown by the delete goes to
     * ErrorReporter rather than to the caller.
     */
    fun deleteFile() {
        if (!isSerializeFileExists()) return
        runCatching {
            File(serializePath!!).delete()
        }.onFailure {
            ErrorReporter.reportThrowable(it)
        }
    }
}
