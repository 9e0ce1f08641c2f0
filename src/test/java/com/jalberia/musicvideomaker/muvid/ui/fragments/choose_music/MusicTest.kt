/*
 * Exercises the music screen opened from the start screen: the list of bundled and server tracks,
 * downloads with progress, pause, resume and cancel, trimmed previews, and device music. setUp
 * starts a StubServer on stubs/data and gives the three bundled tracks a 20 088 ms duration for
 * both the metadata reader and MediaPlayer. It also records every player created and marks the
 * device online. Tests that need slow answers put a local HttpServer in front, gated by the shared
 * release latch.
 */
package com.jalberia.musicvideomaker.muvid.ui.fragments.choose_music

import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.media.files.FileUtils
import app.update.AppConfig
import com.bazooka.networklibs.core.model.MusicOnline
import com.google.gson.Gson
import common.utils.Prefs
import com.jalberia.musicvideomaker.muvid.R
import com.jalberia.musicvideomaker.muvid.TestMediaStore
import com.jalberia.musicvideomaker.muvid.ui.MainActivity
import com.jalberia.musicvideomaker.muvid.ui.openEntry
import com.jalberia.musicvideomaker.muvid.ui.video.EditVideoActivity
import com.jaygoo.widget.RangeSeekBar
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import server.StubServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MusicTest {
    /**
     * Names of the bundled tracks, in the order they head the list.
     */
    private val bundled = listOf("Morning_Tones.mp3", "Scale_Steps.mp3", "Soft_Beat.mp3")
    private val data = File("stubs/data")
    private lateinit var server: StubServer
    /**
     * Every MediaPlayer the app creates, appended by the create listener; the last one is the
     * current preview.
     */
    private val players = mutableListOf<MediaPlayer>()

    @Before
    fun setUp() {
        server = StubServer(data).start()
        AppConfig.SERVER_URL = server.baseUrl
        // The bundled tracks' length, as the device's metadata reader gives it.
        val audio = FileUtils.getStorageDir(RuntimeEnvironment.getApplication()) + "/audio/"
        for (name in bundled) {
            // Registered under each full path in the storage dir's audio folder, where the bundled
            // tracks are expected.
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(audio + name), MediaMetadataRetriever.METADATA_KEY_DURATION, "20088")
        }
        // Any source MediaPlayer opens reports 20 088 ms with no preparation delay, which is the
        // 20 s track the range-bar drags assume.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(20_088, 0) }
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        // The device is online.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    @After
    fun tearDown() = server.stop()

    /** Runs the main thread until done holds, the clock still unless advance says so. */
    private fun idleUntil(advance: Boolean = false, done: () -> Boolean) {
        // A wall-clock limit, so the loop fails with "timed out" instead of hanging.
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            // With advance, the looper's clock moves 100 ms each round so delayed posts run;
            // otherwise only what is already due runs. The sleep gives network threads time to
            // answer.
            if (advance) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) else shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Opens the music screen from the start screen and waits for its list. */
    private fun openMusic(answered: (MusicOnlineFragment) -> Boolean = { it.viewModel.cloudMusicList.value!!.isNotEmpty() }): Pair<MainActivity, MusicOnlineFragment> {
        // By default the wait ends once the server list has arrived. Callers can pass another
        // condition, such as the error flag when the server is down.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        openEntry(activity, activity.getString(R.string.entry_music))
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as MusicOnlineFragment
        idleUntil { answered(fragment) }
        idleUntil(advance = true) { fragment.viewModel.loadingLiveData.value == false }
        return activity to fragment
    }

    /**
     * Position is a child index of the laid-out RecyclerView, which matches the adapter position
     * only while the list is unscrolled.
     */
    private fun row(fragment: MusicOnlineFragment, position: Int): View =
        fragment.view!!.findViewById<RecyclerView>(R.id.rvMusicOnline).getChildAt(position)

    @Test
    fun listHoldsBundledAndServerTracks() {
        val (_, fragment) = openMusic()
        // The three bundled tracks come first, then the server's two, so row 3 is Tone A and row 4
        // is Tone B.
        assertEquals(bundled + listOf("Tone A", "Tone B"), fragment.adapter.listMusic.map { it.name })
        assertEquals("Tone B", row(fragment, 4).findViewById<TextView>(R.id.tvName).text.toString())
        // Only server tracks show a download icon; bundled ones hide it.
        assertEquals(View.VISIBLE, row(fragment, 4).findViewById<View>(R.id.imgDownload).visibility)
        assertEquals(View.GONE, row(fragment, 0).findViewById<View>(R.id.imgDownload).visibility)
        // The third row carries the native ad.
        val ad = row(fragment, 2).findViewById<LinearLayout>(R.id.linear_ad_music_local)
        // The ad fills in after a delay, so the clock is advanced until its container holds one
        // child.
        idleUntil(advance = true) { ad.childCount == 1 }
        assertEquals(View.VISIBLE, ad.visibility)
    }

    @Test
    fun listHoldsBundledTracksWhenTheServerFails() {
        // Stopping the server before the screen opens makes the request fail, so the wait ends on
        // the error flag instead of a list.
        server.stop()
        val (_, fragment) = openMusic { it.viewModel.errorLiveData.value == true }
        assertEquals(bundled, fragment.adapter.listMusic.map { it.name })
    }

    @Test
    fun changedRemoteCounterReloadsTheServerList() {
        // A list cached under counter 1, while the remote settings say 2.
        Prefs.putString("CACHE_LIST_MUSIC_CLOUD", Gson().toJson(listOf(MusicOnline().apply { name = "Old Song" })))
        // Points Remote Config at the stub file. It is cleared in finally even if opening fails,
        // so later tests see no remote file.
        System.setProperty("remoteconfig.file", "stubs/data/remote_config.properties")
        val (_, fragment) = try {
            openMusic()
        } finally {
            System.clearProperty("remoteconfig.file")
        }
        assertEquals(bundled + listOf("Tone A", "Tone B"), fragment.adapter.listMusic.map { it.name })
        // The cache now holds only the server tracks, and the stored counter has moved from 1 to
        // 2.
        val cached = Gson().fromJson(Prefs.getString("CACHE_LIST_MUSIC_CLOUD", ""), Array<MusicOnline>::class.java)
        assertEquals(listOf("Tone A", "Tone B"), cached.map { it.name })
        assertEquals(2, Prefs.getInt("SHARF_RELOAD_LIST_AUDIO", 1))
    }

    @Test
    fun serverListThatComesLateJoinsTheBundledTracks() {
        // Counted down by the late server when the request arrives; release then lets it answer.
        val asked = CountDownLatch(1)
        val late = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        late.createContext("/") { exchange ->
            asked.countDown()
            // Holds the answer for up to 10 s, then forwards the same path to the stub server and
            // returns its bytes.
            release.await(10, TimeUnit.SECONDS)
            val body = URL(server.baseUrl + exchange.requestURI.toString().removePrefix("/")).readBytes()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        late.start()
        AppConfig.SERVER_URL = "http://127.0.0.1:${late.address.port}/"
        try {
            // The server answers a second after it is asked.
            val (_, fragment) = openMusic {
                // Once the late server has been asked and not yet released, the clock moves a
                // second and release follows, so the answer lands a second later in screen time.
                if (asked.count == 0L && release.count == 1L) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                    release.countDown()
                }
                it.viewModel.cloudMusicList.value!!.isNotEmpty()
            }
            assertEquals(bundled + listOf("Tone A", "Tone B"), fragment.adapter.listMusic.map { it.name })
        } finally {
            late.stop(0)
        }
    }

    @Test
    fun addOnABundledTrackOpensTheVideoScreenWithItAsTheSong() {
        val (activity, fragment) = openMusic()
        // Add on row 0, the first bundled track, must start EditVideoActivity with the track's
        // full path as the song extra.
        row(fragment, 0).findViewById<View>(R.id.tvAddMusic).performClick()
        val video = shadowOf(activity).nextStartedActivity
        assertEquals(EditVideoActivity::class.java.name, video.component!!.className)
        assertEquals(FileUtils.getStorageDir(activity) + "/audio/Morning_Tones.mp3", video.getStringExtra(EditVideoActivity.EXTRA_SONG))
    }

    @Test
    fun trackDownloadsWithProgressAndIsMarkedDownloaded() {
        val (_, fragment) = openMusic()
        val ring = row(fragment, 3).findViewById<CircularProgressBar>(R.id.circularProgress)
        val progress = mutableListOf<Float>()
        // Records the ring's progress at each progress update, so the last value shows where the
        // ring ended.
        fragment.viewModel.progressLiveData.observeForever { progress += ring.progress }
        // Row 3 is Tone A; tapping the row starts its download.
        row(fragment, 3).findViewById<View>(R.id.llContainerOnline).performClick()
        assertTrue(fragment.isDownloading())
        idleUntil { !fragment.isDownloading() }

        val track = fragment.adapter.listMusic[3]
        assertTrue(track.isDownload)
        assertEquals(100f, progress.last())
        // The file is named after the server track and must match the copy in stubs/data byte for
        // byte.
        val file = File(FileUtils.getStorageDir(fragment.requireContext()) + "/audio/tone_a.mp3")
        assertArrayEquals(File(data, "App/VideoEditor/Music/tone_a.mp3").readBytes(), file.readBytes())
        // The downloaded track's preview starts, with its range bar shown.
        assertTrue(players.last().isPlaying)
        assertEquals(View.VISIBLE, row(fragment, 3).findViewById<View>(R.id.rlDetailMusicOnline).visibility)
    }

    /**
     * 100 000 bytes whose values cycle through the byte range, so a misplaced range shows up as
     * wrong bytes.
     */
    private val song = ByteArray(100_000) { it.toByte() }
    /**
     * The Range header of each request the slow host receives, or null when none was sent.
     */
    private val ranges = mutableListOf<String?>()
    /**
     * Shared by the slow host and the late server. JUnit builds a fresh test instance for each
     * test, so every test gets a new latch.
     */
    private val release = CountDownLatch(1)

    /** A file host that sends the first half of the song and waits for release, and that honours a range request. */
    private fun startSlowHost(): HttpServer {
        val host = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        host.createContext("/") { exchange ->
            val range = exchange.requestHeaders.getFirst("Range")
            ranges += range
            // Only the open-ended bytes=N- form is read, giving N; a request with no header starts
            // at 0.
            val from = range?.removePrefix("bytes=")?.removeSuffix("-")?.toInt() ?: 0
            // Sends 206 for a resumed request and 200 otherwise; the length is what remains from
            // the offset.
            exchange.sendResponseHeaders(if (from > 0) 206 else 200, (song.size - from).toLong())
            exchange.responseBody.use {
                // Writes up to 50 000 bytes first. For a fresh request that is the first half; a
                // resume from 50 000 gets its remaining 50 000 here and nothing below.
                it.write(song, from, minOf(50_000, song.size - from))
                it.flush()
                // Only the first request blocks, for up to 10 s, so the download stalls at about
                // half.
                if (from == 0) release.await(10, TimeUnit.SECONDS)
                if (from + 50_000 < song.size) it.write(song, from + 50_000, song.size - from - 50_000)
            }
        }
        host.start()
        AppConfig.SERVER_URL = "http://127.0.0.1:${host.address.port}/"
        return host
    }

    /** Starts downloading the second server track from the slow host and waits until half of it is there. */
    private fun startSlowDownload(fragment: MusicOnlineFragment) {
        row(fragment, 4).findViewById<View>(R.id.llContainerOnline).performClick()
        // Row 4 is Tone B. The wait ends once progress reads at least 50, the half the slow host
        // sends before release.
        idleUntil { fragment.viewModel.progressLiveData.value!! >= 50 }
    }

    @Test
    fun downloadPausesAndResumes() {
        val (_, fragment) = openMusic()
        val host = startSlowHost()
        try {
            startSlowDownload(fragment)
            // Pausing before release means the rest arrives while paused. The test expects the
            // download to stay in progress and unfinished.
            fragment.viewModel.pauseDownload()
            release.countDown()
            Thread.sleep(300)
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(fragment.isDownloading())
            assertFalse(fragment.adapter.listMusic[4].isDownload)

            fragment.viewModel.resumeDownload()
            idleUntil { !fragment.isDownloading() }
            assertTrue(fragment.adapter.listMusic[4].isDownload)
            // The resume makes a second request with a Range header, and the file must still match
            // all 100 000 bytes.
            assertEquals(2, ranges.size)
            assertTrue(ranges[1]!!.startsWith("bytes="))
            assertArrayEquals(song, File(FileUtils.getStorageDir(fragment.requireContext()) + "/audio/tone_b.mp3").readBytes())
        } finally {
            host.stop(0)
        }
    }

    @Test
    fun leavingTheScreenCancelsTheDownload() {
        val (activity, fragment) = openMusic()
        val host = startSlowHost()
        try {
            startSlowDownload(fragment)
            // Leaving the screen mid-download must drop the track: it is not marked downloaded and
            // no tone_b file is left in the audio folder.
            activity.onBackPressed()
            release.countDown()
            Thread.sleep(300)
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(fragment.adapter.listMusic[4].isDownload)
            assertEquals(emptyList<String>(), File(FileUtils.getStorageDir(activity) + "/audio/").list()!!.filter { it.startsWith("tone_b") })
        } finally {
            host.stop(0)
        }
    }

    /** Drags a thumb of the 20 s track's range bar from one second to another. */
    private fun drag(bar: RangeSeekBar, from: Float, to: Float) {
        // The thumb's radius is taken as a quarter of the bar's height, and the track spans the
        // width minus one radius at each side.
        val radius = bar.height / 4f
        // Maps seconds of the 20 s track to x: 0 s sits at radius, 20 s at width minus radius, and
        // 5.5 s at radius plus 27.5% of the span.
        fun x(seconds: Float) = radius + (bar.width - 2 * radius) * seconds / 20f
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to x(from), MotionEvent.ACTION_MOVE to x(to), MotionEvent.ACTION_UP to x(to))) {
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at, bar.height / 2f, 0))
        }
    }

    @Test
    fun previewPlaysTheTrimmedRange() {
        val (_, fragment) = openMusic()
        row(fragment, 0).findViewById<View>(R.id.llContainerOnline).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(players.last().isPlaying)

        // Drag the start thumb to 5.5 s of the 20 s track.
        drag(row(fragment, 0).findViewById(R.id.rangeSeekbarOnline), 0f, 5.5f)
        val track = fragment.adapter.listMusic[0]
        // Dragged to 5.5 s, the start is kept in whole seconds as 5, and the end stays at 20.
        assertEquals(5, track.durationStart)
        assertEquals(20, track.durationEnd)
        assertEquals("0:05", row(fragment, 0).findViewById<TextView>(R.id.tvStart).text.toString())

        // The player seeks to the range's start and stops when the range's length has played.
        val player = players.last()
        val started = SystemClock.uptimeMillis()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(player.isPlaying)
        // The position must be at least 5 000 ms, the range start, and no more than that plus the
        // time since started.
        assertTrue(player.currentPosition in 5000..5000 + SystemClock.uptimeMillis() - started)
        // Advances to 100 ms before 15 s after start, the range's length of 20 − 5. The player
        // must still play there and have ended 200 ms later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(started + 14_900 - SystemClock.uptimeMillis()))
        assertTrue(player.isPlaying)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
    }

    @Test
    fun rangeChangedTwicePlaysTheLastRangeToItsEnd() {
        val (_, fragment) = openMusic()
        row(fragment, 0).findViewById<View>(R.id.llContainerOnline).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val bar = row(fragment, 0).findViewById<RangeSeekBar>(R.id.rangeSeekbarOnline)
        drag(bar, 0f, 5.5f)
        shadowOf(Looper.getMainLooper()).idle()
        // Taken after the first range has started; the second drag comes one second later.
        val started = SystemClock.uptimeMillis()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        drag(bar, 5.5f, 2.5f)

        // The second range, 2 s to 20 s, plays its whole 18 s; the first range's stop, due at 15 s, is dropped.
        val player = players.last()
        // The second range runs from 2 s to 20 s, so it ends 18 s after that drag, at 19 s from
        // started. 18 800 ms is 200 ms short of that, and the first range's 15 s mark has passed
        // by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(started + 18_800 - SystemClock.uptimeMillis()))
        assertTrue(player.isPlaying)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
    }

    /** The device's audio as MediaStore would give it: one song whose file is there. */
    class FakeAudioProvider : ContentProvider() {
        /**
         * Set by the test after the provider is built and read by query, so a query made before
         * then throws.
         */
        lateinit var song: File

        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
            // One row with whichever columns were asked for: id 7, the song's path, 125 000 ms
            // (shown as 02:05), and Road Song.mp3 for any other column.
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

    @Test
    fun deviceMusicIsListedFromMediaStore() {
        val provider = Robolectric.buildContentProvider(FakeAudioProvider::class.java)
            .create(ProviderInfo().apply { authority = MediaStore.AUTHORITY }).get()
        provider.song = File.createTempFile("song", ".mp3").apply { writeBytes(ByteArray(10)) }
        val (activity, _) = openMusic()
        val list = activity.findViewById<RecyclerView>(R.id.rvMusicOffline)
        // The device list fills in asynchronously, so the test waits for its single row.
        idleUntil { list.childCount == 1 }
        val row = list.getChildAt(0)
        assertEquals("Road Song.mp3", row.findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals("02:05", row.findViewById<TextView>(R.id.tvTime).text.toString())
    }

    @Test
    fun deviceMusicOnAndroidQOrBelowIsListedNewestFirst() {
        // TestMediaStore takes the rows; date_modified 0 for Old Song and 1 for New Song sets
        // their order.
        val media = Robolectric.setupContentProvider(TestMediaStore::class.java, MediaStore.AUTHORITY)
        for ((i, name) in listOf("Old Song.mp3", "New Song.mp3").withIndex()) {
            val song = File.createTempFile("song", ".mp3").apply { writeBytes(ByteArray(10)) }
            media.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put("_data", song.path); put("_display_name", name); put("duration", 125_000); put("is_music", 1); put("date_modified", i)
            })
        }
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is forced to Q so getOfflineMusic takes its Q-or-below path, which the test
        // expects to list newest first. It is restored in finally so later tests see the real
        // level.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.Q)
        try {
            assertEquals(listOf("New Song.mp3", "Old Song.mp3"), FileUtils.getOfflineMusic(RuntimeEnvironment.getApplication()).map { it.name })
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }
}
