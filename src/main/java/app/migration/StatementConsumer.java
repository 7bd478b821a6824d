package app.migration;

import androidx.sqlite.db.framework.c_2;

/**
 * Callback that runs its work against the given database handle.
 */
public interface StatementConsumer {
    void accept(c_2 database);
}
