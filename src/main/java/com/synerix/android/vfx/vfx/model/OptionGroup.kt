package com.synerix.android.vfx.vfx.model

import ke.b_2
import java.io.Serializable

class OptionGroup : Serializable {
    @b_2("name")
    val name: GlSlParam = GlSlParam("", 0f)
}
