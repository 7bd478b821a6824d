package com.synerix.android.mvmaker.mveditor.util

import com.synerix.android.mvmaker.mveditor.edit.stick.db.AppDatabase
import com.bumptech.glide.c_2
import app.sticker2.Migrations

internal object AppDatabaseFactory : () -> AppDatabase {
    override fun invoke(): AppDatabase {
        val context = coil.request.p_2.c()
        // Opens "vidma-editor" with one migration per version step in ascending order; a new
        // schema version needs its step appended here.
        val builder = c_2
            .y(context, AppDatabase::class.java,
                    "vidma-editor")
            .a(Migrations.VERSION_4)
            .a(Migrations.VERSION_5)
            .a(Migrations.VERSION_6)
            .a(Migrations.VERSION_7)
            .a(Migrations.VERSION_8)
            .a(Migrations.VERSION_9)
            .a(Migrations.VERSION_10)
        builder.l_3 = false
        builder.m = true
        return builder.b() as AppDatabase
    }
}
