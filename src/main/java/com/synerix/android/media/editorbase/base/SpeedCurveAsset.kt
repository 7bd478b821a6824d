/*
 * Wraps a possibly null list of speed curves read from speed_fx. Equality and hash depend on the
 * list alone. Two assets match when their lists hold equal SpeedCurveInfo elements in the same
 * order, and two null lists also match.
 */
package com.synerix.android.media.editorbase.base

import json.JsonFieldName

import java.io.Serializable

class SpeedCurveAsset(
    @JsonFieldName("speed_fx") val speedFxList: ArrayList<SpeedCurveInfo>?
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpeedCurveAsset) return false

        if (speedFxList != other.speedFxList) return false

        return true
    }

    override fun hashCode(): Int {
        // A null list hashes to 0, which keeps it consistent with equals treating two null lists
        // as equal.
        return speedFxList?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "SpeedCurveAsset(speedFxList=$speedFxList)"
    }
}
