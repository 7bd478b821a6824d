/*
 * Fills the given Bundle with four string entries: fixed type and entrance values, an id of
 * allStyle_ followed by the fragment's modelId, and is_vip set to yes or no from
 * AppSettings.isVip().
 */
package com.synerix.android.mvmaker.mveditor.specialevent

import android.os.Bundle
import com.synerix.android.mvmaker.base.AppSettings

/**
 * AI实验室事件Bundle配置器
 * 用于配置AI实验室事件的Bundle参数
 */
class AiLabEventBundle(private val fragment: EventCreationFragment) : (Any?) -> Any? {
    override fun invoke(o1: Any?): Any? {
        (o1 as Bundle).run {
            putString("type", "allStyle")
            putString("entrance", "home_ailab")
            putString("id", "allStyle_${fragment.modelId}")
            putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
        }
        return Unit
    }
}
