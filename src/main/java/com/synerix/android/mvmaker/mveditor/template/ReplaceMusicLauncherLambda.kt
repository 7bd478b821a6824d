/*
 * Builds the music-replacement launcher on the host activity's result registry under the key
 * "replace_template_music" and routes results to an ActivityResultDispatcher. requireActivity
 * throws if the fragment is not attached.
 */
package com.synerix.android.mvmaker.mveditor.template

internal class ReplaceMusicLauncherLambda( private val fragment: TemplateEditFragment) : () -> androidx.activity.result.ActivityResultLauncher<android.content.Intent> {
    override fun invoke(): androidx.activity.result.ActivityResultLauncher<android.content.Intent> {
        val registry = fragment.requireActivity().activityResultRegistry
        val contract = d.d_2()
        return registry.register("replace_template_music", contract, ActivityResultDispatcher(fragment, 0))
    }
}
