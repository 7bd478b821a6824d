/*
 * Replaces spaceItems' contents in place with list. It shows them only if the mode is AudioMode,
 * setting menuHelper so ModeSwitchLambda won't show them again.
 */
package com.synerix.android.mvmaker.mveditor.edit.menu

import app.timeline.EditMode

suspend fun replaceAudioList(adapter: BottomMenuAdapter, list: List<EditBottomBtnBean>) {
    adapter.spaceItems.clear()
    adapter.spaceItems.addAll(list)
    val currentHelperMenu = adapter.viewModel.modeState.value
    if (currentHelperMenu == EditMode.AudioMode) {
        adapter.showItems(adapter.spaceItems)
        adapter.menuHelper = EditMode.AudioMode
    }
}
