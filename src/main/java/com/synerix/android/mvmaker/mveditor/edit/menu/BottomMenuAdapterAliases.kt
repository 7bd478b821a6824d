package com.synerix.android.mvmaker.mveditor.edit.menu

import android.content.Context
import android.os.Bundle
import app.timeline.EditMode
import kotlinx.coroutines.CoroutineScope

// The menu builders and controllers reach the adapter's state under these names.

/** The mode whose list is shown now (ModeSwitchLambda skips showing it again). */
var BottomMenuAdapter.menuHelper: EditMode?
    get() = currentMode
    set(value) {
        currentMode = value
    }

/** The same mode, as UpdateEditMenuItems and UpdateTextMenuItems set it. */
var BottomMenuAdapter.id: EditMode?
    get() = currentMode
    set(value) {
        currentMode = value
    }

/** The Idle (first level) list. */
val BottomMenuAdapter.traceEventSelectedItems: ArrayList<EditBottomBtnBean>
    get() = tempItems

/** The TextPendingMode list. */
val BottomMenuAdapter.traceEventHiddenItems: ArrayList<EditBottomBtnBean>
    get() = hiddenItems

fun BottomMenuAdapter.showItems(list: List<EditBottomBtnBean>) = setItems(list)

fun BottomMenuAdapter.updateItems(list: List<EditBottomBtnBean>) = setItems(list)

val BottomMenuAdapter.context: Context
    get() = activity

val BottomMenuAdapter.isResumed: Boolean
    get() = resumed

/** The saved instance state the activity was created with (null on a fresh start). */
val BottomMenuAdapter.savedState: Bundle?
    get() = source

/** How far the menu hint scrolls: 85% of the screen width. */
val BottomMenuAdapter.lazyItems: Lazy<Int>
    get() = lazyOf(DefaultSizeLambda.sizeProvider() as Int)

/** The spacer appended after the Idle buttons, so the hint scroll has room. */
fun BottomMenuAdapter.getSelectedItem(): EditBottomBtnBean = placeholderItemLazy.value

/** Wraps a menu builder step as the block ErrorReporter.launch runs. */
internal fun menuLoad(block: suspend CoroutineScope.() -> Unit): suspend CoroutineScope.() -> Unit = block
