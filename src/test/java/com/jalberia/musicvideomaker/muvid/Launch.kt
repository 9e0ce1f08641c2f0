package com.jalberia.musicvideomaker.muvid

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.update.AppConfig
import com.jalberia.musicvideomaker.muvid.ui.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.StubServer
import java.io.File

/**
 * The host's part of a start: starts the server stand-in on stubs/data and points the app's server
 * setting and Remote Config at it, launches the manifest's launcher activity in Robolectric, lets
 * the update check answer, and saves the screen (with a dialog on it, if one shows) to
 * target/screen.png. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launch {
    @Test
    fun start() {
        val server = StubServer(File("stubs/data")).start()
        AppConfig.SERVER_URL = server.baseUrl
        System.setProperty("remoteconfig.file", "stubs/data/remote_config.properties")
        // The device is online, as a phone would be.
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            if (ShadowDialog.getLatestDialog()?.isShowing == true) break
            Thread.sleep(100)
        }
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        val screen = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(screen)
        root.draw(canvas)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { dialog ->
            canvas.translate((root.width - dialog.width) / 2f, (root.height - dialog.height) / 2f)
            dialog.draw(canvas)
        }
        File("target/screen.png").outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
        server.stop()
    }
}
