/*
 * Represents a bare text label as an audio entry. It always reports itself as local and
 * downloaded, with audio type 105. Every path, url and author is empty, and its duration is zero.
 * Only the label feeds the name, the id and equality.
 */
package com.synerix.android.mvmaker.mveditor.amplify

import app.reflect.ViewExtensions

class AudioLabel(val label: String) : ViewExtensions() {
    override fun isLocal(): Boolean {
        return true
    }

    override fun isDownloaded(): Boolean {
        return true
    }

    override fun audioType(): Int {
        return 105
    }

    override fun audioId(): String {
        // The id is the decimal string of the label's hash, so two labels with equal hashes share
        // an id.
        return "${label.hashCode()}"
    }

    override fun author(): String {
        return ""
    }

    override fun displayName(): String {
        return label
    }

    override fun coverUrl(): String {
        return ""
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AudioLabel

        if (label != other.label) return false

        return true
    }

    override fun downloadUrl(): String {
        return ""
    }

    override fun duration(): Long {
        return 0L
    }

    override fun localFilePath(): String {
        return ""
    }

    override fun playPath(): String {
        return ""
    }

    override fun waveUrl(): String {
        return ""
    }

    override fun hashCode(): Int {
        return label.hashCode()
    }
}
