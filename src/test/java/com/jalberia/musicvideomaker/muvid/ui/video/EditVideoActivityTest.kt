package com.jalberia.musicvideomaker.muvid.ui.video

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import app.theme.gif.VideoMaker
import com.jalberia.musicvideomaker.muvid.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditVideoActivityTest {
    @After
    fun tearDown() {
        VideoMaker.getInstance()!!.reset()
    }

    @Test
    fun previewsThePhotoUnderTheBundledTheme() {
        val app = RuntimeEnvironment.getApplication()
        val photo = File(app.cacheDir, "blue.jpg")
        Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
            .compress(Bitmap.CompressFormat.JPEG, 100, photo.outputStream())
        val intent = Intent(app, EditVideoActivity::class.java).putExtra(EditVideoActivity.EXTRA_PHOTO, photo.path)
        val activity = Robolectric.buildActivity(EditVideoActivity::class.java, intent).setup().get()
        val end = System.currentTimeMillis() + 20000
        while (activity.findViewById<ViewPager2>(R.id.vpEffect).adapter == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val preview = (activity.findViewById<ImageView>(R.id.ivPreview).drawable as BitmapDrawable).bitmap
        val centre = preview.getPixel(240, 240)
        assertTrue(Color.blue(centre) > 200 && Color.red(centre) < 50)
        val border = preview.getPixel(4, 4)
        assertTrue(Color.red(border) > 200 && Color.blue(border) < 50)
    }
}
