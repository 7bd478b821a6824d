package statements;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The program's name for the SQLite statement a Room adapter binds its entity into
 * (androidx.sqlite.db.SupportSQLiteStatement); androidx.room.d_2 hands the real statement in.
 */
public interface BoundStatement extends SupportSQLiteStatement {
}
