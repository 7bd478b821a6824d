package com.synerix.android.mvmaker.mveditor.edit.music

import app.util.CommonUtils
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent
import converter.ToAmplifyItem

/** An extracted audio as a local list row, as the history loader calls it (ToAmplifyItem). */
fun CommonUtils.toAmplifyItem(info: MediaInfo): AudioItemComponent = ToAmplifyItem.fromMediaInfo(info)
