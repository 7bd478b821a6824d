/*
 * Reacts to an edit-mode change by switching the bottom menu to that mode's item list. Each mode
 * owns one list on the adapter. If that list is still empty, a loader for it is launched on the
 * activity's lifecycleScope with Dispatchers.Default, and nothing is shown yet. Otherwise, the
 * list is shown only when adapter.menuHelper records a different mode, and menuHelper is then set,
 * so a repeated mode leaves the menu alone. A null mode and unlisted modes are ignored.
 */
package com.synerix.android.mvmaker.mveditor.edit.menu

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.Dispatchers

import app.timeline.EditMode

import util.ErrorReporter

class ModeSwitchLambda(private val adapter: BottomMenuAdapter) : Function1<EditMode?, Unit> {

    override fun invoke(mode: EditMode?) {
        val adapter = adapter
        when (mode) {
            EditMode.TextMode -> {
                // TextMode pairs mainItems with InitEditToolItems. The other branches pair their
                // lists and loaders the same way: hiddenItems, subItems, lineItems, spaceItems,
                // pendingItems and tempItems.
                val tempItems = adapter.mainItems
                if (tempItems.isEmpty()) {
                    // Every branch launches through ErrorReporter with code 2. menuHelper stays
                    // unchanged here, so once the list has been filled, a later call with the same
                    // mode will show it.
                    ErrorReporter.launch(
                        adapter.activity.lifecycleScope,
                        Dispatchers.Default,
                        menuLoad { InitEditToolItems(adapter) },
                        2
                    )
                    return
                }
                // Skips a redundant showItems: a second TextMode call after the list is already
                // shown does nothing.
                if (adapter.menuHelper != EditMode.TextMode) {
                    adapter.showItems(tempItems)
                    adapter.menuHelper = EditMode.TextMode
                }
            }

            EditMode.TextPendingMode -> {
                val tempItems = adapter.hiddenItems
                if (tempItems.isEmpty()) {
                    ErrorReporter.launch(
                        adapter.activity.lifecycleScope,
                        Dispatchers.Default,
                        menuLoad { LoadTextToolItems(adapter) },
                        2
                    )
                    return
                }
                if (adapter.menuHelper != EditMode.TextPendingMode) {
                    adapter.showItems(tempItems)
                    adapter.menuHelper = EditMode.TextPendingMode
                }
            }

            EditMode.PipMode -> {
                val tempItems = adapter.subItems
                if (tempItems.isEmpty()) {
                    ErrorReporter.launch(
                        adapter.activity.lifecycleScope,
                        Dispatchers.Default,
                        menuLoad { BuildEditMenuItems(adapter).build() },
                        2
                    )
                    return
                }
                if (adapter.menuHelper != EditMode.PipMode) {
                    adapter.showItems(tempItems)
                    adapter.menuHelper = EditMode.PipMode
                }
            }

            EditMode.VideoMode -> {
                val tempItems = adapter.lineItems
                if (tempItems.isEmpty()) {
                    ErrorReporter.launch(
                        adapter.activity.lifecycleScope,
                        Dispatchers.Default,
                        menuLoad { EditToolsLoader(adapter).load() },
                        2
                    )
                    return
                }
                if (adapter.menuHelper != EditMode.VideoMode) {
                    adapter.showItems(tempItems)
                    adapter.menuHelper = EditMode.VideoMode
                }
            }

            EditMode.AudioMode -> {
                val tempItems = adapter.spaceItems
                // replaceAudioList in this package fills spaceItems and shows it when the mode is
                // still AudioMode, setting menuHelper the same way as this branch.
                if (tempItems.isEmpty()) {
                    ErrorReporter.launch(
                        adapter.activity.lifecycleScope,
                        Dispatchers.Default,
                        menuLoad { VideoToolsMenuBuilder(adapter)() },
                        2
                    )
                    return
                }
                if (adapter.menuHelper != EditMode.AudioMode) {
                    adapter.showItems(tempItems)
                    adapter.menuHelper = EditMode.AudioMode
                }
            }

            // AudioPendingMode stays separate from AudioMode: it uses pendingItems and
            // AudioToolsMenuBuilder, while AudioMode uses spaceItems and VideoToolsMenuBuilder.
            EditMode.AudioPendingMode -> {
                val tempItems = adapter.pendingItems
                if (tempItems.isEmpty()) {
                    ErrorReporter.launch(
                        adapter.activity.lifecycleScope,
                        Dispatchers.Default,
                        menuLoad { AudioToolsMenuBuilder(adapter)() },
                        2
                    )
                    return
                }
                if (adapter.menuHelper != EditMode.AudioPendingMode) {
                    adapter.showItems(tempItems)
                    adapter.menuHelper = EditMode.AudioPendingMode
                }
            }

            // Idle uses tempItems, the same list that autoScrollSuspend and BadgeTapLambda read.
            EditMode.Idle -> {
                val tempItems = adapter.tempItems
                if (tempItems.isEmpty()) {
                    ErrorReporter.launch(
                        adapter.activity.lifecycleScope,
                        Dispatchers.Default,
                        menuLoad { LoadEditToolItems(adapter) },
                        2
                    )
                    return
                }
                if (adapter.menuHelper != EditMode.Idle) {
                    adapter.showItems(tempItems)
                    adapter.menuHelper = EditMode.Idle
                }
            }

            else -> {}
        }
    }

}
