/*
 * Checks the photo picker against a TestMediaStore provider filled with four image rows whose
 * files sit in a temporary folder. After the photos entry opens, the list must hold the three rows
 * whose files exist. Tapping the title opens an album popup that loads while its progress view is
 * visible, and the test waits on that view before reading the album names. Picking an album must
 * close the popup, rename the title and filter the list. Tapping a photo must then start
 * EditVideoActivity with that file's path in EXTRA_PHOTO.
 */
package com.jalberia.musicvideomaker.muvid.ui.fragments.photo

import android.content.ContentValues
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalberia.musicvideomaker.muvid.R
import com.jalberia.musicvideomaker.muvid.TestMediaStore
import com.jalberia.musicvideomaker.muvid.ui.MainActivity
import com.jalberia.musicvideomaker.muvid.ui.openEntry
import com.jalberia.musicvideomaker.muvid.ui.video.EditVideoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PhotoFragmentTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun listsThePhotosAndSwitchesToThePickedAlbum() {
        // Registers the provider under the MediaStore authority, so the app's queries on the
        // images URI reach these rows.
        val media = Robolectric.setupContentProvider(TestMediaStore::class.java, MediaStore.AUTHORITY)
        val camera = folder.newFolder("Camera")
        val trips = folder.newFolder("Trips")
        // The last row's file is gone from disk, so neither the list nor the albums show it.
        listOf(File(camera, "a.jpg"), File(camera, "b.jpg"), File(trips, "c.jpg"), File(trips, "gone.jpg")).forEachIndexed { i, file ->
            if (file.name != "gone.jpg") file.writeText("photo")
            // The loop index becomes date_modified, so a.jpg gets 0, b.jpg 1, c.jpg 2 and gone.jpg
            // 3.
            media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                ContentValues().apply { put("_data", file.path); put("date_modified", i) })
        }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        openEntry(activity, activity.getString(R.string.entry_photos))
        val photos = activity.findViewById<RecyclerView>(R.id.rvPhoto)
        assertEquals(3, photos.childCount)

        activity.findViewById<TextView>(R.id.tvTitleAlbumPhoto).performClick()
        val popup = shadowOf(activity.application).latestPopupWindow
        val progress = popup.contentView.findViewById<View>(R.id.progressAlbumPhoto)
        val deadline = System.currentTimeMillis() + 10_000
        // Sleeps 20 ms and runs the main looper each round until the progress view leaves VISIBLE,
        // with a ten-second limit. On timeout the loop just ends, and the assertions below report
        // whatever the popup shows.
        while (progress.visibility == View.VISIBLE && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val albums = popup.contentView.findViewById<RecyclerView>(R.id.rvAlbumPhoto)
        val names = (0 until albums.childCount).map { albums.getChildAt(it).findViewById<TextView>(R.id.tvNameAlbum).text.toString() }
        assertEquals(listOf(activity.getString(R.string.popup_album_photo_all), "Trips", "Camera"), names)
        albums.getChildAt(1).performClick()

        assertFalse(popup.isShowing)
        assertEquals("Trips", activity.findViewById<TextView>(R.id.tvTitleAlbumPhoto).text.toString())
        // Trips has two rows, but only c.jpg has a file on disk, so the filtered list holds one
        // photo.
        assertEquals(1, photos.childCount)
        photos.getChildAt(0).performClick()
        val video = shadowOf(activity).nextStartedActivity
        assertEquals(EditVideoActivity::class.java.name, video.component?.className)
        assertEquals(File(trips, "c.jpg").path, video.getStringExtra(EditVideoActivity.EXTRA_PHOTO))
    }
}
