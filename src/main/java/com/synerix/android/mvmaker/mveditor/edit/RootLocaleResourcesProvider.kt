/*
 * Builds a Resources object whose configuration uses Locale.ROOT, so string lookups do not depend
 * on the device language; the companion keeps one shared instance.
 */
package com.synerix.android.mvmaker.mveditor.edit

import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

class RootLocaleResourcesProvider : () -> Resources? {
    override fun invoke(): Resources? {
        val context = coil.request.p_2.c()
        val cfg = context.resources.configuration
        // Work on a copy so the app's own configuration stays untouched
        val locConfiguration = Configuration(cfg)
        locConfiguration.setLocale(Locale.ROOT)
        // A new configuration context is created on every call, because the result is not cached.
        return context.createConfigurationContext(locConfiguration)?.resources
    }

    companion object {
        val ROOT_LOCALE = RootLocaleResourcesProvider()
    }
}
