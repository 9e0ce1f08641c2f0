/*
 * Robolectric tests for the video editor, run with native graphics so bitmaps hold real pixels.
 * Each editor test writes a 60x40 blue JPEG to the cache, starts EditVideoActivity with its path,
 * and waits up to 20 seconds for the effect pager to get an adapter. The tests then check the
 * preview's pixels, choosing a transition by dragging and tapping, and saving without a song. A
 * last test checks TimeOutDialog's left button. VideoMaker's shared instance is reset after every
 * test because the tests change it.
 */
package com.jalberia.musicvideomaker.muvid.ui.video

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.dialog.SaveDialog
import app.dialog.TimeOutDialog
import app.theme.gif.VideoMaker
import app.update.AppConfig
import com.bazooka.networklibs.core.model.MusicOnline
import com.jalberia.musicvideomaker.muvid.R
import com.jalberia.musicvideomaker.muvid.ui.drag
import com.jalberia.musicvideomaker.muvid.ui.tap
import com.jalberia.musicvideomaker.muvid.ui.fragments.choose_music.MusicOnlineFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditVideoActivityTest {
    @After
    fun tearDown() {
        // VideoMaker is reached through a shared instance, so a song set in one test would
        // otherwise carry into the next.
        VideoMaker.getInstance()!!.reset()
    }

    /** The editor for a blue photo, once its themes are loaded. */
    private fun openEditor(): EditVideoActivity {
        val app = RuntimeEnvironment.getApplication()
        val photo = File(app.cacheDir, "blue.jpg")
        // A solid blue bitmap saved at JPEG quality 100, so the photo's area of the preview can be
        // checked for blue.
        Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
            .compress(Bitmap.CompressFormat.JPEG, 100, photo.outputStream())
        val intent = Intent(app, EditVideoActivity::class.java).putExtra(EditVideoActivity.EXTRA_PHOTO, photo.path)
        val activity = Robolectric.buildActivity(EditVideoActivity::class.java, intent).setup().get()
        val end = System.currentTimeMillis() + 20000
        // Polls every 20 ms, idling the main looper each time so work posted to it runs. After 20
        // seconds it returns anyway, and the test's own assertions then fail.
        while (activity.findViewById<ViewPager2>(R.id.vpEffect).adapter == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return activity
    }

    @Test
    fun previewsThePhotoUnderTheBundledTheme() {
        val activity = openEditor()
        val preview = (activity.findViewById<ImageView>(R.id.ivPreview).drawable as BitmapDrawable).bitmap
        // The centre at 240,240 shows the photo, so it is blue.
        val centre = preview.getPixel(240, 240)
        assertTrue(Color.blue(centre) > 200 && Color.red(centre) < 50)
        // The corner at 4,4 lies on the theme's frame, which is red.
        val border = preview.getPixel(4, 4)
        assertTrue(Color.red(border) > 200 && Color.blue(border) < 50)
    }

    @Test
    fun aDragAlongTheTransitionsBringsDissolveIntoViewWhereATapChoosesIt() {
        val activity = openEditor()
        val transitions = activity.findViewById<RecyclerView>(R.id.rvEditTransition)
        fun dissolve() = (0 until transitions.childCount).map { transitions.getChildAt(it).findViewById<TextView>(R.id.tvTransition) }
            .first { it.text == "DISSOLVE" }
        // At first DISSOLVE is bound, but tap reports that it cannot be tapped where it lies.
        assertFalse(tap(dissolve()))
        var drags = 0
        while (!tap(dissolve())) {
            drag(transitions, -200f)
            // Gives up after 20 drags, so a transition that never appears fails the test instead
            // of looping forever.
            check(++drags < 20) { "DISSOLVE never came into view" }
        }
        // Choosing a transition turns its label's background to the light accent colour.
        assertEquals(activity.getColor(R.color.color_accent_light), (dissolve().background as ColorDrawable).color)
    }

    @Test
    fun saveWithoutASongOpensTheMusicScreenAndTakesTheTrackAdded() {
        // Points the server at a closed local port, so the music screen's network requests fail at
        // once instead of reaching a real server.
        AppConfig.SERVER_URL = "http://127.0.0.1:1/"
        val activity = openEditor()
        activity.findViewById<View>(R.id.tvSave).performClick()
        // Only an up event is sent to the save dialog's no-audio option.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.llSaveNoAudio)
            .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idle()

        // The music screen is a fragment placed over android.R.id.content.
        val music = activity.supportFragmentManager.findFragmentById(android.R.id.content) as MusicOnlineFragment
        // An asset track whose url is a file path; the editor is expected to take that path as its
        // song file.
        music.onAddMusic(MusicOnline().apply { isAssetAudioFile = true; url = "/music/tone.mp3" })
        assertEquals(File("/music/tone.mp3"), VideoMaker.getInstance()!!.songFile)
        // Adding the track closes the music screen and empties the back stack, so the next save
        // opens the save dialog.
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
        activity.findViewById<View>(R.id.tvSave).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is SaveDialog)
    }

    @Test
    fun theTimeOutDialogsLeftButtonRunsTheCallbackGivenForIt() {
        var left = false
        // A plain Activity is enough to host the dialog.
        val dialog = TimeOutDialog(Robolectric.buildActivity(Activity::class.java).setup().get(), onClickLeft = { left = true }) {}
        dialog.show()
        dialog.findViewById<View>(R.id.tvLeftButton).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        assertTrue(left)
        // The left button also dismisses the dialog.
        assertFalse(dialog.isShowing)
    }
}
