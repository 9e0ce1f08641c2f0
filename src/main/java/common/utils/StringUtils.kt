/*
 * Collects stateless helpers used across the app. Text checks, device and network queries and dp
 * conversion come first, then file helpers, touch and fade effects, images loaded through
 * Universal Image Loader, and links to the store. Image paths go through toImageUri so bundled and
 * device files reach the loader in its own URI forms.
 */
package common.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import common.listener.TouchListener
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer
import java.io.File
import java.util.Locale

/**
 * Small helpers shared by the whole app: text, device, files, images and touch.
 */
object StringUtils {

    @JvmStatic
    fun isEmpty(text: String?): Boolean = text == null || text.trim().isEmpty()

    @JvmStatic
    fun isVietnamese(): Boolean = Locale.getDefault().language == "vi"

    @JvmStatic
    fun getSdkVersion(): Int = Build.VERSION.SDK_INT

    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network gives null capabilities and so false; otherwise only the internet
        // capability decides.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * False once finish has been called, not only after destruction.
     */
    @JvmStatic
    fun isActivityValid(activity: Activity): Boolean = !activity.isFinishing && !activity.isDestroyed

    /**
     * System resources, so the metrics are the device's, not an activity's.
     */
    @JvmStatic
    fun getDisplayMetrics(): DisplayMetrics = Resources.getSystem().displayMetrics

    @JvmStatic
    fun dpToPx(dp: Float, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = context.getColor(colorRes)

    @JvmStatic
    fun getDrawable(context: Context, drawableRes: Int): Drawable? = context.getDrawable(drawableRes)

    @JvmStatic
    fun setBackground(view: View, drawable: Drawable?) {
        view.background = drawable
    }

    /**
     * Makes the folder and its parents where they are missing.
     */
    @JvmStatic
    fun createFolder(path: String) {
        // Existing folders are left as they are, and the Boolean result of mkdirs is ignored.
        File(path).mkdirs()
    }

    /**
     * Asks the media scanner to index every file under the folder.
     */
    @JvmStatic
    fun scanFolder(context: Context, path: String) {
        // Walks nested folders too; when no files are found the scanner is not called.
        val files = File(path).walkTopDown().filter { it.isFile }.map { it.absolutePath }.toList()
        if (files.isNotEmpty()) MediaScannerConnection.scanFile(context, files.toTypedArray(), null, null)
    }

    /**
     * Calls the listener when a tap on the view ends; the view dims while it is pressed.
     */
    @JvmStatic
    fun setOnTouchListener(view: View, listener: TouchListener) {
        // Dims on press and restores on release or cancel; the listener runs only on ACTION_UP.
        view.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> v.alpha = 0.6f
                MotionEvent.ACTION_UP -> {
                    v.alpha = 1f
                    listener.onTouch(v, event)
                }
                MotionEvent.ACTION_CANCEL -> v.alpha = 1f
            }
            // Consuming every event means the view's own click listener never fires.
            true
        }
    }

    @JvmStatic
    fun fadeIn(view: View, duration: Int) {
        // Starts from fully transparent, so a view already visible blinks before fading in.
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(duration.toLong()).start()
    }

    @JvmStatic
    fun loadImage(context: Context?, imageView: ImageView, drawableRes: Int) {
        imageView.setImageResource(drawableRes)
    }

    @JvmStatic
    fun loadImage(context: Context?, imageView: ImageView, url: String) {
        // The path goes through toImageUri first, so plain file paths and android_asset URLs load
        // too.
        ImageLoader.getInstance().displayImage(toImageUri(url), imageView)
    }

    @JvmStatic
    fun loadImageWithPlaceholder(activity: Activity, imageView: ImageView?, url: String, placeholderRes: Int) {
        ImageLoader.getInstance().displayImage(toImageUri(url), imageView, placeholderOptions(placeholderRes).build())
    }

    @JvmStatic
    fun loadImageWithPlaceholder(activity: Activity, imageView: ImageView, url: String, placeholderRes: Int, radius: Int) {
        val options = placeholderOptions(placeholderRes).displayer(RoundedBitmapDisplayer(radius)).build()
        ImageLoader.getInstance().displayImage(toImageUri(url), imageView, options)
    }

    private fun placeholderOptions(placeholderRes: Int) = DisplayImageOptions.Builder()
        .showImageOnLoading(placeholderRes)
        .showImageForEmptyUri(placeholderRes)
        .showImageOnFail(placeholderRes)
        .cacheInMemory(true)

    /**
     * The image loader reads bundled files as assets:// and device files as file://.
     */
    @JvmStatic
    fun toImageUri(path: String): String = when {
        path.startsWith("file:///android_asset/") -> "assets://" + path.removePrefix("file:///android_asset/")
        path.startsWith("/") -> "file://$path"
        else -> path
    }

    /** The query sent with the update check: the device language. */
    @JvmStatic
    fun getUpdateQuery(): String = Locale.getDefault().language

    /** Opens the app's store page, in the store app where there is one, else in the browser. */
    @JvmStatic
    fun openStore(activity: Activity, packageName: String) {
        try {
            // The market scheme opens the store app; with no app for it, the catch opens the web
            // page instead.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            openUrl(activity, "https://play.google.com/store/apps/details?id=$packageName")
        }
    }

    @JvmStatic
    fun openUrl(activity: Activity, url: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
