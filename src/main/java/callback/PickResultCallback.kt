package callback

import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.edit.stick.StickerAddPicFragment
import kotlinx.coroutines.launch

/**
 * What a picker screen gave back to a fragment. Kind 19: the sticker panel's photo pick (a
 * MediaInfo, or null when nothing was picked) becomes a sticker: a GIF is converted
 * (handleSelectedMedia), a picture is added as it is (addPhotoSticker); the panel's listener gets
 * the result.
 */
class PickResultCallback(private val fragment: Fragment, private val kind: Int) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (kind) {
            19 -> {
                val media = result as? MediaInfo ?: return
                val panel = fragment as StickerAddPicFragment
                val context = panel.context ?: return
                panel.lifecycleScope.launch {
                    if (media.isGif) {
                        panel.stickerViewModel.handleSelectedMedia(context, media, panel.downloadTask)
                    } else {
                        panel.stickerViewModel.addPhotoSticker(context, media, panel.downloadTask)
                    }
                }
            }
        }
    }
}
