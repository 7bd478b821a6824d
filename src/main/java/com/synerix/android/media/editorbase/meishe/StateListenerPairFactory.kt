/*
 * Builds a new StreamPlaybackCallback on each invocation, pairing a state forwarder and a progress
 * forwarder that both route into the same project.
 */
package com.synerix.android.media.editorbase.meishe

class StateListenerPairFactory(
    private val mediaEditProject: MediaEditProject
) : Function0<StreamPlaybackCallback> {
    override fun invoke(): StreamPlaybackCallback {
        val stateForwarder = StateFlagForwarder(mediaEditProject)
        val progressForwarder = ProgressForwarder(mediaEditProject)
        return StreamPlaybackCallback(
            stateForwarder,
            progressForwarder
        )
    }
}
