package app.sticker2

import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.EntityInsertionAdapter
import callbacks.HandlerCallback
import com.synerix.android.mvmaker.mveditor.edit.music.db.TokenStore
import com.synerix.android.mvmaker.mveditor.ui.video.compress.CompressParams
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.iid.FirebaseInstanceId
import emoji.EmojiMetadata
import emoji.TrieNode
import flatbuffer.MetadataList
import instanceid.TokenEntry
import instanceid.TokenResult
import kotlin.jvm.internal.j_2
import processinfo.ProcessDetails
import roomutil.QueryRunner

/**
 * The four untyped slots mean different things depending on which constructor filled them. Each
 * method casts them to the types it needs, so calling a method on an instance built for another
 * use throws ClassCastException.
 */
class StickerRepository() : SuccessContinuation<Any?, Any?> {

    var source: Any? = null
    var target: Any? = null
    var extra: Any? = null
    var holder: Any? = null

    /**
     * Only 4 fills any slot; every other value leaves all four null.
     */
    constructor(i: Int) : this() {
        if (i == 4) {
            source = Any()
            target = Handler(Looper.getMainLooper(), HandlerCallback(this, 1))
        }
    }

    constructor(source: Any?, target: Any?, holder: Any?, extra: Any?) : this() {
        this.source = source
        this.target = target
        this.holder = holder
        this.extra = extra
    }

    /**
     * The char buffer holds two chars per metadata entry, which is room for any code point as a
     * surrogate pair. For example, 10 entries give 20 chars.
     */
    constructor(typeface: Typeface, metadataList: MetadataList) : this() {
        extra = typeface
        source = metadataList
        holder = TrieNode(1024)
        // A zero field offset means field 6 is absent, so the count is 0. Otherwise the stored
        // relative offset is followed to the vector, whose first int is the element count.
        val nameLength = (source as MetadataList).fieldOffset(6)
        val namesLength = if (nameLength != 0) {
            val namesArrayOffset = nameLength + (source as MetadataList).position
            val namesArrayIndex = (source as MetadataList).buffer.getInt(namesArrayOffset) + namesArrayOffset
            (source as MetadataList).buffer.getInt(namesArrayIndex)
        } else 0
        target = CharArray(namesLength * 2)

        // Same count read again to bound the loop.
        val namesLength2 = (source as MetadataList).fieldOffset(6)
        val namesLength3 = if (namesLength2 != 0) {
            val namesArrayLength = namesLength2 + (source as MetadataList).position
            val namesArrayIndex = (source as MetadataList).buffer.getInt(namesArrayLength) + namesArrayLength
            (source as MetadataList).buffer.getInt(namesArrayIndex)
        } else 0

        for (namesIterator in 0 until namesLength3) {
            val tableMetadataFn1 = EmojiMetadata(this, namesIterator)
            val codepoint = tableMetadataFn1.metadataItem()
            // If field 4 is absent, code point 0 is written.
            val offset = codepoint.fieldOffset(4)
            val codepoint2Index = if (offset != 0) {
                codepoint.buffer.getInt(offset + codepoint.position)
            } else {
                0
            }
            // Each entry starts at index i * 2. A BMP character fills only the first of its two
            // slots.
            Character.toChars(codepoint2Index, (target as CharArray), namesIterator * 2)

            // The end index passed to put is length - 1, so a zero length would give -1.
            com.bumptech.glide.d_2.f(tableMetadataFn1.codepointsLength() > 0, "invalid metadata codepoint length")

            (holder as TrieNode).put(tableMetadataFn1, 0, tableMetadataFn1.codepointsLength() - 1)
        }
    }

    /**
     * Every missing property is collected so the exception names all of them at once. For example,
     * with source and target null the message ends with " processName pid".
     */
    fun buildProcessDetails(): ProcessDetails {
        var string: String = if ((source as String?) == null) {
            " processName"
        } else {
            ""
        }

        if ((target as Int?) == null) {
            string = "$string pid"
        }
        if ((holder as Int?) == null) {
            string = "$string importance"
        }
        if ((extra as Boolean?) == null) {
            string = "$string defaultProcess"
        }

        if (string.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$string")
        }
        return ProcessDetails(source as String?, target as Int?, holder as Int?, extra as Boolean?)
    }

    /**
     * No null check here; all four values may be null.
     */
    fun buildCompressParams(): CompressParams {
        return CompressParams(
            source as Int?, target as Int?, holder as Int?, extra as Int?
        )
    }

