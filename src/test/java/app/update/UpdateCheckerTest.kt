/*
 * Drives the update check that MainActivity runs when it starts, against a StubServer serving
 * files from a temporary folder. Each test writes either the check-update JSON or a cached
 * APP_UPDATE pref, then starts the activity. It pumps the main looper in 100 ms steps until a
 * dialog shows or the answer is saved. remote_config.properties, whose path goes in a system
 * property, sets the MUVID_REQUEST_CHECK_UPDATE_APP counter. tearDown stops the server, clears the
 * property and deletes the folder.
 */
package app.update

import android.app.Dialog
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.dialog.CheckUpdateDialog
import com.jalberia.musicvideomaker.muvid.R
import com.jalberia.musicvideomaker.muvid.ui.MainActivity
import common.utils.Prefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import server.StubServer
import java.io.File
import java.nio.file.Files

/** The update check that MainActivity runs at start, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckerTest {
    private val data: File = Files.createTempDirectory("server").toFile()
    private val server = StubServer(data).start()

    init {
        File(data, "remote_config.properties").writeText("MUVID_REQUEST_CHECK_UPDATE_APP=2\n")
        System.setProperty("remoteconfig.file", File(data, "remote_config.properties").path)
        // Set in init, before any test starts an activity, so the check asks this server.
        AppConfig.SERVER_URL = server.baseUrl
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("remoteconfig.file")
        data.deleteRecursively()
    }

    private fun serveUpdate(versionCode: Int, text: String) {
        File(data, "api/check-update").mkdirs()
        File(data, "api/check-update/com.jalberia.musicvideomaker.muvid.json")
            .writeText("""{"appInfo":{"versionCode":$versionCode,"forceUpdate":"no","urlSwitch":"","updateEn":"$text","updateVi":"$text"}}""")
    }

    /** Runs the main looper while the network answers, until [done] or 5 s. */
    private fun runUntil(done: () -> Boolean) {
        // 50 rounds of 100 ms make the 5 s limit. On timeout it returns quietly and leaves the
        // failure to the assertions.
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(100)
        }
    }

    private fun shownDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    @Test
    fun newerVersionOnServerShowsUpdateDialogAndOlderDoesNot() {
        serveUpdate(25, "Version 25")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runUntil { shownDialog() != null }
        val dialog = shownDialog() as CheckUpdateDialog
        assertEquals("Version 25", dialog.findViewById<TextView>(R.id.txt_content).text.toString())
        // The server's answer is kept in prefs as its raw JSON.
        assertTrue(Prefs.getString("APP_UPDATE", "").contains("\"versionCode\":25"))

        // An ACTION_UP on the update row must open the store page and dismiss the dialog.
        dialog.findViewById<View>(R.id.lnUpdate).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        assertEquals("market://details?id=com.jalberia.musicvideomaker.muvid", shadowOf(activity).nextStartedActivity.dataString)
        assertFalse(dialog.isShowing)
        serveUpdate(19, "Version 19")
        // With the saved answer cleared and the counter changed to 3, the wait below ends only
        // once a fresh answer for version 19 is saved. The test expects no dialog for that
        // version.
        Prefs.putString("APP_UPDATE", "")
        File(data, "remote_config.properties").writeText("MUVID_REQUEST_CHECK_UPDATE_APP=3\n")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        runUntil { Prefs.getString("APP_UPDATE", "").isNotEmpty() }
        ShadowLooper.idleMainLooper()
        assertNull(shownDialog())
    }

    @Test
    fun serverFailureShowsCachedUpdate() {
        Prefs.putString("APP_UPDATE", """{"appInfo":{"versionCode":30,"forceUpdate":"yes","urlSwitch":"","updateEn":"Cached 30","updateVi":"Cached 30"}}""")
        // A server started and stopped at once gives a base URL that nothing answers. The request
        // therefore fails, and the cached version 30 must be shown.
        AppConfig.SERVER_URL = StubServer(data).start().also { it.stop() }.baseUrl
        Robolectric.buildActivity(MainActivity::class.java).setup()
        runUntil { shownDialog() != null }
        val dialog = shownDialog() as CheckUpdateDialog
        assertEquals("Cached 30", dialog.findViewById<TextView>(R.id.txt_content).text.toString())
    }
}
