// Replacement for the Glide image library: only the members the app calls.
// Files and URLs are handed on to Universal Image Loader (set up in GlobalApp); drawables are set directly.
package com.bumptech.glide

import android.content.Context
import android.view.animation.AnimationUtils
import android.widget.ImageView
import com.bumptech.glide.request.RequestOptions
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.display.BitmapDisplayer
import common.utils.StringUtils

/** Entry point: with(context) starts a request for that context. */
object Glide {
    @JvmStatic
    fun with(context: Context): RequestManager = RequestManager(context)
}

class RequestManager(private val context: Context) {
    /** Loads a URL, a file path or a file:///android_asset/ path. */
    fun load(url: String): RequestBuilder = RequestBuilder(context, url, 0)

    /** Loads a drawable resource. */
    fun load(drawableRes: Int): RequestBuilder = RequestBuilder(context, null, drawableRes)
}

class RequestBuilder(private val context: Context, private val url: String?, private val drawableRes: Int) {
    private var options = RequestOptions()
    private var animRes = 0

    fun apply(options: RequestOptions): RequestBuilder = apply { this.options = options }

    /** The animation played on the view once the image is shown. */
    fun transition(transition: GenericTransitionOptions): RequestBuilder = apply { animRes = transition.animRes }

    /** Shows the image in the view: the placeholder while it loads, the error image if it fails. */
    fun into(imageView: ImageView) {
        if (options.centerCrop) imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        if (url == null) {
            imageView.setImageResource(drawableRes)
            animate(imageView)
            return
        }
        val builder = DisplayImageOptions.Builder()
            .showImageOnLoading(options.placeholderRes)
            .showImageOnFail(options.errorRes)
            .showImageForEmptyUri(options.fallbackRes)
            .cacheInMemory(true)
            .cacheOnDisk(options.diskCache.cacheOnDisk)
        if (animRes != 0) {
            builder.displayer(BitmapDisplayer { bitmap, aware, _ ->
                aware.setImageBitmap(bitmap)
                aware.wrappedView?.let { animate(it as ImageView) }
            })
        }
        ImageLoader.getInstance().displayImage(StringUtils.toImageUri(url), imageView, builder.build())
    }

    private fun animate(view: ImageView) {
        if (animRes != 0) view.startAnimation(AnimationUtils.loadAnimation(context, animRes))
    }
}
