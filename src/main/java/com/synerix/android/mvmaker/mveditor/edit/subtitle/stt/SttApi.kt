package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

import com.google.firebase.storage.FirebaseStorage

/** The speech-to-text service's shared pieces: the storage the clips' audio is uploaded to. */
object SttApi {
    val storage: FirebaseStorage
        get() = FirebaseStorage.getInstance()
}
