/*
 * Uploads a local file to Firebase Storage under auto_text, named after the local file, and
 * suspends until the upload task finishes. On success it returns the text after the first slash of
 * the reference's path. On any failure other than coroutine cancellation it returns an empty
 * string.
 */
package com.synerix.android.mvmaker.mveditor.edit.subtitle.stt

import android.net.Uri
import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await
import java.io.File

object AutoTextUploader {

    private val storageRef: FirebaseStorage = FirebaseStorage.getInstance()

    suspend fun uploadFile(path: String): String {
        val storageRoot = storageRef.reference
        val file = File(path)
        val remoteName = "auto_text/${file.name}"

        val remoteRef = storageRoot.child(remoteName)

        val uriFile = Uri.fromFile(file)

        // Cleared by the failure listener when the upload does not succeed
        var success = true
        val uploadTask = remoteRef.putFile(uriFile)
        uploadTask.addOnFailureListener { success = false }
        try {
            uploadTask.await()
        } catch (e: Exception) {
            // Cancellation is rethrown so the calling coroutine stops instead of receiving an
            // empty result.
            if (e is CancellationException) throw e
            success = false
        }

        return if (success) {
            remoteRef.path.substringAfter("/")
        } else {
            ""
        }
    }
}
