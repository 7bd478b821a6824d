/*
 * Two shared instances act as lazy initializers: kind 0 builds a new NvsIconGenerator, and any
 * other kind returns TimelineUtils' screen width.
 */
package com.synerix.android.mvmaker.mveditor.edit.timeline.frame

import com.meicam.sdk.NvsIconGenerator
import display.TimelineUtils
import kotlin.jvm.internal.Lambda

/**
 * 延迟初始化用的工厂：0 创建 [NvsIconGenerator]，其他返回屏幕宽度
 */
class IconGeneratorFactory(private val kind: Int): Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return NvsIconGenerator()
            }
            else -> {
                return TimelineUtils.getScreenWidth()
            }
        }
    }

    companion object {
        /**
         * Each lazy holder calls invoke once, so every holder gets its own generator.
         */
        @JvmField
        val ICON_GENERATOR = IconGeneratorFactory(0)

        @JvmField
        val SCREEN_WIDTH = IconGeneratorFactory(1)
    }
}
