/*
 * Holds a serializable index and name pair whose setters are private, so outside code can only
 * read them.
 */
package com.synerix.android.media.editorbase.base.caption

import json.JsonFieldName
import java.io.Serializable

class CompoundConfig : Serializable {

    @JsonFieldName("index")
    var index: Int = 0
        private set

    @JsonFieldName("name")
    var name: String = ""
        private set

}
