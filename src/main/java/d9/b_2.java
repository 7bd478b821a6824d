package d9;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.exoplayer2.database.DatabaseProvider;

/** The database ExoPlayer keeps its cache index in (a DatabaseProvider over a named SQLite file). */
public final class b_2 extends SQLiteOpenHelper implements DatabaseProvider {

    public b_2(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context.getApplicationContext(), name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // ExoPlayer creates its own tables on first use.
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Versions are handled by ExoPlayer's VersionTable.
    }
}
