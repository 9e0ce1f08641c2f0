/*
 * Stores theme rows in the SQLite table "themes" and gif rows in "gifs" through the given helper,
 * and reads both back in id order. A gif belongs to a theme through idEffect, which
 * getGifsByEffect filters on for EffectDao callers. Each call takes its database from the helper.
 */
package app.data

import android.content.ContentValues
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.jalberia.musicvideomaker.muvid.model.effects.EffectModel
import com.jalberia.musicvideomaker.muvid.model.effects.GifModel

/**
 * Themes and their gifs. Saves replace the row with the same id; a gif with id 0 gets a new one.
 */
class ThemeDao(private val helper: SQLiteOpenHelper) : EffectDao {

    /**
     * true when the themes table holds at least one row.
     */
    fun hasThemes(): Boolean = DatabaseUtils.queryNumEntries(helper.readableDatabase, "themes") > 0

    fun saveTheme(theme: EffectModel) {
        val values = ContentValues().apply {
            put("id", theme.id)
            put("name", theme.name)
            put("thumb", theme.thumb)
            // The Boolean is stored as SQLite integer 1 or 0 and read back in getThemes as getInt
            // != 0.
            put("isDownloaded", theme.isDownloaded)
            put("totalFiles", theme.totalFiles)
        }
        helper.writableDatabase.insertWithOnConflict("themes", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun getThemes(): List<EffectModel> =
        helper.readableDatabase.rawQuery("SELECT id, name, thumb, isDownloaded, totalFiles FROM themes ORDER BY id", null).use { c ->
            List(c.count) {
                c.moveToNext()
                EffectModel().apply {
                    // Column indexes follow the SELECT order: 0 is id and 4 is totalFiles.
                    id = c.getInt(0); name = c.getString(1); thumb = c.getString(2)
                    isDownloaded = c.getInt(3) != 0; totalFiles = c.getInt(4)
                }
            }
        }

    fun insertGifs(gifs: List<GifModel>) {
        val db = helper.writableDatabase
        for (gif in gifs) {
            val values = ContentValues().apply {
                // A nonzero id replaces any gif row that already has that id.
                if (gif.id != 0) put("id", gif.id)
                put("idEffect", gif.idEffect)
                put("type", gif.type)
                put("size", gif.size)
                put("duration", gif.duration)
                put("urls", gif.urls)
            }
            db.insertWithOnConflict("gifs", null, values, SQLiteDatabase.CONFLICT_REPLACE)
        }
    }

    fun getGifsByEffectId(effectId: Int): List<GifModel>? =
        helper.readableDatabase.rawQuery(
            "SELECT id, idEffect, type, size, duration, urls FROM gifs WHERE idEffect = ? ORDER BY id",
            arrayOf(effectId.toString())
        ).use { c -> List(c.count) { c.moveToNext(); readGif(c) } }

    override fun getGifsByEffect(effectId: Int): List<GifModel>? = getGifsByEffectId(effectId)

    /**
     * Reads the columns in the order of the SELECT in getGifsByEffectId, from 0 for id to 5 for
     * urls.
     */
    private fun readGif(c: Cursor) = GifModel().apply {
        id = c.getInt(0); idEffect = c.getInt(1); type = c.getInt(2)
        size = c.getInt(3); duration = c.getInt(4); urls = c.getString(5)
    }
}
