/*
 * Puts the project type given at construction into the bundle under "from".
 */
package com.synerix.android.mvmaker.mveditor.export

import android.os.Bundle

class ProjectTypeEventBundle(private val projectType: String) :
    Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        bundle.putString("from", projectType)
    }
}
