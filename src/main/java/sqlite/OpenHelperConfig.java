package sqlite;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Collects the database file name and open callback for the SQLite open-helper factory;
 * build() gives the androidx.sqlite configuration.
 */
public final class OpenHelperConfig {
    public final Context context;
    public String name;
    public SupportSQLiteOpenHelper.Callback callback;

    public OpenHelperConfig(Context context) {
        this.context = context;
    }

    public SupportSQLiteOpenHelper.Configuration build() {
        if (callback == null) {
            throw new IllegalArgumentException("Must set a callback to create the configuration.");
        }
        return new SupportSQLiteOpenHelper.Configuration(context, name, callback, false, false);
    }
}
