package app.resource.ids.listener

import android.widget.ImageView

/**
 * Universal Image Loader's loading callbacks, holding the view the image is loaded into: the
 * loader keeps only a weak reference to it, and a collected view would cancel the load.
 */
abstract class ImageLoadingListener(val view: ImageView) :
    com.nostra13.universalimageloader.core.listener.ImageLoadingListener
