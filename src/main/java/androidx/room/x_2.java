package androidx.room;

import android.content.Context;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * The program's short name for Room's RoomDatabase.Builder: the settings the program makes are
 * kept here under its short names and handed on to Room's own builder when b (build) is called.
 * A null name means an in-memory database.
 * d = callbacks, g = query executor, i = open helper factory, j = allow main-thread queries,
 * l_3 = require migrations (false means fall back to a destructive migration),
 * m = allow destructive migration on downgrade, a = addMigrations, b = build.
 */
public final class x_2<T extends RoomDatabase> {
    private final Context context;
    private final Class<T> klass;
    private final String name;
    private final List<Migration> migrations = new ArrayList<>();

    public final List<RoomDatabase.Callback> d = new ArrayList<>();
    public Executor g;
    public SupportSQLiteOpenHelper.Factory i;
    public boolean j;
    public boolean l_3 = true;
    public boolean m;

    public x_2(Context context, Class<T> klass, String name) {
        this.context = context;
        this.klass = klass;
        this.name = name;
    }

    public x_2<T> a(Migration... added) {
        for (Migration migration : added) {
            migrations.add(migration);
        }
        return this;
    }

    public T b() {
        RoomDatabase.Builder<T> builder = name == null
                ? Room.inMemoryDatabaseBuilder(context, klass)
                : Room.databaseBuilder(context, klass, name);
        if (j) {
            builder.allowMainThreadQueries();
        }
        if (i != null) {
            builder.openHelperFactory(i);
        }
        if (g != null) {
            builder.setQueryExecutor(g);
        }
        for (RoomDatabase.Callback callback : d) {
            builder.addCallback(callback);
        }
        builder.addMigrations(migrations.toArray(new Migration[0]));
        if (!l_3) {
            builder.fallbackToDestructiveMigration();
        } else if (m) {
            builder.fallbackToDestructiveMigrationOnDowngrade();
        }
        return builder.build();
    }
}
