// Replacement for Glide's request options: disk cache, crop and the three stand-in images.
package com.bumptech.glide.request

import com.bumptech.glide.load.engine.DiskCacheStrategy

class RequestOptions {
    var diskCache = DiskCacheStrategy.ALL
        private set
    var centerCrop = false
        private set
    var placeholderRes = 0
        private set
    var errorRes = 0
        private set
    var fallbackRes = 0
        private set

    fun diskCacheStrategy(strategy: DiskCacheStrategy): RequestOptions = apply { diskCache = strategy }

    /** Crops the image to fill the view. */
    fun centerCrop(): RequestOptions = apply { centerCrop = true }

    /** Shown while loading. */
    fun placeholder(drawableRes: Int): RequestOptions = apply { placeholderRes = drawableRes }

    /** Shown when loading fails. */
    fun error(drawableRes: Int): RequestOptions = apply { errorRes = drawableRes }

    /** Shown when there is nothing to load. */
    fun fallback(drawableRes: Int): RequestOptions = apply { fallbackRes = drawableRes }
}
