/*
 * Forwards each PlayProgress it receives to the project's owner, unchanged.
 */
package com.synerix.android.media.editorbase.meishe

class ProgressForwarder(
    private val mediaEditProject: MediaEditProject
) : Function1<PlayProgress, Unit> {
    override fun invoke(p1: PlayProgress) {
        mediaEditProject.owner.i(p1)
    }
}
