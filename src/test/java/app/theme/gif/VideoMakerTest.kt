/*
 * Tests VideoMaker's drawing and theme handling with the bundled default theme.
 * makerWithDefaultTheme copies the assets out and seeds the default theme. It then writes an 80×60
 * blue JPEG and sets it as the only photo on the shared VideoMaker, at 64×64 with no transition.
 * Each test picks a duration and then either draws preview frames or reads the laid gifs. The
 * import test writes a theme.json into the extract folder and checks the gif rows saved in the
 * Room database. tearDown resets the shared instance so each test starts fresh.
 */
package app.theme.gif

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import app.media.files.FileUtils
import com.jalberia.musicvideomaker.muvid.model.PhotoModel
import com.jalberia.musicvideomaker.muvid.model.effects.EffectModel
import com.jalberia.musicvideomaker.muvid.utils.room.MuvidRoomDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoMakerTest {
    private val context = RuntimeEnvironment.getApplication()

    /** The bundled theme seeded and copied out, and one blue photo set on a fresh VideoMaker. */
    private fun makerWithDefaultTheme(): VideoMaker {
        FileUtils().copyAssets(context)
        val theme = EffectThemeManager().initDefaultTheme(context)!!
        val photo = File(context.cacheDir, "blue.jpg")
        val bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        VideoMaker.sourceWidth = 64
        VideoMaker.sourceHeight = 64
        return VideoMaker.getInstance()!!.apply {
            this.context = this@VideoMakerTest.context
            setPhotos(listOf(PhotoModel(photo.path)))
            setTransition(Transition.NONE)
            setOutputSize(64)
            themeEffect = theme
        }
    }

    @After
    fun tearDown() {
        VideoMaker.getInstance()!!.reset()
    }

    @Test
    fun flashesBlackOverThePhoto() {
        val maker = makerWithDefaultTheme()
        // Four seconds at 30 frames a second; the test expects frame 20 to fall inside the flash
        // and frame 60 past it.
        maker.updateDuration(4f, true, true)
        val frame = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
        maker.setTransition(Transition.FLASH_BLACK)
        maker.drawPreview(Canvas(frame), 20)
        val flashed = frame.getPixel(32, 32)
        // Black mixed over the blue photo pulls blue below 200, while red stays low either way.
        assertTrue(Color.blue(flashed) < 200 && Color.red(flashed) < 50)
        // past the flash the photo is drawn as it is
        maker.drawPreview(Canvas(frame), 60)
        assertTrue(Color.blue(frame.getPixel(32, 32)) > 240)
    }

    @Test
    fun laysTheThemeGifsAlongTheVideo() {
        val maker = makerWithDefaultTheme()
        maker.updateDuration(12f, true, false)
        // 12 s at 30 frames a second is 360 frames. The theme's gifs are laid end to end at 5 s
        // each, and the last is cut at 12 s.
        assertEquals(360, maker.totalFrames)
        assertEquals(listOf(0f to 5f, 5f to 10f, 10f to 12f), maker.themeEffect!!.gifs!!.map { it.startAt to it.endAt })
        // a 5 s gif longer than a 3 s video is still laid
        maker.updateDuration(3f, true, false)
        assertEquals(listOf(0f to 5f), maker.themeEffect!!.gifs!!.map { it.startAt to it.endAt })
    }

    @Test
    fun drawsTheThemeAgainWhenThePreviewLoops() {
        val maker = makerWithDefaultTheme()
        maker.updateDuration(2f, true, true)
        val frame = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
        for (i in 0 until maker.totalFrames) maker.drawPreview(Canvas(frame), i)
        // Frame 0, drawn after a full pass, must still show the theme: the top-left pixel is
        // strongly red, which the blue photo alone never gives.
        maker.drawPreview(Canvas(frame), 0)
        assertTrue(Color.red(frame.getPixel(1, 1)) > 200)
    }

    @Test
    fun importsAThemeFromItsExtractFolder() {
        val folder = File(FileUtils.getStorageDir(context) + "/.extract/t5")
        folder.mkdirs()
        File(folder, "theme.json").writeText("""{"name":"t5","gifs":[{"type":1,"size":3,"duration":1},{"type":1,"size":2,"duration":1}]}""")
        val theme = EffectModel().apply { id = 5; thumb = "t5.png" }
        EffectThemeManager().loadThemeFromExtract(context, theme)
        assertTrue(theme.isDownloaded)
        val gifs = MuvidRoomDatabase.getInstance(context).themeDao().getGifsByEffectId(5)!!
        // Image numbers carry on from one gif to the next: sizes 3 and 2 give theme1–3 for the
        // first gif and theme4–5 for the second, each path followed by a comma.
        assertEquals(listOf("t5/Image/theme1.png,t5/Image/theme2.png,t5/Image/theme3.png,", "t5/Image/theme4.png,t5/Image/theme5.png,"), gifs.map { it.urls })
        assertEquals(listOf(3, 2), gifs.map { it.size })
    }
}
