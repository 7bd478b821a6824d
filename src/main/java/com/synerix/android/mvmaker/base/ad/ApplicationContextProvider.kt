/*
 * Each call returns the application context reached through the loader's context, not that context
 * itself.
 */
package com.synerix.android.mvmaker.base.ad

import android.content.Context

class ApplicationContextProvider(private val adLoader: AdLoader2) : () -> Context {
    override fun invoke(): Context {
        val appContext = adLoader.context.applicationContext
        return appContext
    }
}
