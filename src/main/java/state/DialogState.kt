package state

import androidx.lifecycle.p0_2

/**
 * Whether one of the editor's bottom dialogs is showing: set true when its show animation starts
 * and false when it is dismissed (BaseBottomFragmentDialog). One value under the two names its
 * callers use (liveData from Kotlin, showing from Java).
 */
object DialogState {
    @JvmField
    val liveData: p0_2<Boolean> = p0_2(false)

    @JvmField
    val showing: p0_2<Boolean> = liveData
}
