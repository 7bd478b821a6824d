@file:JvmName("ElementUtilExtKt")

package elements

import app.editor.persist.ClipStore
import com.synerix.android.media.editorbase.base.MediaInfo

/** Notes that [clip]'s settings changed (ClipStore keeps the changed clips for the project's save). */
fun recordClipChange(clip: MediaInfo) = ClipStore.recordClipChange(clip)
