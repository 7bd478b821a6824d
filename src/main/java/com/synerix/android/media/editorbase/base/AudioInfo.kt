package com.synerix.android.media.editorbase.base

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import copy.Copyable

class AudioInfo : Serializable, Copyable<AudioInfo> {

    /*
    3,  // 音效
    4,  // 背景音乐
    6,  // 提取音乐
    7,  // 录音
     */
    @SerializedName("source_category")
    var sourceCategory: Int = 4

    @SerializedName("category_name")
    var categoryName: String = ""

    @SerializedName("audio_id")
    var audioId: String = ""

    @SerializedName("is_vip_resource")
    var isVipResource: Boolean = false

    /** [sourceCategory] and [audioId] under the names the auto music panel sets them by. */
    var type: Int
        get() = sourceCategory
        set(value) { sourceCategory = value }
    /** [sourceCategory], as the export statistics read it. */
    fun getAudioType(): Int = sourceCategory

    /** Sets [sourceCategory] (7: a recording), as the voice recorder calls it. */
    fun setAudioType(type: Int) {
        sourceCategory = type
    }

    /** Sets [categoryName], as the voice recorder names a recording's kind ("voice"). */
    fun setTypeName(name: String) {
        categoryName = name
    }

    /** Sets [audioId] (a recording has none), as the voice recorder clears it. */
    fun setExtraInfo(info: String) {
        audioId = info
    }
    var fileExtension: String
        get() = audioId
        set(value) { audioId = value }

    /**
     * Code 5, as well as any code not listed, maps to "local". Since the default category is 4, a
     * fresh instance reports "music".
     */
    fun getSourceName(): String {
        return when (sourceCategory) {
            4 -> {
                "music"
            }

            3 -> {
                "sound"
            }

            6 -> {
                "extract"
            }

            7 -> {
                "voice"
            }

            else -> {
                "local"
            }
        }
    }

    override fun toString(): String {
        return "AudioInfo(sourceCategory=$sourceCategory, categoryName='$categoryName', audioId='$audioId', isVipResource=$isVipResource)"
    }

    /**
     * Copies every field. The strings are immutable, so sharing them leaves the copy independent.
     */
    override fun deepCopy(): AudioInfo {
        return AudioInfo().also {
            it.sourceCategory = sourceCategory
            it.categoryName = categoryName
            it.audioId = audioId
            it.isVipResource = isVipResource
        }
    }

    fun isExtract() = sourceCategory == 6

    /** [isExtract] under the name the export's reward check calls. */
    fun isExtractedAudio() = isExtract()

    /** Whether the audio counts for its pro feature ([isVipResource]), as the export's reward check reads it. */
    fun isValid() = isVipResource
    /**
     * Code 5 is not among the named categories above, and getSourceName reports it as "local".
     */
    fun isSourceCategory5() = sourceCategory == 5
    fun isSound() = sourceCategory == 3
    fun isMusic() = sourceCategory == 4

    fun isVoice() = sourceCategory == 7

    /** A recorded voice (category 7): the timeline and speech-to-text treat it apart from music. */
    fun hasAudio() = isVoice()

}
