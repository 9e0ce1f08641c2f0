/*
 * A ContentProvider backed by an in-memory SQLite database with images, video and audio tables,
 * chosen by the URI's path. MusicTest registers it under the media store authority and inserts
 * rows that the app's queries then read.
 */
package com.jalberia.musicvideomaker.muvid

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri

/** The device's media store for tests: images, videos and audio in an in-memory database. */
class TestMediaStore : ContentProvider() {
    private val db = SQLiteDatabase.create(null).apply {
        execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, date_modified INTEGER)")
        execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, duration INTEGER, _size INTEGER, date_modified INTEGER)")
        execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, duration INTEGER, is_music INTEGER, date_modified INTEGER)")
    }

    /**
     * A path segment of images or audio picks that table; any other URI, a video one included,
     * falls to video.
     */
    private fun table(uri: Uri) = listOf("images", "audio").firstOrNull { it in uri.pathSegments } ?: "video"

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor =
        db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder)

    /**
     * The returned URI is the given one with the new row id appended, which delete later reads
     * back.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, db.insert(table(uri), null, values))

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int =
        db.delete(table(uri), "_id = ?", arrayOf(uri.lastPathSegment))

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0

    override fun getType(uri: Uri): String? = null
}
