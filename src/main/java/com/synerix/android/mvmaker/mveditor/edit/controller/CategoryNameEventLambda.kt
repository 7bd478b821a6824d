/*
 * Fills an event Bundle with apply_all set to "no", the category as type, and is_first, which is
 * "yes" only while App.debugEnabled is set.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller

import android.os.Bundle
import com.synerix.android.mvmaker.mveditor.App

class CategoryNameEventLambda(
    private val category: String,
    private val name: String
) : Function1<Bundle, Unit> {
    override fun invoke(p1: Bundle) {
        p1.putString("apply_all", "no")
        // Gets category, "-" and name together with the Bundle and the "id" key.
        coil.fetch.d_2.v(category, "-", name, p1, "id")
        p1.putString("type", category)
        p1.putString("is_first", if (App.debugEnabled) "yes" else "no")
    }
}
