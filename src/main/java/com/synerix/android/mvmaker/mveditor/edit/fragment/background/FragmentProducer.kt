package com.synerix.android.mvmaker.mveditor.edit.fragment.background

/**
 * The log message VideoClipFrame writes when a clip's crop region holds fewer than the eight
 * corner values it reads.
 */
class FragmentProducer(private val regionData: FloatArray) : () -> Any {
    override fun invoke(): Any = "regionData size is ${regionData.size}, expected 8"
}
