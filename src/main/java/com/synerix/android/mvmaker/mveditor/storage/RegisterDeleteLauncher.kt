/*
 * Registers a launcher under the key "delete_media" that starts an IntentSender and sends the
 * result to AcknowledgeCallback. Because it is registered on the registry directly rather than
 * through a lifecycle, it stays registered until unregister is called.
 */
package com.synerix.android.mvmaker.mveditor.storage

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.synerix.android.mvmaker.mveditor.iap.ui.AcknowledgeCallback

fun registerDeleteLauncher(presenter: FolderPickerPresenter): ActivityResultLauncher<IntentSenderRequest> {
    return presenter.activity.activityResultRegistry.register(
        "delete_media",
        ActivityResultContracts.StartIntentSenderForResult(),
        AcknowledgeCallback(presenter, 8)
    )
}
