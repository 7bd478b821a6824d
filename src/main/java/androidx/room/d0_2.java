package androidx.room;

/** The program's short name for RoomSQLiteQuery's factory: c(argCount, sql) = acquire(sql, argCount). */
public final class d0_2 {
    private d0_2() {
    }

    public static RoomSQLiteQuery c(int argumentCount, String sql) {
        return RoomSQLiteQuery.acquire(sql, argumentCount);
    }
}
