/*
 * Forwards each boolean state it receives to the project's audioLiveData, unchanged.
 */
package com.synerix.android.media.editorbase.meishe

class StateFlagForwarder(
    private val mediaEditProject: MediaEditProject
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        mediaEditProject.audioLiveData.i(p1)
    }
}
