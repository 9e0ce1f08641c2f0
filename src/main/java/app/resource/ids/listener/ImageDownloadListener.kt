package app.resource.ids.listener

import android.graphics.Bitmap

/**
 * Follows one image download: its start, its percent, then the image or the failure.
 */
interface ImageDownloadListener {
    fun onStart(url: String?)

    fun onProgress(percent: Int)

    fun onSuccess(bitmap: Bitmap?)

    fun onError()
}
