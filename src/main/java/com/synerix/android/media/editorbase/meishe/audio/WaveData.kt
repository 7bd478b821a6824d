/*
 * Pairs a wave's info with its per-group amplitude values, under the JSON names given by
 * JsonFieldName.
 */
package com.synerix.android.media.editorbase.meishe.audio

import json.JsonFieldName

data class WaveData(
    @JsonFieldName("wave_info")
    val info: WaveDataInfo,
    @JsonFieldName("form_data")
    val formData: FloatArray,
) {
    
    /**
     * Overridden because a data class compares arrays by identity; contentEquals and
     * contentHashCode compare formData element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as WaveData
        if (info != other.info) return false
        if (!formData.contentEquals(other.formData)) return false
        return true
    }
    
    override fun hashCode(): Int {
        var result = info.hashCode()
        result = 31 * result + formData.contentHashCode()
        return result
    }
}
