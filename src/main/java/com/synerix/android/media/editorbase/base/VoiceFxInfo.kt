/*
 * Serializable voice effect chosen for an audio clip; deepCopy copies its three fields one by one.
 */
package com.synerix.android.media.editorbase.base

import copy.Copyable
import json.JsonFieldName
import java.io.Serializable

/**
 * 音频声音特效
 */
class VoiceFxInfo : Serializable, Copyable<VoiceFxInfo> {
    @JsonFieldName("voiceId")
    var voiceId: String = ""

    @JsonFieldName("name")
    var name: String? = null

    @JsonFieldName("is_vip_resource")
    var isVipResource: Boolean = false

    override fun deepCopy(): VoiceFxInfo {
        return VoiceFxInfo().also {
            it.voiceId = voiceId
            it.name = name
            it.isVipResource = isVipResource
        }
    }
}