    /**
     * Returns the first matching row, or null when none matches.
     */
    fun findByMd5(s: String): CustomSticker? {
        var _statement: RoomSQLiteQuery =
            RoomSQLiteQuery.acquire("SELECT * FROM CustomSticker WHERE md5 = ?", 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, s);
        (source as RoomDatabase).assertNotSuspendingTransaction()
        // The cursor and the statement are both released in finally, including when a read throws.
        var _cursor: Cursor = QueryRunner.query(source as RoomDatabase, _statement)
        try {
            var _cursorIndexOfUuid: Int = j_2.l(_cursor, "uuid")
            var _cursorIndexOfTemplateUuid: Int = j_2.l(_cursor, "template_uuid")
            var _cursorIndexOfImagePath: Int = j_2.l(_cursor, "image_path")
            var _cursorIndexOfOriginImagePath: Int = j_2.l(_cursor, "origin_image_path")
            var _cursorIndexOfTargetImagePath: Int = j_2.l(_cursor, "target_image_path")
            var _cursorIndexOfWidth: Int = j_2.l(_cursor, "template_width")
            var _cursorIndexOfHeight: Int = j_2.l(_cursor, "template_height")
            var _cursorIndexOfMd5: Int = j_2.l(_cursor, "md5")
            var _cursorIndexOfType: Int = j_2.l(_cursor, "type")
            var _cursorIndexOfMediaId: Int = j_2.l(_cursor, "media_id")
            var _cursorIndexOfUpdateTime: Int = j_2.l(_cursor, "update_time")
            var _cursorIndexOfVip: Int = j_2.l(_cursor, "is_vip_resource")
            var _cursorIndexOfOrder: Int = j_2.l(_cursor, "order")

            var _result: CustomSticker? = null
            if (_cursor.moveToFirst()) {
                val _tmpUuid: String
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid)

                val _tmpTemplateUuid: String?
                if (_cursor.isNull(_cursorIndexOfTemplateUuid)) {
                    _tmpTemplateUuid = null
                } else {
                    _tmpTemplateUuid = _cursor.getString(_cursorIndexOfTemplateUuid)
                }
                val _tmpImagePath: String?
                if (_cursor.isNull(_cursorIndexOfImagePath)) {
                    _tmpImagePath = null
                } else {
                    _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath)
                }
                val _tmpOriginImagePath: String?
                if (_cursor.isNull(_cursorIndexOfOriginImagePath)) {
                    _tmpOriginImagePath = null
                } else {
                    _tmpOriginImagePath = _cursor.getString(_cursorIndexOfOriginImagePath)
                }
                val _tmpTargetImagePath: String?
                if (_cursor.isNull(_cursorIndexOfTargetImagePath)) {
                    _tmpTargetImagePath = null
                } else {
                    _tmpTargetImagePath = _cursor.getString(_cursorIndexOfTargetImagePath)
                }
                val _tmpTemplateWidth: Int
                _tmpTemplateWidth = _cursor.getInt(_cursorIndexOfWidth)

                val _tmpTemplateHeight: Int
                _tmpTemplateHeight = _cursor.getInt(_cursorIndexOfHeight)

                val _tmpMd5: String?
                if (_cursor.isNull(_cursorIndexOfMd5)) {
                    _tmpMd5 = null
                } else {
                    _tmpMd5 = _cursor.getString(_cursorIndexOfMd5)
                }
                val _tmpType: String
                _tmpType = _cursor.getString(_cursorIndexOfType)

                val _tmpMediaId: String
                _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId)

                val _tmpUpdateTime: Long
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime)

                val _tmpIsVipResource: Boolean
                val _tmp: Int
                _tmp = _cursor.getInt(_cursorIndexOfVip)
                // Stored as an integer, so any nonzero value counts as true.
                _tmpIsVipResource = _tmp != 0

                val _tmpOrder: Int
                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder)

                _result = CustomSticker(_tmpUuid,_tmpTemplateUuid,_tmpImagePath,_tmpOriginImagePath,_tmpTargetImagePath,_tmpTemplateWidth,_tmpTemplateHeight,_tmpMd5,_tmpType,_tmpMediaId,_tmpUpdateTime,_tmpIsVipResource,_tmpOrder)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }


    fun insertStickers(vararg b_s: CustomSticker) {
        (source as RoomDatabase).assertNotSuspendingTransaction()
        (source as RoomDatabase).beginTransaction()
        // setTransactionSuccessful runs only when insert returns; endTransaction runs on every path.
        try {
            (target as EntityInsertionAdapter<CustomSticker>).insert(b_s)
            (source as RoomDatabase).setTransactionSuccessful()
        } finally {
            (source as RoomDatabase).endTransaction()
        }
    }

    /**
     * Saves the token under a key built from the app prefix, idKey and appId, then returns it
     * wrapped in a TokenResult.
     */
    override fun then(o: Any?): Task<Any?> {
        var taskFn = source as FirebaseInstanceId

        val idKey = target as String
        val appId = holder as String
        val token = o as String

        val j_k = FirebaseInstanceId.j

        var firRemoteConfig = taskFn.b

        firRemoteConfig.ensureActive()

        // The default app uses an empty prefix in the preference key.
        val taskFn3 = if ("[DEFAULT]" == firRemoteConfig.name) {
            ""
        } else {
            firRemoteConfig.persistenceKey()
        }

        val tokenFn = taskFn.c.appVersion()

        // Held on j_k so concurrent writers do not interleave their edits; commit writes
        // synchronously before the lock is released.
        synchronized(j_k) {
            val string = TokenEntry.encode(System.currentTimeMillis(), token, tokenFn)
            // When encoding gives null nothing is stored, but the token is still returned.
            if (string != null) {
                val sharedPreferences = j_k.preferences as SharedPreferences
                val edit = sharedPreferences.edit()

                edit.putString(
                    TokenStore.createKey(taskFn3, idKey, appId),
                    string
                )
                edit.commit()
            }
        }

        return Tasks.forResult<Any?>(
            TokenResult(
                token
            )
        )
    }

    /** The sticker whose image has this md5 (the md5 of its source address), or null. */
    fun findByUrlMd5(urlMd5: String): CustomSticker? = findByMd5(urlMd5)

    fun insert(vararg stickers: CustomSticker) = insertStickers(*stickers)

    companion object {
        @JvmField
        var instance: StickerRepository? = null
    }
}
