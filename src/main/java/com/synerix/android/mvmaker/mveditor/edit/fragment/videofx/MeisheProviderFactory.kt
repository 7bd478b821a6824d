/*
 * Supplies the current MediaEditProject from StreamingProjectManager as a no-argument function,
 * and every kind value and the typed Instance lambda return that same project.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.videofx

import com.synerix.android.media.editorbase.meishe.MediaEditProject
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager

class MeisheProviderFactory(private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> getMeisheProvider()
        1 -> getMeisheProvider()
        else -> getMeisheProvider()
    }
    private fun getMeisheProvider(): MediaEditProject {
        // The !! throws NullPointerException when no current project is set, so this must only be
        // invoked while a project is open.
        return StreamingProjectManager.currentProject!!
    }

    companion object {
        val INSTANCE_ZERO = MeisheProviderFactory(0)
        val INSTANCE_ONE = MeisheProviderFactory(1)
        val INSTANCE_TWO = MeisheProviderFactory(2)

        /** The current project, typed (the effect track's lazy editProject). */
        @JvmField
        val Instance: () -> MediaEditProject = { StreamingProjectManager.currentProject!! }
    }
}
