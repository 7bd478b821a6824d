/*
 * Builds the Room database named vidma-editor and registers migrations VERSION_4 through
 * VERSION_10. Destructive fallback is enabled, so an upgrade with no registered migration path
 * drops and recreates the tables instead of failing, and the stored data is lost.
 */
package com.synerix.android.mvmaker.mveditor.util

import com.synerix.android.mvmaker.mveditor.edit.stick.db.AppDatabase
import androidx.room.Room
import app.sticker2.Migrations

internal object AppDatabaseFactory : () -> AppDatabase {
    override fun invoke(): AppDatabase {
        val context = coil.request.p_2.c()
        val builder = Room
            .databaseBuilder(context, AppDatabase::class.java,
                    "vidma-editor")
            .addMigrations(Migrations.VERSION_4)
            .addMigrations(Migrations.VERSION_5)
            .addMigrations(Migrations.VERSION_6)
            .addMigrations(Migrations.VERSION_7)
            .addMigrations(Migrations.VERSION_8)
            .addMigrations(Migrations.VERSION_9)
            .addMigrations(Migrations.VERSION_10)
        builder.fallbackToDestructiveMigration()
        return builder.build()
    }
}
