package com.synerix.android.vfx.vfx.archive

import vfx.asset.BufferType
import asset.VfxEnumAdapter
import vfx.asset.VfxTypeAdapter
import com.synerix.android.vfx.vfx.model.VFXType
import com.synerix.android.vfx.vfx.model.VfxSubtype
import com.google.gson.o_2

class VfxGsonProvider private constructor() : Function0<Any> {

    companion object {

        @JvmField
        val PROVIDER = VfxGsonProvider()
    }

    /**
     * Every call builds a new instance. One VfxTypeAdapter is registered per type, each with its
     * own mode value, before a() produces the result.
     */
    override fun invoke(): Any {
        return o_2().apply {
            b(VfxTypeAdapter(2), VFXType::class.java)
            b(VfxTypeAdapter(3), VfxSubtype::class.java)
            b(VfxTypeAdapter(0), BufferType::class.java)
            b(VfxTypeAdapter(1), VfxEnumAdapter::class.java)
        }.run { a() }
    }
}
