/*
 * Robolectric tests for the studio screen, which lists saved videos taken from the media store. A
 * test content provider is filled with three videos: two are in the app's folder and one is in its
 * parent. The first test opens the studio from the main screen, checks the rows and deletes one
 * through its confirmation dialog. The second checks that FileUtils.getVideos lists the folder's
 * videos newest first when SDK_INT is Q.
 */
package com.jalberia.musicvideomaker.muvid.ui.studio

import android.content.ContentValues
import android.os.Build
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.media.files.FileUtils
import app.update.AppConfig
import com.jalberia.musicvideomaker.muvid.R
import com.jalberia.musicvideomaker.muvid.TestMediaStore
import com.jalberia.musicvideomaker.muvid.ui.MainActivity
import com.jalberia.musicvideomaker.muvid.ui.openEntry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StudioActivityTest {
    /** Three videos in the media store, the later the newer: two in the app's folder, one beside it. */
    private fun saveVideos(): TestMediaStore {
        // Registers TestMediaStore under the media store authority, so the app's MediaStore
        // queries and deletes reach it.
        val media = Robolectric.setupContentProvider(TestMediaStore::class.java, MediaStore.AUTHORITY)
        // mkdirs makes the app folder exist before files are written; other.mp4 is put in its
        // parent instead.
        val saved = File(AppConfig.MUVID_DIR).apply { mkdirs() }
        // Only videos in the app's folder are the studio's.
        listOf(File(saved, "first.mp4") to 5_000, File(saved, "second.mp4") to 125_000, File(saved.parentFile, "other.mp4") to 9_000)
            .forEachIndexed { i, (file, duration) ->
                file.writeText("video")
                media.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                    // Each row gets the columns the studio shows: path, name and duration in
                    // milliseconds.
                    put("_data", file.path); put("_display_name", file.name); put("duration", duration)
                    // date_modified is the index, so first.mp4 is 0, second.mp4 is 1 and other.mp4
                    // is 2. The size of 3 * 1024 * 1024 bytes is the "3 MB" the row shows.
                    put("_size", 3 * 1024 * 1024); put("date_modified", i)
                })
            }
        return media
    }

    @Test
    fun listsTheSavedVideosAndDeletesOne() {
        val media = saveVideos()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        openEntry(main, main.getString(R.string.entry_studio))
        val activity = Robolectric.buildActivity(StudioActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val videos = activity.findViewById<RecyclerView>(R.id.rvVideoStudio)
        fun row(i: Int, id: Int) = videos.getChildAt(i).findViewById<TextView>(id).text.toString()
        // other.mp4 lies outside the app folder, so only two rows appear.
        assertEquals(2, videos.childCount)
        // The newest video in the folder comes first. Its 125000 ms shows as 02:05, that is 2
        // minutes and 5 seconds.
        assertEquals(listOf("second.mp4", "02:05", "3 MB"), listOf(row(0, R.id.tvNameVideo), row(0, R.id.tvDurationVideo), row(0, R.id.tvSizeVideo)))

        // The delete icon opens a confirmation dialog; its delete view is then tapped by a down
        // and an up event.
        videos.getChildAt(0).findViewById<View>(R.id.ivDeleteVideo).performClick()
        val delete = ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDeleteVideo)
        delete.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        delete.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))

        // Only first.mp4 is left in the list.
        assertEquals(listOf("first.mp4"), (0 until videos.childCount).map { row(it, R.id.tvNameVideo) })
        // The deletion must also remove the media store row, not just the list item.
        media.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, "_display_name = ?", arrayOf("second.mp4"), null)
            .use { assertEquals(0, it.count) }
    }

    @Test
    fun videosOnAndroidQOrBelowAreListedNewestFirst() {
        saveVideos()
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is a static final field, so it is forced to Q by reflection to take the code
        // path for Q and below.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.Q)
        try {
            assertEquals(listOf("second.mp4", "first.mp4"),
                FileUtils.getVideos(RuntimeEnvironment.getApplication(), AppConfig.MUVID_DIR).map { it.title })
        } finally {
            // Restored in finally, so the changed value does not outlive this test even when the
            // assertion fails.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }
}
