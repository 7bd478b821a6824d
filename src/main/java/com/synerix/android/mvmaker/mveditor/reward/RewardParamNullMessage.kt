/*
 * When invoked, builds a message stating that the parameter with this key has a null resourceId.
 */
package com.synerix.android.mvmaker.mveditor.reward

internal class RewardParamNullMessage(private val param: RewardParam) : () -> String {
    override fun invoke(): String {
        return "param key=${param.key}, resourceId is null"
    }
}
