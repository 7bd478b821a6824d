/*
 * Handles a tap on the music preview's edit action. A VIP-only track opens the purchase screen for
 * a user without VIP. A downloaded track is handed back at once through returnMediaResult. Any
 * other track starts a fresh download in the fragment's view lifecycle scope.
 */
package com.synerix.android.mvmaker.mveditor.specialevent

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.synerix.android.mvmaker.base.AppSettings
import com.synerix.android.mvmaker.mveditor.iap.ui.IapCompatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AudioEditClickHandler(private val fragment: MusicPreviewFragment) : (View) -> Unit {
    override fun invoke(view: View)  {
        // With no preview item selected, the tap does nothing.
        val component = fragment.previewItem ?: return
        val audioComponent = component.audio
        if (audioComponent.isVip() && !AppSettings.isVip()) {
            val intent = Intent(fragment.activity, IapCompatActivity::class.java)
            intent.putExtra("prefer_music_pro", true)
            intent.putExtra("hide_switch_tab", true)
            intent.putExtra("entrance", "edit_editpage")
            intent.putExtra("type", "music")
            fragment.startActivity(intent)
            return
        }
        if (audioComponent.isDownloaded()) {
            fragment.returnMediaResult()
        } else {
            // An earlier download that is still active is cancelled before downloadJob is
            // overwritten, so it isn't left running without a reference.
            fragment.downloadJob?.takeIf {
                it.isActive
            }?.cancel(java.util.concurrent.CancellationException("cancel download task before launcher"))

            // The job runs on the IO dispatcher in the view lifecycle scope, so it is cancelled
            // when the fragment's view is destroyed.
            fragment.downloadJob = fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                fragment.downloadAudio()
            }
        }
    }
}
