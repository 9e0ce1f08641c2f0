// Replacement for Glide's disk cache strategy: whether loaded files are kept on disk.
package com.bumptech.glide.load.engine

class DiskCacheStrategy private constructor(val cacheOnDisk: Boolean) {
    companion object {
        /** Keeps loaded files in the disk cache. */
        @JvmField
        val ALL = DiskCacheStrategy(true)
    }
}
