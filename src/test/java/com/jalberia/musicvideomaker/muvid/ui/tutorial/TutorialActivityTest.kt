/*
 * Robolectric test that opens the tutorial from the main screen and swipes its three-page pager
 * with the shared drag helper, checking the text shown after each swipe. It also checks that a
 * swipe past the last page stays there and that a swipe the other way goes back a page.
 */
package com.jalberia.musicvideomaker.muvid.ui.tutorial

import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.jalberia.musicvideomaker.muvid.R
import com.jalberia.musicvideomaker.muvid.ui.MainActivity
import com.jalberia.musicvideomaker.muvid.ui.drag
import com.jalberia.musicvideomaker.muvid.ui.openEntry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TutorialActivityTest {
    @Test
    fun aSwipeShowsTheNextPageAndTheOneBefore() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        openEntry(main, main.getString(R.string.entry_tutorial))
        val activity = Robolectric.buildActivity(TutorialActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.vp_tutorial)
        fun shown() = activity.findViewById<TextView>(R.id.tv_tutorial).text.toString()

        // Three pages: photo, theme and save, in that order as the assertions below read them.
        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals(activity.getString(R.string.tutorial_photo), shown())
        // A drag of -200 moves to the next page, as the following assertion shows; +200 below goes
        // back one.
        drag(pager, -200f)
        assertEquals(activity.getString(R.string.tutorial_theme), shown())
        drag(pager, -200f)
        assertEquals(activity.getString(R.string.tutorial_save), shown())
        // past the last page a swipe stays on it
        drag(pager, -200f)
        assertEquals(activity.getString(R.string.tutorial_save), shown())
        drag(pager, 200f)
        assertEquals(activity.getString(R.string.tutorial_theme), shown())
    }
}
