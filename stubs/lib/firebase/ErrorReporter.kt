package lib.firebase

import android.content.Context
import android.os.Bundle
import common.utils.Logger
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Stand-in for the maker's Firebase helper: hands out Remote Config with the app's defaults set,
 * and logs analytics events to the log (there is no analytics service here).
 */
class ErrorReporter private constructor() {

    /** developerMode is kept for the callers; the stand-in fetches the same way either way. */
    fun getRemoteConfig(developerMode: Boolean, defaults: HashMap<String, Any>): FirebaseRemoteConfig {
        return FirebaseRemoteConfig.getInstance().apply { setDefaultsAsync(defaults) }
    }

    fun logEvent(name: String, params: Bundle?) {
        Logger.info("ErrorReporter", "event $name ${params ?: ""}")
    }

    companion object {
        private val instance = ErrorReporter()

        @JvmStatic
        fun getInstance(context: Context?): ErrorReporter = instance
    }
}
