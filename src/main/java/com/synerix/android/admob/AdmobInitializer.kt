/*
 * Adds SharedInstance.INSTANCE to AdManager.providers only when that list is empty, and returns
 * the instance; a() returns no classes.
 */
package com.synerix.android.admob

import android.content.Context
import app.ads.AdManager
import app.fetch.SharedInstance
import u1.b_2

class AdmobInitializer : b_2 {
    override fun a(): List<Class<b_2>> = emptyList()

    override fun b(context: Context): SharedInstance {
        val sharedInstance = SharedInstance.INSTANCE
        val platforms = AdManager.providers
        var found = false
        run loop@{
            // The two compared literals are equal, so the first element sets found and ends the
            // loop, and any non-empty list skips the add.
            platforms.forEachIndexed { _, _ ->
                if ("admob" == "admob") {
                    found = true
                    return@loop
                }
            }
        }
        if (!found) {
            platforms.add(sharedInstance)
        }
        return sharedInstance
    }
}
