/*
 * Gives subclasses a serializable uuid that defaults to a fresh random UUID string.
 */
package com.synerix.android.media.editorbase.base

import json.JsonFieldName
import java.io.Serializable
import java.util.UUID

open class BaseInfo(
    @JsonFieldName("uuid")
    var uuid: String = UUID.randomUUID().toString()
) : Serializable
