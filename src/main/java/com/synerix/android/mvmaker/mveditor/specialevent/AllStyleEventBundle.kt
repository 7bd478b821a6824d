/*
 * Fills the given Bundle with type allStyle, an id taken from the template's styleName, and is_vip
 * set to yes or no from AppSettings.isVip(); a null or non-Bundle argument throws on the cast.
 */
package com.synerix.android.mvmaker.mveditor.specialevent

import android.os.Bundle
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.home.ai.AIStyleModel

/**
 * 所有风格事件Bundle配置器
 * 用于配置allStyle事件的Bundle参数
 */
class AllStyleEventBundle(private val aiTemplate: AIStyleModel) : (Any?) -> Any? {
    override fun invoke(o1: Any?): Any? {
        (o1 as Bundle).run {
            putString("type", "allStyle")
            putString("id", aiTemplate.styleName)
            putString("is_vip", if (AppSettings.isVip()) "yes" else "no")
        }
        return Unit
    }
}
