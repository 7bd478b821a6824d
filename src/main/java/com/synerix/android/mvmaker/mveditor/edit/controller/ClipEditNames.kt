package com.synerix.android.mvmaker.mveditor.edit.controller

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import com.synerix.android.mvmaker.mveditor.edit.EditActivity

// The names the main-track controller (ClipEditController) calls, handed on to the members that do the job.

/** The edit screen's back dispatcher (ComponentActivity's field g). */
val EditActivity.g: OnBackPressedDispatcher
    get() = onBackPressedDispatcher

/** Registers [callback] (addCallback). */
fun OnBackPressedDispatcher.a(callback: OnBackPressedCallback) = addCallback(callback)

/**
 * lazy crop module of the main-track controller (its auxiliary controller), built from its
 * activity and binding. Nothing reads it yet, so it is never built.
 */
class AuxiliaryControllerFactory(private val controller: ClipEditController) :
    () -> com.synerix.android.mvmaker.mveditor.edit.controller.module.CropController {
    override fun invoke() =
        com.synerix.android.mvmaker.mveditor.edit.controller.module.CropController(controller.editActivity, controller.editBinding)
}

/** The clip editor's tool clicks: kind 0 mutes every clip, kind 1 opens the cover dialog. */
typealias ClipEditClickListener = EditToolClickListener

