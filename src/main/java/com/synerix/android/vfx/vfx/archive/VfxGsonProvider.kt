package com.synerix.android.vfx.vfx.archive

import vfx.asset.BufferType
import asset.VfxEnumAdapter
import vfx.asset.VfxTypeAdapter
import com.synerix.android.vfx.vfx.model.VFXType
import com.synerix.android.vfx.vfx.model.VfxSubtype
import com.google.gson.GsonBuilder

class VfxGsonProvider private constructor() : Function0<Any> {

    companion object {

        @JvmField
        val PROVIDER = VfxGsonProvider()
    }

    /**
     * Every call builds a new instance. One VfxTypeAdapter is registered per type, each with its
     * own mode value, before create() produces the result.
     */
    override fun invoke(): Any {
        return GsonBuilder().apply {
            registerTypeAdapter(VFXType::class.java, VfxTypeAdapter(2))
            registerTypeAdapter(VfxSubtype::class.java, VfxTypeAdapter(3))
            registerTypeAdapter(BufferType::class.java, VfxTypeAdapter(0))
            registerTypeAdapter(VfxEnumAdapter::class.java, VfxTypeAdapter(1))
        }.run { create() }
    }
}
