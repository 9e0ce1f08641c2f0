package lib.firebase

import android.os.Handler
import android.os.Looper

/** Stand-in for the maker's Firebase helper: one Handler on the main thread. */
object DelayHandler {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun getInstance(): Handler? = handler
}
