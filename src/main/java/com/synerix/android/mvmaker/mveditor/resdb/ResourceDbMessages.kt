/*
 * Works like MusicDetailDbMessages: each message is a fixed text behind a function object, and
 * invoke and toString both return it. The private constructor leaves the companion's instances as
 * the only ones. Most queries have a pair, one for an SQLiteException and one for any other
 * exception. Some texts belong to queries that the other message class also covers, so look a
 * message up by its text, not by its field name.
 */
package com.synerix.android.mvmaker.mveditor.resdb

/**
 * Log lines for failed queries of the resource database (templates, filters, stickers, fonts,
 * stock media and music categories), built only when the error is logged.
 */
class ResourceDbMessages private constructor(private val text: String) : () -> String {

    /**
     * Hands back the stored text; no work is done when it is called.
     */
    override fun invoke(): String = text

    /**
     * Gives the same text, so printing the object shows the message.
     */
    override fun toString(): String = text

    companion object {
        @JvmField val CATEGORY_SQL_ERROR = ResourceDbMessages("loadStockCategoryList sqlite exception")
        @JvmField val CATEGORY_ERROR = ResourceDbMessages("loadStockCategoryList exception")
        @JvmField val DETAIL_SQL_ERROR = ResourceDbMessages("loadStockDetailList sqlite exception")
        @JvmField val DETAIL_ERROR = ResourceDbMessages("loadStockDetailList exception")
        /**
         * This text names no single loader, unlike every other message in this class.
         */
        @JvmField val SQL_ERROR = ResourceDbMessages("query resource db sqlite exception")
        /**
         * Its text is the same as MusicDetailDbMessages.loadMusicCategoriesError, although the
         * name suggests a generic error.
         */
        @JvmField val ERROR = ResourceDbMessages("loadMusicCategoryList exception")
        @JvmField val SQLITE_FAILURE = ResourceDbMessages("loadStickerCategoryList sqlite exception")
        @JvmField val QUERY_FAILURE = ResourceDbMessages("loadStickerCategoryList exception")
        @JvmField val categoryError = ResourceDbMessages("loadFontCategoryList sqlite exception")
        @JvmField val categoryUnexpectedError = ResourceDbMessages("loadFontCategoryList exception")
        @JvmField val categoryQuerySqlError = ResourceDbMessages("loadSoundCategoryList sqlite exception")
        @JvmField val categoryQueryError = ResourceDbMessages("loadSoundCategoryList exception")
        @JvmField val onlineFontError = ResourceDbMessages("loadOnlineFontList sqlite exception")
        @JvmField val onlineFontUnexpectedError = ResourceDbMessages("loadOnlineFontList exception")
        @JvmField val loadSticker2SqliteFail = ResourceDbMessages("loadStickerList sqlite exception")
        @JvmField val loadSticker2ResourceDbFail = ResourceDbMessages("loadStickerList exception")
        @JvmField val sqliteError = ResourceDbMessages("loadVfxCategoryList sqlite exception")
        @JvmField val unexpectedError = ResourceDbMessages("loadVfxCategoryList exception")
        @JvmField val sqliteErrorMessage = ResourceDbMessages("loadVfxList sqlite exception")
        @JvmField val errorMessage = ResourceDbMessages("loadVfxList exception")
        /**
         * This is the non-SQLite partner of MusicDetailDbMessages.loadFiltersSqlError; the two
         * texts of that pair sit in different classes.
         */
        @JvmField val loadFiltersError = ResourceDbMessages("loadFilterList exception")
        @JvmField val loadHiddenTemplateCollectionsSqlError =
            ResourceDbMessages("loadHiddenTemplateCollectionList sqlite exception")
        @JvmField val loadHiddenTemplateCollectionsError =
            ResourceDbMessages("loadHiddenTemplateCollectionList exception")
    }
}
