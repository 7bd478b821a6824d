/*
 * A callback that starts recognition when passed true and the fragment is not premium; otherwise
 * nothing happens.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

internal class AutoTextStartObserver(
    private val fragment: AutoTextFragment
) : (Boolean) -> Unit {
    override fun invoke(startTranslation: Boolean) {
        if (startTranslation) {
            if (!fragment.isPremium) {
                fragment.startRecognition()
            }
        }
    }
}
