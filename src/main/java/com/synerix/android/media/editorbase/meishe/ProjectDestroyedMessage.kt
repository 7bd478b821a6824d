/*
 * Lazily formats a warning that embeds the project's toString text.
 */
package com.synerix.android.media.editorbase.meishe

class ProjectDestroyedMessage(
    private val project: MediaEditProject
): Function0<String>{
    override fun invoke() = "This project may has been destroyed!($project)"

}
