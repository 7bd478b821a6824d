/*
 * Serializable holder for the saved project list, written with a format version that defaults to
 * 1.
 */
package com.synerix.android.mvmaker.mveditor.bean

import json.JsonFieldName
import java.io.Serializable

class ProjectsData : Serializable {

    @JsonFieldName("projectList")
    var projectList: ArrayList<VideoItem>? = null

    @JsonFieldName("version")
    var version: Int = 1
}
