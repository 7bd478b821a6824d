/*
 * Produces a text naming the param's key and saying its resourceId is null.
 */
package com.synerix.android.mvmaker.mveditor.reward

class RewardParamNullLog(private val param: RewardParam) : () -> Any {
    override fun invoke(): Any {
        return "param key=${param.key}, resourceId is null"
    }
}
