/*
 * Registers an AudioPickerContract under the key "extract_audio" with the host activity's result
 * registry and returns the launcher. Results go to CallbackDispatcher(fragment, 17).
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment

import app.callback.CallbackDispatcher
import contract.AudioPickerContract
import kotlin.jvm.internal.Lambda

class ExtractAudioLauncher(private val fragment: MusicCategoryFragment) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        val registry = fragment.requireActivity().activityResultRegistry
        return registry.register("extract_audio", AudioPickerContract(), CallbackDispatcher(fragment, 17))
    }
}
