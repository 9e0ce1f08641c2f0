/*
 * Downloads an image through ResourceImageLoader, using a placeholder ImageView tied to the
 * current activity. Progress is reported as a percentage, the finished bitmap is saved as a JPEG
 * at one fixed path, and the bitmap is handed to the listener. A cancelled load is started again
 * from the beginning.
 */
package image.loader

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import android.view.View
import app.media.files.FileUtils
import app.resource.ids.image.ResourceImageLoader
import app.resource.ids.listener.ImageDownloadListener
import app.resource.ids.listener.ImageLoadingListener
import com.jalberia.musicvideomaker.muvid.base.GlobalApp
import common.utils.Logger
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener
import common.utils.StringUtils
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

internal class ProgressListener(private val onLoad: ImageDownloadListener) :
    ImageLoadingProgressListener {
    override fun onProgressUpdate(imageUri: String?, view: View?, current: Int, total: Int) {
        // For example, 512 of 2048 gives 25. With a total of 0 the float division gives NaN
        // (converted to 0) or infinity (converted to Int.MAX_VALUE).
        val progress = (current.toFloat() / total * 100f).toInt()
        onLoad.onProgress(progress)
    }
}
internal class ImageSaveListener(
    private val context: Context, private val onLoad: ImageDownloadListener,
    view: ImageView
) : ImageLoadingListener(view) {
    override fun onLoadingStarted(imageUri: String?, view: View?) {}
    override fun onLoadingFailed(imageUri: String?, view: View?, failReason: FailReason?) {
        onLoad.onError()
    }

    override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
        Logger.debug("download success")
        // The .stock folder is created before savedFile is opened for writing inside it.
        StringUtils.createFolder(FileUtils.getStorageDir(context).toString() + "/.stock/")
        // Every download overwrites the same stockTemp.jpg. A failed write is only logged, and
        // onSuccess still receives the bitmap.
        val f = ImageLoader.savedFile(context)
        try {
            val fos: OutputStream = FileOutputStream(f)
            fos.use {
                loadedImage!!.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        onLoad.onSuccess(loadedImage)
    }

    /**
     * Retries by calling loadImage again, which also calls onStart again on the same listener.
     */
    override fun onLoadingCancelled(imageUri: String?, view: View?) {
        if (imageUri != null) {
            ImageLoader.loadImage(context, imageUri, onLoad)
        }
    }
}

object ImageLoader {
    /** Where a downloaded image is saved: .stock/stockTemp.jpg, the same file every time. */
    fun savedFile(context: Context) = File(FileUtils.getStorageDir(context).toString() + "/.stock/" + "stockTemp.jpg")

    fun loadImage(context: Context, url: String, onLoad: ImageDownloadListener) {
        onLoad.onStart(url)
        // With no current activity, the load stops after onStart, and no success or error callback
        // follows.
        val act: Activity = GlobalApp.instance.currentActivity ?: return
        // A placeholder view is obtained for the URL and passed to ImageSaveListener as the target
        // of the load.
        val fakeImage: ImageView = ResourceImageLoader.getSingleFakeImage(act, url)
        ResourceImageLoader.load(
            act,
            url,
            ImageSaveListener(context, onLoad, fakeImage),
            ProgressListener(onLoad)
        )
    }
}
