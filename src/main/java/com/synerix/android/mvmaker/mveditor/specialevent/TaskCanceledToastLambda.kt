/*
 * A suspend block that shows a long toast with the canceled_task string; requireActivity throws if
 * the fragment is detached when the block runs.
 */
package com.synerix.android.mvmaker.mveditor.specialevent

import android.widget.Toast
import com.vidma.editor.R
import kotlinx.coroutines.CoroutineScope

class TaskCanceledToastLambda(private val fragment: MusicPreviewFragment) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(receiver: CoroutineScope) {
        Toast.makeText(fragment.requireActivity(), R.string.canceled_task, Toast.LENGTH_LONG).show()
    }
}
