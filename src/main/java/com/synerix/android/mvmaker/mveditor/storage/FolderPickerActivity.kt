/*
 * Lets the user choose a destination folder and file name, to move or save the file named in the
 * intent extras. onCreate exits early when external storage is not mounted, or when the action or
 * the path extra is missing. It then binds the layout, sets the titles for the action, and hands
 * the list, create-folder and confirm actions to FolderPickerPresenter. The file name is split
 * into a base name shown for editing and an extension kept in lastLocation. While resumed, the
 * activity is EditCaptionDialog's listener, and onProgress moves the rename bar and the folder
 * list.
 */
package com.synerix.android.mvmaker.mveditor.storage

import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import app.callback2.EditCaptionDialog
import app.callback2.ProgressListener
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.mvmaker.base.BaseActivity
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.TimelineClickHandler
import com.vidma.editor.R
import app.databinding.EditorPanelBinding3
import app.reflect.ViewExtensions
import app.ui.listener.GlobalLayoutDispatcher
import logging.LogConfig
import app.ui.InputWatcher

class FolderPickerActivity : BaseActivity(), ProgressListener {

    companion object{
        const val FOLDER_PICKER_FLAG = 0
    }

    /**
     * This is set only after the early-exit checks, so viewModel, which reads it, must not be
     * accessed before setContentView.
     */
    lateinit var binding: EditorPanelBinding3
    var editCaptionDialog: EditCaptionDialog? = null
    val viewModel by lazy { FolderPickerPresenter(this, binding) }
    /**
     * This offset is subtracted from positive progress values and is updated only by non-positive
     * ones.
     */
    var keyboardHeight = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The back callback is registered before any early finish.
        onBackPressedDispatcher.addCallback(onBackPressedCallback)
        val sdCardStatus = Environment.getExternalStorageState()
        // Read-only media is accepted; any other storage state closes the screen.
        if (Environment.MEDIA_MOUNTED != sdCardStatus && Environment.MEDIA_MOUNTED_READ_ONLY != sdCardStatus) {
            finish()
            return
        }
        val folderAction = intent?.getStringExtra("folder_action")
        // Both an action and a file path are required
        val filePath = intent?.getStringExtra("file_path")
        if (folderAction.isNullOrBlank() || filePath.isNullOrBlank()) {
            finish()
            return
        }
        editCaptionDialog = EditCaptionDialog(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_folder_picker)
        binding.toolbar.setNavigationOnClickListener(TimelineClickHandler(this, 13))

        // Only the exact value "move" gets the move titles and warning; any other action is
        // treated as save-as.
        if (folderAction == "move") {
            binding.titleText.text = getString(R.string.vidma_file_move)
            binding.toolbar.title = getString(R.string.vidma_file_move_to)
            val scope = kotlinx.coroutines.f0_2.i(this)
            // The warning dialog is deferred until the lifecycle reaches STARTED.
            scope.launchWhenStarted { showMoveWarningDialogCoroutine() }
        } else {
            binding.titleText.text = getString(R.string.vidma_save)
            binding.toolbar.title = getString(R.string.vidma_file_save_as)
        }

        // This first access builds the presenter, now that binding is set.
        val controller = viewModel
        controller.binding.recyclerView.adapter = controller.adapter
        controller.binding.linearContainer.viewTreeObserver
            .addOnGlobalLayoutListener(GlobalLayoutDispatcher(controller, 11))
        ViewExtensions.setOnClickAction(controller.binding.imageView, { showCreateFolderDialog(controller, it) })
        ViewExtensions.setOnClickAction(controller.binding.titleText, CopyFileClickAction(controller))
        controller.tempLocation = ""
        val path = controller.activity.intent?.getStringExtra("file_path")
        if (path != null && !path.isBlank()) {
            // For example, "/sdcard/Movies/clip.final.mp4" gives the name "clip.final.mp4"; the
            // last dot sets lastLocation to ".mp4" and shows "clip.final". Without a dot, the
            // whole name is shown and lastLocation is left as it was.
            val slashIndex = path.lastIndexOf('/')
            if (slashIndex != -1) {
                var name = path.substring(slashIndex + 1, path.length)
                val parentPath = path.substring(0, slashIndex)
                val dotIndex = name.lastIndexOf('.')
                if (dotIndex != -1) {
                    controller.lastLocation = name.substring(dotIndex, name.length)
                    name = name.substring(0, dotIndex)
                }
                controller.binding.editText.setText(name)
                // This puts the cursor at the end of the shown name.
                controller.binding.editText.setSelection(name.length)
            }
        }
        if (LogConfig.isLoggable(2)) {
            val message = "filePath: $path, fileExtension: ${controller.lastLocation}"
            Log.v("FolderPicker", message)
            if (LogConfig.logHelperEnabled) {
                LogHelper.verbose("FolderPicker", message)
            }
        }
        controller.binding.editText.addTextChangedListener(InputWatcher(controller, 5))
        val currentLocation = controller.currentLocation
        // The presenter fills its views for its current location once the name field is ready.
        controller.updateViews(currentLocation)
    }

    override fun onDestroy() {
        // The listener is detached before dismissing, so the dialog no longer calls back into a
        // destroyed activity.
        editCaptionDialog?.let {
            it.listener = null
            it.dismiss()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, this keeps onProgress calls limited to the resumed state.
        editCaptionDialog?.listener = null
    }

    override fun onResume() {
        super.onResume()
        editCaptionDialog?.listener = this
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            editCaptionDialog?.adjustPosition()
        }
    }

    override fun onProgress(progress: Int) {
        // For example, with keyboardHeight 0, a bar height of 120 and progress 800, the bar's
        // bottom margin becomes 800 and the list's becomes 920, which keeps the list above the
        // bar.
        if (progress > 0) {
            binding.linearContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = progress - keyboardHeight
            }
            // Keep the folder list above the rename bar
            binding.recyclerView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = (progress - keyboardHeight) + binding.linearContainer.height
            }
        } else {
            // Non-positive values become the new offset, and both views drop back to the bottom.
            keyboardHeight = progress
            val renameParams = binding.linearContainer.layoutParams as? ViewGroup.MarginLayoutParams
            // The margin is reset only when it is not already zero, which avoids a needless layout
            // pass.
            if (renameParams != null && renameParams.bottomMargin != 0) {
                binding.linearContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = 0
                }
            }
            // Before the bar is laid out its height is 0, so the list margin is left alone.
            if (binding.linearContainer.height > 0) {
                // Keep the folder list above the rename bar
                binding.recyclerView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = binding.linearContainer.height
                }
            }
        }
    }

    /**
     * The property initializer creates this callback with the activity at construction, so it
     * already exists when onCreate registers it.
     */
    val onBackPressedCallback = androidx.activity.ScreenBackCallback(this, 22)

}
