/*
 * Coroutine body that hands one fixed menu item to the view model's performMenuAction. The scope
 * argument is not used.
 */
package com.synerix.android.mvmaker.mveditor.edit

import com.synerix.android.mvmaker.mveditor.edit.menu.EditMenuItem
import kotlinx.coroutines.CoroutineScope

class EmitMenuActionCoroutine(
    private val viewModel: EditViewModel,
    private val action: EditMenuItem
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.performMenuAction(action)
    }
}
