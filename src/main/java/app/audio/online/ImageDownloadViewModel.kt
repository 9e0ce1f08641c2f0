/*
 * Downloads one image through ResourceImageLoader and reports the outcome through LiveData and the
 * default EventBus. loadImage builds an ImageDownloadListener, and downloadImage drives it:
 * onStart sets loading, ImageProgressCallback feeds percentages into progressPercent, and
 * ImageLoadCallback turns the loader's completion or failure into onSuccess or onError. A success
 * posts a MessageEvent holding the bitmap, while an error shows a network toast; both clear
 * loading and set completed. countFilters separately counts the entries in the assets filter
 * folder.
 */
package app.audio.online

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import app.resource.ids.base.BaseViewModel
import app.resource.ids.image.ResourceImageLoader
import app.resource.ids.listener.ImageDownloadListener
import app.resource.ids.listener.ImageLoadingListener
import com.jalberia.musicvideomaker.muvid.R
import com.jalberia.musicvideomaker.muvid.base.GlobalApp
import com.jalberia.musicvideomaker.muvid.model.MessageEvent
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener
import common.utils.Logger
import common.utils.ToastUtils
import java.io.IOException
import org.greenrobot.eventbus.EventBus

class ImageDownloadViewModel : BaseViewModel() {
    val loading = MutableLiveData(false)
    val progressPercent = MutableLiveData(0)
    /**
     * Starts true, and the listener sets it back to true on success or error; within this class
     * only the isCompleted setter can make it false.
     */
    private var completed = true
    var isCompleted: Boolean
        get() = completed
        set(value) {
            completed = value
        }

    fun loadImage(url: String) {
        downloadImage(url, object : ImageDownloadListener {
            override fun onStart(url: String?) {
                // postValue lets each of these callbacks update LiveData from any thread.
                loading.postValue(true)
            }

            override fun onProgress(percent: Int) {
                progressPercent.postValue(percent)
            }

            override fun onSuccess(bitmap: Bitmap?) {
                EventBus.getDefault().post(
                    MessageEvent(
                        7,
                        0,
                        null,
                        false,
                        bitmap
                    )
                )
                loading.postValue(false)
                completed = true
            }

            override fun onError() {
                loading.postValue(false)
                completed = true
                ToastUtils.show(R.string.message_network_not_available)
            }
        })
    }

    fun downloadImage(url: String?, listener: ImageDownloadListener) {
        listener.onStart(url)
        // ResourceImageLoader.load needs an activity, so the load runs only when GlobalApp has a
        // current one; the ImageView it is given comes from getSingleFakeImage for the same url.
        val activity = GlobalApp.instance.currentActivity
        activity?.let { a ->
            ResourceImageLoader.load(
                a, url, ImageLoadCallback(listener, this,
                    ResourceImageLoader.getSingleFakeImage(a, url)
                ),
                ImageProgressCallback(listener)
            )
        }
    }

    class ImageLoadCallback(
        private val listener: ImageDownloadListener,
        private val viewModel: ImageDownloadViewModel,
        view: ImageView
    ) : ImageLoadingListener(view) {

        override fun onLoadingStarted(imageUri: String?, view: View?) {

        }

        override fun onLoadingComplete(
            imageUri: String?,
            view: View?,
            loadedImage: Bitmap?
        ) {
            Logger.debug("download success")
            listener.onSuccess(loadedImage)
        }

        override fun onLoadingFailed(
            imageUri: String?,
            view: View?,
            failReason: FailReason?
        ) {
            listener.onError()
        }

        /**
         * A cancelled load is started again through loadImage with the same uri, which calls
         * onStart and sets loading once more.
         */
        override fun onLoadingCancelled(imageUri: String?, view: View?) {
            viewModel.loadImage(imageUri!!)
        }
    }

    class ImageProgressCallback(private val listener: ImageDownloadListener) :
        ImageLoadingProgressListener {
        override fun onProgressUpdate(
            imageUri: String?,
            view: View?,
            current: Int,
            total: Int
        ) {
            // Float division keeps the fraction before truncation: current 512 of total 2048 gives
            // 25, and 1 of 3 gives 33.
            listener.onProgress((current.toFloat() / total * 100).toInt())
        }
    }

    /**
     * Returns how many entries the assets filter folder lists, or 0 when the list is null or
     * reading it throws IOException.
     */
    fun countFilters(): Int {
        val ctx = GlobalApp.context
        try {
            val filters = ctx.assets.list("filter")
            return filters?.size ?: 0
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return 0
    }
}
