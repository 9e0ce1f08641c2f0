package app.resource.ids.image

import android.app.Activity
import android.widget.ImageView
import app.resource.ids.listener.ImageLoadingListener
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener

/**
 * Loads a whole image through Universal Image Loader (set up by GlobalApp) into a view that is
 * never shown, reporting the download's progress; the image reaches the listener as a Bitmap.
 */
object ResourceImageLoader {
    // Progress is reported while the download is written to the disk cache.
    private val options = DisplayImageOptions.Builder().cacheOnDisk(true).build()

    fun load(
        activity: Activity,
        url: String?,
        listener: ImageLoadingListener,
        progressListener: ImageLoadingProgressListener
    ) {
        activity.runOnUiThread {
            ImageLoader.getInstance().displayImage(url, listener.view, options, listener, progressListener)
        }
    }

    /**
     * A new view for each image, so one load never replaces another.
     */
    fun getSingleFakeImage(activity: Activity, url: String?): ImageView = ImageView(activity)
}
