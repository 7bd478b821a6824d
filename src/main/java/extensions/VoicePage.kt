@file:JvmName("VoicePage")
package extensions

import androidx.fragment.app.Fragment

/** Whether the voice recording page is open; the page clears it when it closes. */
@Volatile
var isVoicePageVisible: Boolean = false
    private set

/** The voice recording page tells whether it is showing. */
fun Fragment.setVoicePageVisible(visible: Boolean) {
    isVoicePageVisible = visible
}
