/*
 * Describes one transition between clips as a serializable record: the SDK transition id with its
 * mode and interval, the name and icon fields for showing it in a list, local and remote resource
 * paths, and VIP flags. Each persisted field carries a JsonFieldName key, while the @Transient
 * ones (the live NvsVideoTransition, tag and state) stay out of Java serialization. deepCopy
 * builds a new instance field by field, and equals and hashCode agree on a shared subset of
 * fields.
 */
package com.synerix.android.media.editorbase.base

import com.meicam.sdk.NvsVideoTransition
import copy.Copyable
import java.io.Serializable
import json.JsonFieldName

class TransitionInfo : Copyable<TransitionInfo>, Serializable {

    /**
     * The default "none" is the value isNoTransition checks for, so a freshly built instance
     * counts as no transition until an id is set.
     */
    @JsonFieldName("transition_id")
    var transitionId: String = "none"

    @JsonFieldName("transition_mode")
    var transitionMode = 2

    @JsonFieldName("transition_interval")
    var transitionInterval: Long = 1000000

    @JsonFieldName("transition_name")
    var name: String = ""

    @JsonFieldName("fragment_path")
    var fragmentPath: String = ""

    @JsonFieldName("is_assets")
    var isAssets: Boolean = false

    @JsonFieldName("is_online")
    @JvmField var isOnline: Boolean = false
    fun markOnline() {
        isOnline = true
    }

    @JsonFieldName("res_local_path")
    var resLocalPath: String? = null

    @JsonFieldName("res_remote_path")
    var resRemotePath: String? = null

    @JsonFieldName("image_res_id")
    var imageResId: Int = 0

    @JsonFieldName("image_url")
    var imageUrl: String? = null

    @JsonFieldName("category_id")
    var categoryId: String? = null

    @JsonFieldName("is_vip_resource")
    var isVipResource: Boolean = false

    @JsonFieldName("vip_country_code")
    var vipCountryCode: Int = 0

    /**
     * With the setter private, outside code can only turn this on, through
     * enableChangeTransitionDuration; inside the class only deepCopy otherwise writes it, copying
     * the source's value.
     */
    @JsonFieldName("is_change_transition_duration")
    var isChangeTransitionDuration: Boolean = false
        private set

    @JsonFieldName("res_dir")
    var resDir: String = ""

    @JsonFieldName("version_code")
    var versionCode: Int = 6

    /**
     * deepCopy hands the copy this same reference instead of a new object, and equals and hashCode
     * include it, so instances holding different SDK objects can differ even when every other
     * field matches.
     */
    @Transient
    var nvsVideoTransition: NvsVideoTransition? = null

    @Transient
    var tag: String = ""

    @Transient
    @JvmField var state = -1

    /**
     * Copies every field except tag, which the copy leaves at its empty default.
     */
    override fun deepCopy(): TransitionInfo {
        val ti = TransitionInfo()
        ti.transitionId = this.transitionId
        ti.transitionMode = this.transitionMode
        ti.imageResId = this.imageResId
        ti.imageUrl = this.imageUrl
        ti.resDir = this.resDir
        ti.transitionInterval = this.transitionInterval
        ti.name = this.name
        ti.fragmentPath = this.fragmentPath
        ti.isAssets = this.isAssets
        ti.isOnline = this.isOnline
        ti.resLocalPath = this.resLocalPath
        ti.resRemotePath = this.resRemotePath
        ti.categoryId = this.categoryId
        ti.isVipResource = this.isVipResource
        ti.vipCountryCode = this.vipCountryCode
        ti.nvsVideoTransition = this.nvsVideoTransition
        ti.isChangeTransitionDuration = this.isChangeTransitionDuration
        ti.state = this.state
        ti.versionCode = this.versionCode
        return ti
    }

    fun enableChangeTransitionDuration() {
        this.isChangeTransitionDuration = true
    }

    fun isNoTransition(): Boolean = this.transitionId == "none"

    /** The item list's names for the id and the icon fields (resource, asset flag, path or url). */
    fun getType(): String = transitionId
    fun getIconResId(): Int = imageResId
    fun isAssetIcon(): Boolean = isAssets
    fun getIconPath(): String? = imageUrl

    /**
     * Requires the exact class, so a subclass instance never equals a TransitionInfo. resDir,
     * vipCountryCode, versionCode and tag are not compared, so instances differing only there
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (TransitionInfo::class.java != other?.javaClass) {
            return false
        }
        other as TransitionInfo
        if (transitionMode != other.transitionMode) {
            return false
        }
        if (transitionId != other.transitionId) {
            return false
        }
        if (imageResId != other.imageResId) {
            return false
        }
        if (imageUrl != other.imageUrl) {
            return false
        }
        if (transitionInterval != other.transitionInterval) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (fragmentPath != other.fragmentPath) {
            return false
        }
        if (isAssets != other.isAssets) {
            return false
        }
        if (isOnline != other.isOnline) {
            return false
        }
        if (resLocalPath != other.resLocalPath) {
            return false
        }
        if (resRemotePath != other.resRemotePath) {
            return false
        }
        if (categoryId != other.categoryId) {
            return false
        }
        if (nvsVideoTransition != other.nvsVideoTransition) {
            return false
        }
        if (isChangeTransitionDuration != other.isChangeTransitionDuration) {
            return false
        }
        if (state != other.state) {
            return false
        }
        return isVipResource == other.isVipResource
    }

    /**
     * Folds in the same fields that equals compares, with the 31 multiplier and nullable ones
     * counting as 0, so equal instances hash alike; Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = transitionMode
        result = 31 * result + transitionId.hashCode()
        result = 31 * result + imageResId.hashCode()
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + transitionInterval.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + fragmentPath.hashCode()
        result = 31 * result + isAssets.hashCode()
        result = 31 * result + isOnline.hashCode()
        result = 31 * result + (resLocalPath?.hashCode() ?: 0)
        result = 31 * result + (resRemotePath?.hashCode() ?: 0)
        result = 31 * result + (categoryId?.hashCode() ?: 0)
        result = 31 * result + (nvsVideoTransition?.hashCode() ?: 0)
        result = 31 * result + isChangeTransitionDuration.hashCode()
        result = 31 * result + state
        result = 31 * result + isVipResource.hashCode()
        return result
    }
}
