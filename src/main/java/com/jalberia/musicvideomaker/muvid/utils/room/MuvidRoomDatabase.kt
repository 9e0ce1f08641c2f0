/*
 * Opens the app's SQLite file muvid.db through one shared helper that is rebuilt when a different
 * application context asks for it. onCreate makes two tables, themes and gifs, the latter tied to
 * a theme by idEffect. Both DAO accessors return the same ThemeDao object, so theme and gif
 * queries share one helper.
 */
package com.jalberia.musicvideomaker.muvid.utils.room

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.data.EffectDao
import app.data.ThemeDao

/**
 * The app's database: the themes and their gifs.
 */
class MuvidRoomDatabase private constructor(val appContext: Context) :
    SQLiteOpenHelper(appContext, "muvid.db", null, 1) {

    private val themeDao = ThemeDao(this)

    /**
     * Returns the ThemeDao typed as EffectDao; there is no separate object.
     */
    fun effectDao(): EffectDao = themeDao

    fun themeDao(): ThemeDao = themeDao

    override fun onCreate(db: SQLiteDatabase) {
        // themes ids are given by the caller, unlike gifs whose ids AUTOINCREMENT.
        db.execSQL("CREATE TABLE themes (id INTEGER PRIMARY KEY, name TEXT, thumb TEXT, isDownloaded INTEGER NOT NULL, totalFiles INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE gifs (id INTEGER PRIMARY KEY AUTOINCREMENT, idEffect INTEGER NOT NULL, type INTEGER NOT NULL, size INTEGER NOT NULL, duration INTEGER NOT NULL, urls TEXT)")
    }

    /**
     * The schema is at version 1 and this does nothing, so only onCreate shapes the tables.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    companion object {
        private var instance: MuvidRoomDatabase? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): MuvidRoomDatabase {
            val current = instance
            // The cached helper is reused only for the same application context; a new one, as a
            // fresh test application brings, replaces it.
            if (current != null && current.appContext === context.applicationContext) return current
            return MuvidRoomDatabase(context.applicationContext).also { instance = it }
        }
    }
}
