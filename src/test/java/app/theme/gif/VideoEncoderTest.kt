/*
 * Runs one photo through VideoMaker and its encoder end to end, under Robolectric's native
 * graphics. A green 32×32 JPEG is set as the only photo, and the output is set to 320 px and one
 * second. An encoder config is pointed at a cache file, and makeVideo then reports progress to a
 * handler on the main looper. The test records each message as what:arg1:obj, cancels the save
 * once 30 have come, and expects exactly 30 progress steps. The shared VideoMaker instance is
 * reset after each test so its state does not carry over.
 */
package app.theme.gif

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import app.encoder.EncoderConfig
import com.jalberia.musicvideomaker.muvid.model.PhotoModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoEncoderTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        VideoMaker.getInstance()!!.reset()
    }

    @Test
    fun savesThroughTheEncoder() {
        val photo = File(app.cacheDir, "photo.jpg")
        val bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
        photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        VideoMaker.sourceWidth = 320
        VideoMaker.sourceHeight = 320
        val messages = ArrayList<String>()
        val handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                messages.add("${msg.what}:${msg.arg1}:${msg.obj}")
            }
        }
        val maker = VideoMaker.getInstance()!!.apply {
            setPhotos(listOf(PhotoModel(photo.path)))
            setTransition(Transition.NONE)
            setOutputSize(320)
            // At 30 frames a second (VideoMakerTest's 12 s gives 360), one second makes the 30
            // progress messages expected below.
            updateDuration(1f, true, false)
            encoderConfig = EncoderConfig(File(app.cacheDir, "out.mp4"))
            init(app)
            prepareEncoder(false, false)
        }
        maker.makeVideo(handler, false, true, false)
        // Every frame is drawn; then ConcatImageEncoder.finish waits for the end of stream, which
        // Robolectric's MediaCodec (no input surface) never gives, until the save is cancelled.
        val end = System.currentTimeMillis() + 30000
        while (System.currentTimeMillis() < end && messages.size < 30) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        maker.cancelEncoder()
        shadowOf(Looper.getMainLooper()).idle()
        // Progress runs up to 90 over the frames: frame i reports i*90/30, giving 0, 3, 6 … 87,
        // each with a null obj.
        assertEquals((0 until 30).map { "${VideoEncoder.MSG_PROGRESS}:${it * 90 / 30}:null" }, messages)
    }
}
