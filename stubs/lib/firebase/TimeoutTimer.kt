package lib.firebase

import android.os.Handler
import android.os.Looper

/** Stand-in for the maker's Firebase helper: runs an action on the main thread after TIMEOUT_MS. */
class TimeoutTimer private constructor() {
    private val handler = Handler(Looper.getMainLooper())

    fun start(onTimeout: () -> Unit) {
        handler.postDelayed(onTimeout, TIMEOUT_MS)
    }

    companion object {
        const val TIMEOUT_MS = 5000L

        @JvmStatic
        fun newInstance() = TimeoutTimer()
    }
}
