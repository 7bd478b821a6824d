package s1;

import statements.BoundStatement;

/**
 * The program's short name for androidx.sqlite.db.SupportSQLiteStatement with its short binders:
 * j = bindString, p = bindLong, t = bindNull.
 */
public interface i_2 extends BoundStatement {
    default void j(int index, String value) {
        bindString(index, value);
    }

    default void p(int index, long value) {
        bindLong(index, value);
    }

    default void t(int index) {
        bindNull(index);
    }
}
