package com.synerix.android.media.editorbase.meishe

/** The project open in the editor, under the name the video effect panel uses (EditProjectHolder). */
typealias MediaProjectHolder = EditProjectHolder
