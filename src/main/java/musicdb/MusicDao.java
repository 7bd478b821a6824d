package musicdb;

import com.synerix.android.mvmaker.mveditor.edit.music.db.MusicRecord;

import java.util.List;

/**
 * The app database's access to the AudioFavorite table: the songs and sounds the user marked or
 * used (one row per MusicRecord, keyed by its uuid).
 */
public interface MusicDao {

    /** Adds the row, replacing a row with the same uuid. */
    void insertFavorite(MusicRecord record);

    /** Removes the row with the record's uuid. */
    void deleteFavorite(MusicRecord record);

    /** Writes the record's timestamp to its row. */
    void updateFavorite(MusicRecord record);

    /** Every row, the most recent first. */
    List<MusicRecord> queryAll();
}
