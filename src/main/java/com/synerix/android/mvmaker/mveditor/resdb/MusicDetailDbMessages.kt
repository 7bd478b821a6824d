/*
 * Wraps each log text in a function object, so a logger that takes a lambda calls invoke only when
 * it writes the error, and toString gives the same text wherever a string is expected. Most
 * queries have two messages, one for an SQLiteException and one for any other exception. The
 * companion holds every instance, since the constructor is private. PlatformInstalled pairs a
 * package name with a check that runs afresh on each call.
 */
package com.synerix.android.mvmaker.mveditor.resdb

import com.bumptech.glide.c_2

/**
 * Log lines for failed queries of the resource database (music, sounds, captions, filters,
 * emoji), built only when the error is logged; and the checks behind the social media links a
 * resource may carry (a link is kept only for a platform whose app is on the device).
 */
class MusicDetailDbMessages private constructor(private val text: String) : () -> String {

    /**
     * Returns the text fixed at construction; there are no arguments to format.
     */
    override fun invoke(): String = text

    /**
     * Concatenating or printing the object shows the message instead of an object identity.
     */
    override fun toString(): String = text

    /** Whether the app of one platform is installed. */
    class PlatformInstalled(private val packageName: String) : () -> Boolean {
        /**
         * Nothing is cached, so each call asks again with this instance's package name.
         */
        override fun invoke(): Boolean = c_2.m0(coil.request.p_2.c(), packageName)
    }

    /**
     * The instances are created once, when the companion is first used.
     */
    companion object {
        @JvmField val loadMusicDetailsSqlError = MusicDetailDbMessages("loadMusicDetailList sqlite exception")
        @JvmField val loadMusicDetailsError = MusicDetailDbMessages("loadMusicDetailList exception")
        @JvmField val loadMusicCategoriesSqlError = MusicDetailDbMessages("loadMusicCategoryList sqlite exception")
        @JvmField val loadMusicCategoriesError = MusicDetailDbMessages("loadMusicCategoryList exception")
        @JvmField val loadCaptionAnimationsSqlError = MusicDetailDbMessages("loadCaptionAnimationList sqlite exception")
        @JvmField val loadCaptionAnimationsError = MusicDetailDbMessages("loadCaptionAnimationList exception")
        @JvmField val loadFiltersSqlError = MusicDetailDbMessages("loadFilterList sqlite exception")
        /**
         * The field names don't follow the texts: SQL_ERROR here is the loadMusicList text, while
         * ResourceDbMessages.SQL_ERROR is the generic query text, so pick a message by its text.
         */
        @JvmField val SQL_ERROR = MusicDetailDbMessages("loadMusicList sqlite exception")
        @JvmField val ERROR = MusicDetailDbMessages("loadMusicList exception")
        @JvmField val SQLITE_ERROR = MusicDetailDbMessages("loadCompoundCaptionList sqlite exception")
        @JvmField val QUERY_ERROR = MusicDetailDbMessages("loadCompoundCaptionList exception")
        @JvmField val sqliteErrorMessage = MusicDetailDbMessages("loadCompoundCategoryList sqlite exception")
        @JvmField val queryErrorMessage = MusicDetailDbMessages("loadCompoundCategoryList exception")
        @JvmField val sqliteError = MusicDetailDbMessages("loadFilterCategoryList sqlite exception")
        @JvmField val queryError = MusicDetailDbMessages("loadFilterCategoryList exception")
        @JvmField val sqliteFailure = MusicDetailDbMessages("loadEmojiList sqlite exception")
        @JvmField val queryFailure = MusicDetailDbMessages("loadEmojiList exception")
        @JvmField val soundQuerySqlError = MusicDetailDbMessages("loadSoundList sqlite exception")
        @JvmField val soundQueryError = MusicDetailDbMessages("loadSoundList exception")
        /**
         * These two concern the resource database's directory rather than a query.
         */
        @JvmField val deleteResDbDirFailed = MusicDetailDbMessages("delete old resource db dir failed")
        @JvmField val createResDbDirFailed = MusicDetailDbMessages("create resource db dir exception")

        /**
         * Each platform is one fixed package name; another platform needs another instance here.
         */
        @JvmField val youtubeAllowedProvider = PlatformInstalled("com.google.android.youtube")
        @JvmField val instagramAllowedProvider = PlatformInstalled("com.instagram.android")
        @JvmField val tiktokAllowedProvider = PlatformInstalled("com.zhiliaoapp.musically")
    }
}
