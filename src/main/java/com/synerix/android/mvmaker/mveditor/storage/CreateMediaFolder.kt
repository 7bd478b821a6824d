/*
 * Creates a folder at the given path and reports the outcome to the FolderPickerPresenter on the
 * main thread: it adds the new folder, or it shows a duplicate or failure toast. The class wraps
 * the function as a suspend block that a coroutine can launch.
 */
package com.synerix.android.mvmaker.mveditor.storage

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun createMediaFolder(
    newFolderPath: String,
    presenter: FolderPickerPresenter,
    folderName: String
) {
    try {
        val newFolder = File(newFolderPath)
        var wasCreated = false
        if (!newFolder.exists()) {
            // mkdirs also creates any missing parent folders. It returns false if any level can't
            // be made, which leads to the failure toast.
            wasCreated = newFolder.mkdirs()
            if (wasCreated) {

               withContext(Dispatchers.Main.immediate){
                   presenter.addFolderCoroutine(newFolder, folderName)
               }


            } else {
               withContext(Dispatchers.Main.immediate){
                   presenter.fileOperationFailToastCoroutine()
               }
            }
        } else {
            withContext(Dispatchers.Main.immediate){
                presenter.duplicateFolderToastCoroutine()
            }
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main.immediate){
            showFileOperationFailToast(presenter)
        }
    }
}

/**
 * The coroutine the create-folder dialog starts (createMediaFolder); the last argument is the
 * compiled lambda's completion, unused.
 */
class CreateMediaFolder(
    private val newFolderPath: String,
    private val presenter: FolderPickerPresenter,
    private val folderName: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend kotlinx.coroutines.CoroutineScope.() -> Unit {
    /**
     * The receiver scope is unused, so the file work runs on the dispatcher of the scope that
     * launched this block.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = createMediaFolder(newFolderPath, presenter, folderName)
}
