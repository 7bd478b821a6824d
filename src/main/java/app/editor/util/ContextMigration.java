package app.editor.util;

import android.content.Context;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.impl.RescheduleMigration;
import androidx.work.impl.WorkMigration9To10;

/**
 * The work database's migrations that need the application context (MediaEditUtils builds the
 * WorkManager database with them): with two versions it is the reschedule step between them
 * (2 to 3, 5 to 6, 10 to 11), which marks the stored work for rescheduling; with the context alone
 * it is the step from 9 to 10, which moves the old shared preferences into the database. Both are
 * WorkManager's own steps, handed on to.
 */
public final class ContextMigration extends Migration {
    private final Migration delegate;

    public ContextMigration(Context context, int startVersion, int endVersion) {
        super(startVersion, endVersion);
        this.delegate = new RescheduleMigration(context, startVersion, endVersion);
    }

    public ContextMigration(Context context) {
        super(9, 10);
        this.delegate = new WorkMigration9To10(context);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        delegate.migrate(database);
    }
}
