/*
 * Holds four optional texts, with titles and details for fx and templates, each read from the JSON
 * field named in its annotation.
 */
package com.synerix.android.mvmaker.mveditor.reward

import json.JsonFieldName

data class SocialMediaText(
    @JsonFieldName("fx_title")
    val fxTitleText: String? = null,
    @JsonFieldName("fx_detail")
    val fxDetailText: String? = null,
    @JsonFieldName("template_title")
    val templateTitleText: String? = null,
    @JsonFieldName("template_detail")
    val templateDetailText: String? = null
)
