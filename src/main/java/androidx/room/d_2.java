package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;

import statements.BoundStatement;

/**
 * The program's short name for androidx.room.EntityDeletionOrUpdateAdapter (the base of its
 * delete/update adapters): c() = createQuery, e(statement, entity) = bind, f(entity) = handle,
 * h(entities) = handleMultiple. new d_2(database, 0): the second argument is not used. The real statement is
 * handed to e as the program's statement type (statements.BoundStatement, or s1.i_2 with the
 * short binders); a subclass overrides the e of the type it binds through.
 */
public abstract class d_2 extends EntityDeletionOrUpdateAdapter<Object> {
    public d_2(RoomDatabase database, int unused) {
        super(database);
    }

    public abstract String c();

    /** bind, for a subclass that binds through statements.BoundStatement. */
    public void e(BoundStatement statement, Object entity) {
        if (statement instanceof s1.i_2) {
            e((s1.i_2) statement, entity);
        }
    }

    /** bind, for a subclass that binds through s1.i_2. */
    public void e(s1.i_2 statement, Object entity) {
    }

    /** handle: deletes or updates one entity's row. */
    public int f(Object entity) {
        return handle(entity);
    }

    public int h(Object[] entities) {
        return handleMultiple(entities);
    }

    @Override
    protected String createQuery() {
        return c();
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        e((BoundStatement) new Statement(statement), entity);
    }

    /** A real statement under the program's statement names, handing every call on. */
    static final class Statement implements s1.i_2 {
        private final SupportSQLiteStatement statement;

        Statement(SupportSQLiteStatement statement) {
            this.statement = statement;
        }

        @Override
        public void execute() {
            statement.execute();
        }

        @Override
        public int executeUpdateDelete() {
            return statement.executeUpdateDelete();
        }

        @Override
        public long executeInsert() {
            return statement.executeInsert();
        }

        @Override
        public long simpleQueryForLong() {
            return statement.simpleQueryForLong();
        }

        @Override
        public String simpleQueryForString() {
            return statement.simpleQueryForString();
        }

        @Override
        public void bindNull(int index) {
            statement.bindNull(index);
        }

        @Override
        public void bindLong(int index, long value) {
            statement.bindLong(index, value);
        }

        @Override
        public void bindDouble(int index, double value) {
            statement.bindDouble(index, value);
        }

        @Override
        public void bindString(int index, String value) {
            statement.bindString(index, value);
        }

        @Override
        public void bindBlob(int index, byte[] value) {
            statement.bindBlob(index, value);
        }

        @Override
        public void clearBindings() {
            statement.clearBindings();
        }

        @Override
        public void close() throws IOException {
            statement.close();
        }
    }
}
