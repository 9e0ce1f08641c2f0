/*
 * Tests the stock backgrounds screen against a StubServer that serves a per-test copy of
 * stubs/data. The remote-config properties file is passed through a system property, and a
 * shadowed network reports internet access. One test shows the category list fetched first, then
 * served from the cache when the server is stopped or the config cannot be read. The other two tap
 * a background and follow the download dialog: either it saves a file that goes to
 * EditVideoActivity, or it shows an error panel whose retry succeeds once the file is back.
 * waitFor gives the polling that the asynchronous loads need.
 */
package com.jalberia.musicvideomaker.muvid.ui.fragments.stock

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.media.files.FileUtils
import app.update.AppConfig
import com.jalberia.musicvideomaker.muvid.R
import com.jalberia.musicvideomaker.muvid.ui.MainActivity
import com.jalberia.musicvideomaker.muvid.ui.openEntry
import com.jalberia.musicvideomaker.muvid.ui.video.EditVideoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StockFragmentTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var data: File
    private lateinit var server: StubServer
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        // The server's data is a copy, so a test can take a background away; the remote
        // counter stays at the one the app saves after its first fetch.
        data = folder.newFolder("data")
        File("stubs/data").copyRecursively(data)
        // Replaces whatever config the copy held with a single counter of 1.
        File(data, "remote_config.properties").writeText("MUVID_ALL_REQUEST_STOCK=1\n")
        // Points the app's remote config at this file until stop clears the property.
        System.setProperty("remoteconfig.file", File(data, "remote_config.properties").path)
        server = StubServer(data).start()
        AppConfig.SERVER_URL = server.baseUrl
        // A device on the internet, so the cache is checked against the remote counter.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Attaches the internet capability to the active network, so the app sees the device as
        // online.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun stop() {
        server.stop()
        // Clears the property so nothing later reads a file from a temporary folder the rule has
        // deleted.
        System.clearProperty("remoteconfig.file")
    }

    @Test
    fun categoriesComeFromTheServerThenFromTheCache() {
        assertEquals(listOf("Love", "Nature"), categoryNames(openStock()))
        // With the server stopped, the second visit can only get its categories from the cache.
        server.stop()
        activity.onBackPressed()
        assertEquals(listOf("Love", "Nature"), categoryNames(openStock()))
        // A failed Remote Config fetch (its settings unreadable) leaves the cache in place.
        System.setProperty("remoteconfig.file", data.path)
        activity.onBackPressed()
        assertEquals(listOf("Love", "Nature"), categoryNames(openStock()))
    }

    @Test
    fun tappedBackgroundIsDownloadedAndSavedWithProgress() {
        openCategory().getChildAt(1).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        waitFor { !dialog.isShowing }
        // The progress label must read 100% by the time the dialog closes.
        assertEquals("Downloading photo 100%", dialog.findViewById<TextView>(R.id.tvDownloadPhoto).text.toString())
        assertTrue(savedImage().length() > 0)
        // The saved background goes on to the video screen.
        val video = shadowOf(activity).nextStartedActivity
        assertEquals(EditVideoActivity::class.java.name, video.component!!.className)
        assertEquals(savedImage(), File(video.getStringExtra(EditVideoActivity.EXTRA_PHOTO)!!))
    }

    @Test
    fun failedDownloadShowsTheErrorAndTryAgainRetries() {
        // Deletes bg_0.jpg of the Love category from the server copy, keeping its bytes so they
        // can be restored before the retry.
        val background = File(data, "App/Status/Love/Background/bg_0.jpg")
        val kept = background.readBytes()
        background.delete()
        openCategory().getChildAt(0).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        waitFor { dialog.findViewById<View>(R.id.llDownloadStock).visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.download_photo_online_error),
            dialog.findViewById<TextView>(R.id.tvDownloadPhotoError).text.toString())
        assertFalse(savedImage().exists())

        background.writeBytes(kept)
        // Only ACTION_UP is sent, so the retry view must act on the up event alone.
        dialog.findViewById<View>(R.id.tvTryAgainDownload)
            .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        waitFor { !dialog.isShowing }
        assertTrue(savedImage().length() > 0)
    }

    private fun openStock(): RecyclerView {
        openEntry(activity, activity.getString(R.string.entry_stock))
        ShadowLooper.idleMainLooper()
        val categories = activity.findViewById<RecyclerView>(R.id.rcvStockHome)
        // Categories load asynchronously, so a single idle may still leave the list empty.
        waitFor { categories.childCount > 0 }
        return categories
    }

    private fun openCategory(): RecyclerView {
        openStock().getChildAt(0).performClick()
        return activity.findViewById(R.id.rcvListStock)
    }

    private fun categoryNames(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.txtName).text.toString() }

    /**
     * This is where the downloaded background is expected to be written, under the app's storage
     * directory.
     */
    private fun savedImage() = File(FileUtils.getStorageDir(activity) + "/.stock/stockTemp.jpg")

    /**
     * The condition is checked before any wait, so a condition that is already true returns at
     * once. Otherwise each round runs the main looper and sleeps 20 ms, and check throws
     * IllegalStateException "timed out" once ten seconds have passed.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }
}
