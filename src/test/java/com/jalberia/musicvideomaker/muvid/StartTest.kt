/*
 * Finds the launcher activity from the package manager's launch intent instead of naming it, and
 * starts it under Robolectric. It then checks that the llContainer entries are buttons whose
 * titles match the ten entry strings, in order.
 */
package com.jalberia.musicvideomaker.muvid

import android.app.Activity
import android.widget.Button
import android.widget.LinearLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherShowsTheStartScreenWithItsEntries() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The cast fails if the launcher class is not an Activity.
        val launcher = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        val entries = activity.findViewById<LinearLayout>(R.id.llContainer)
        // Each child is cast to Button, so any other view in the container throws.
        val titles = (0 until entries.childCount).map { (entries.getChildAt(it) as Button).text.toString() }
        val expected = listOf(
            R.string.text_entry, R.string.entry_photos, R.string.entry_premium, R.string.entry_tutorial, R.string.entry_frames,
            R.string.entry_stickers, R.string.entry_video, R.string.entry_stock, R.string.entry_music, R.string.entry_studio,
        ).map { activity.getString(it) }
        assertEquals(expected, titles)
    }
}
