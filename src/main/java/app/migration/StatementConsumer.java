/*
 * Callback that receives an open SupportSQLiteDatabase and acts on it, returning nothing.
 */
package app.migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public interface StatementConsumer {
    void accept(SupportSQLiteDatabase database);
}
