/*
 * Holds seven shared IndexedMigration constants, each built once when the class loads with one of
 * the ints 4 through 10. The class is abstract and only exposes these constants.
 */
package app.sticker2;

import migrations.IndexedMigration;

public abstract class Migrations {
    public static final IndexedMigration VERSION_4 = new IndexedMigration(4);
    public static final IndexedMigration VERSION_5 = new IndexedMigration(5);
    public static final IndexedMigration VERSION_6 = new IndexedMigration(6);
    public static final IndexedMigration VERSION_7 = new IndexedMigration(7);

    public static final IndexedMigration VERSION_8 = new IndexedMigration(8);
    public static final IndexedMigration VERSION_9 = new IndexedMigration(9);
    public static final IndexedMigration VERSION_10 = new IndexedMigration(10);
}
