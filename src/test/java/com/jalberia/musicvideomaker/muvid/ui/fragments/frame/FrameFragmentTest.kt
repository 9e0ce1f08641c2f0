/*
 * Drives the frames screen of MainActivity under Robolectric with native graphics, so real bitmaps
 * are decoded and their pixels can be read. The test opens the entry and taps the second of three
 * frames. It then checks that only the tapped row shows its tick and that the overlay preview ends
 * up holding a bitmap whose top-left pixel is green. awaitBitmap lives in the companion so the
 * sticker tests can reuse it to wait for images loaded off the main thread.
 */
package com.jalberia.musicvideomaker.muvid.ui.fragments.frame

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.jalberia.musicvideomaker.muvid.R
import com.jalberia.musicvideomaker.muvid.ui.MainActivity
import com.jalberia.musicvideomaker.muvid.ui.openEntry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FrameFragmentTest {

    @Test
    fun chosenFrameIsTickedAndShown() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        openEntry(activity, activity.getString(R.string.entry_frames))
        // Runs the queued main-looper work so the fragment's list is laid out before its children
        // are counted.
        ShadowLooper.idleMainLooper()

        val frames = activity.findViewById<RecyclerView>(R.id.rcvFrame)
        assertEquals(3, frames.childCount)
        frames.getChildAt(1).performClick()
        // Lets the selection change from the click rebind the rows before their tick visibility is
        // read.
        ShadowLooper.idleMainLooper()

        assertEquals(View.VISIBLE, frames.getChildAt(1).findViewById<View>(R.id.imgSelected).visibility)
        assertEquals(View.GONE, frames.getChildAt(0).findViewById<View>(R.id.imgSelected).visibility)
        // frame_2.png is the green one; its border shows in the preview.
        val preview = awaitBitmap(activity.findViewById(R.id.imgOverlayFrame))
        assertEquals(Color.GREEN, preview.bitmap.getPixel(0, 0))
    }

    companion object {
        /** The image loader decodes on its own threads and shows the image on the main looper. */
        fun awaitBitmap(view: ImageView): BitmapDrawable {
            // Polls up to 200 times with 25 ms sleeps, so a caller waits about five seconds at
            // most before the AssertionError. Each round first runs the main looper so the
            // loader's posted result can reach the view.
            repeat(200) {
                ShadowLooper.idleMainLooper()
                (view.drawable as? BitmapDrawable)?.let { return it }
                Thread.sleep(25)
            }
            throw AssertionError("no image shown")
        }
    }
}
