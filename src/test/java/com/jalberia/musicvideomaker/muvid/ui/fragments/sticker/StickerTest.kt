/*
 * Checks where the stickers screen gets the images of its three packs. Pack 0 is read from assets
 * and pack 1 holds two images. Pack 2 comes from a complete extract folder under the storage
 * directory or, when that folder is absent, from the server. packImages opens the screen, taps a
 * pack and reduces each grid image to its centre pixel, so each test compares an ordered list of
 * colours. The init block points AppConfig.SERVER_URL at a closed port before the activity field
 * is built. No test reaches a server unless it starts StubServer and repoints the URL.
 */
package com.jalberia.musicvideomaker.muvid.ui.fragments.sticker

import android.graphics.Color
import android.widget.GridView
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.media.files.FileUtils
import app.update.AppConfig
import com.jalberia.musicvideomaker.muvid.R
import com.jalberia.musicvideomaker.muvid.ui.MainActivity
import com.jalberia.musicvideomaker.muvid.ui.openEntry
import com.jalberia.musicvideomaker.muvid.ui.fragments.frame.FrameFragmentTest.Companion.awaitBitmap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import server.StubServer
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StickerTest {
    init {
        // The packs' thumbnails come from the server: a closed local port until a test starts the stand-in.
        AppConfig.SERVER_URL = "http://127.0.0.1:1/"
    }

    /**
     * Kotlin runs init blocks and property initialisers in declaration order, so this activity is
     * built after the URL is set.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Opens the stickers screen, taps the pack at the position and gives the centre colours of its images. */
    private fun packImages(position: Int): List<Int> {
        openEntry(activity, activity.getString(R.string.entry_stickers))
        ShadowLooper.idleMainLooper()
        val packs = activity.findViewById<RecyclerView>(R.id.rvStickerNew)
        assertEquals(3, packs.childCount)
        packs.getChildAt(position).performClick()
        ShadowLooper.idleMainLooper()
        val grid = activity.findViewById<GridView>(R.id.gridStickerImage)
        return (0 until grid.adapter.count).map {
            // getView is called with no view to recycle, so each position gets its own ImageView;
            // awaitBitmap then waits up to about five seconds for its image.
            val image = awaitBitmap(grid.adapter.getView(it, null, grid) as ImageView).bitmap
            image.getPixel(image.width / 2, image.height / 2)
        }
    }

    @Test
    fun assetPackImagesAreListed() {
        assertEquals(listOf(Color.rgb(229, 57, 53), Color.rgb(67, 160, 71), Color.rgb(30, 136, 229)), packImages(0))
    }

    @Test
    fun artworkPackImagesComeFromTheArtworksFolder() {
        // The second image of pack 1 is expected to have a fully transparent centre.
        assertEquals(listOf(Color.rgb(251, 140, 0), Color.TRANSPARENT), packImages(1))
    }

    @Test
    fun completeExtractFolderIsUsedForAPackNotInTheAssets() {
        val extract = File(FileUtils.getStorageDir(activity), ".extract/Emoji").apply { mkdirs() }
        // Copies asset images 1, 2 and 3 to the names image_3, image_2 and image_1, so the folder
        // holds them in reverse. The expected colours come back reversed as well, which shows the
        // extracted copies are the ones read.
        for (i in 1..3) activity.assets.open("stickers/shapes/image_$i.png").use { File(extract, "image_${4 - i}.png").outputStream().use(it::copyTo) }
        assertEquals(listOf(Color.rgb(30, 136, 229), Color.rgb(67, 160, 71), Color.rgb(229, 57, 53)), packImages(2))
    }

    @Test
    fun packNotInTheAssetsNorExtractedComesFromTheServer() {
        val data = Files.createTempDirectory("server").toFile()
        val pack = File(data, "App/VideoEditor/Stickers/Sticker_List_Thumb/Emoji").apply { mkdirs() }
        for (i in 1..3) activity.assets.open("stickers/shapes/image_$i.png").use { File(pack, "image_$i.png").outputStream().use(it::copyTo) }
        val server = StubServer(data).start()
        // The URL is changed after the activity exists; the test expects the pack to use it when
        // it is opened.
        AppConfig.SERVER_URL = server.baseUrl
        try {
            assertEquals(listOf(Color.rgb(229, 57, 53), Color.rgb(67, 160, 71), Color.rgb(30, 136, 229)), packImages(2))
        } finally {
            // Stops the server and deletes its files even when the assertion fails.
            server.stop()
            data.deleteRecursively()
        }
    }
}
