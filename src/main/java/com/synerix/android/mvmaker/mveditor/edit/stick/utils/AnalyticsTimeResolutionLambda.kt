/*
 * Adds a "time" entry from d_2.F of the elapsed value and a "resolution" entry, for example
 * 1920X1080.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick.utils

import android.os.Bundle
import com.bumptech.glide.d_2

internal class AnalyticsTimeResolutionLambda(
    private val width: Int,
    private val height: Int,
    private val timeConsume: Long,
) : (Bundle) -> Unit {
    override fun invoke(parameters: Bundle) {
        parameters.putString("time", d_2.F(timeConsume))
        parameters.putString("resolution", "${width}X$height")
    }
}
