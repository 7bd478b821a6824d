package com.synerix.android.mvmaker.mveditor.edit.controller

import listener.ClipListenerItem

/**
 * A controller's hook into the editor's timeline: run after the video clips changed, and told once
 * the other tracks were rebuilt from the project (RestoreTracksAction).
 */
interface ControllerAction : ClipListenerItem {
    fun onTracksRestored()
}
