package com.jalberia.musicvideomaker.muvid.ui.fragments.choose_music

import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalberia.musicvideomaker.muvid.R
import com.jalberia.musicvideomaker.muvid.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MusicTest {

    /** The device's audio as MediaStore would give it: one song whose file is there. */
    class FakeAudioProvider : ContentProvider() {
        lateinit var song: File

        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
            val cursor = MatrixCursor(projection)
            cursor.addRow(projection!!.map {
                when (it) {
                    MediaStore.Audio.Media._ID -> 7L
                    MediaStore.Audio.Media.DATA -> song.path
                    MediaStore.Audio.Media.DURATION -> 125_000L
                    else -> "Road Song.mp3"
                }
            })
            return cursor
        }

        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun deviceMusicIsListedFromMediaStore() {
        val provider = Robolectric.buildContentProvider(FakeAudioProvider::class.java)
            .create(ProviderInfo().apply { authority = MediaStore.AUTHORITY }).get()
        provider.song = File.createTempFile("song", ".mp3").apply { writeBytes(ByteArray(10)) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.openFragment(MusicOfflineFragment())
        val list = activity.findViewById<RecyclerView>(R.id.rvMusicOffline)
        idleUntil { list.childCount == 1 }
        val row = list.getChildAt(0)
        assertEquals("Road Song.mp3", row.findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals("02:05", row.findViewById<TextView>(R.id.tvTime).text.toString())
    }
}
