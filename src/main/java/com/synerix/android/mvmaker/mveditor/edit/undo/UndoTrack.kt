package com.synerix.android.mvmaker.mveditor.edit.undo

/** The tracks an undo snapshot flags (Video, Text, Sticker, PIP ...) under the controllers' name. */
typealias UndoTrack = UndoMediaType
