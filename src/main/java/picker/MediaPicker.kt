package picker

import android.content.Context
import android.content.Intent
import com.synerix.android.media.editorbase.base.MediaInfo

/**
 * Reads what a media selection screen handed back: the album screens put the picked media, as a
 * list, under the "data" extra of their result Intent (see LoadAndReturnMedia).
 */
object MediaPicker {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun parseResult(context: Context, data: Intent?): List<MediaInfo> {
        val picked = data?.extras?.get("data") as? Collection<*> ?: return emptyList()
        return picked.filterIsInstance<MediaInfo>()
    }
}
