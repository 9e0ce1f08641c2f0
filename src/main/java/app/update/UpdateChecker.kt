/*
 * Decides whether to show an update dialog. It fetches a Remote Config counter and queries the
 * update server only when that counter differs from the stored one; otherwise it replays the last
 * server reply cached in Prefs. A TimeoutTimer races the fetch, and the responded and timedOut
 * flags let whichever arrives first decide, with a timeout falling back to the cache. Every path
 * ends in promptIfNewer, which compares version codes and shows CheckUpdateDialog on the UI
 * thread.
 */
package app.update

import android.app.Activity
import android.os.Build

import app.dialog.CheckUpdateDialog

import com.bazooka.networklibs.core.ApiService
import com.bazooka.networklibs.core.model.AppInfo
import com.bazooka.networklibs.core.model.AppUpdate
import com.bazooka.networklibs.core.network.NetResponse
import com.bazooka.networklibs.core.network.NetworkCallback
import com.bazooka.networklibs.core.network.NetworkError
import com.bazooka.networklibs.core.network.RestClient
import com.jalberia.musicvideomaker.muvid.model.enum_.LogEvents
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

import common.utils.Logger
import common.utils.Prefs
import common.utils.StringUtils

import lib.firebase.ErrorReporter
import lib.firebase.RemoteConfigConstants
import lib.firebase.TimeoutTimer

/**
 * Checks for app updates: Firebase Remote Config, then the update server,
 * then shows the update dialog.
 */
class UpdateChecker(val activity: Activity?) {

    /**
     * Holds the ErrorReporter instance, which supplies the FirebaseRemoteConfig built with
     * RemoteDefaults.
     */
    private val remoteConfig: ErrorReporter = ErrorReporter.getInstance(activity)
    private val timer: TimeoutTimer = TimeoutTimer.newInstance()
    /**
     * The fetch callback sets responded, and the timer sets timedOut when it fires first.
     * requestFirebaseCheck resets both, so the same instance can run another check.
     */
    private var responded = false
    private var timedOut = false

    // ===== Public API =====

    /**
     * Start the update check pipeline.
     * 1. Firebase Remote Config fetch (with timeout)
     * 2. If version changed → server request
     * 3. Parse JSON → show dialog
     */
    fun check(): UpdateChecker {
        requestFirebaseCheck()
        return this
    }

    // ===== Step 1: Firebase Remote Config =====

    fun requestFirebaseCheck() {
        timedOut = false
        responded = false

        // With no activity nothing starts, not even the timer, because the fetch listener is
        // registered against the activity.
        val act = activity ?: return
        Logger.debug(TAG, "starting requestFirebaseCheckUpdate()")

        val firebaseConfig = remoteConfig.getRemoteConfig(false, RemoteDefaults.getDefaults())
        firebaseConfig.fetch(RemoteConfigConstants.FETCH_INTERVAL)
            .addOnCompleteListener(act) { task -> onFirebaseResult(firebaseConfig, task) }

        // Start timeout timer
        timer.start { onFirebaseTimeout() }
    }

    private fun onFirebaseResult(firebaseConfig: FirebaseRemoteConfig, task: Task<Void>) {
        // A fetch result that arrives after the timeout has already loaded the cache is dropped,
        // so the dialog is not offered twice.
        if (timedOut) return

        responded = true
        // Read once the activation completes, so the value just fetched is the one read.
        firebaseConfig.activate().addOnCompleteListener { // apply fetched values
            // Success is judged by the captured fetch task, not by the activate task.
            if (task.isSuccessful) {
                val serverVersion = firebaseConfig.getLong("MUVID_REQUEST_CHECK_UPDATE_APP").toInt()
                Logger.debug(TAG, "Firebase > Get OK:  $serverVersion")

                // Example: with 1 stored and 2 fetched, 2 is saved and the server is asked; a
                // later check that still reads 2 uses the cache instead.
                if (serverVersion != getSavedVersion()) {
                    saveVersion(serverVersion)
                    requestServerCheck()
                } else {
                    loadCachedUpdate()
                }
            } else {
                // Firebase fetch failed, try cached
                loadCachedUpdate()
            }
        }
    }

    /**
     * If the fetch has not answered when the timer elapses, the check switches to the cache; if it
     * has, the flag is cleared.
     */
    private fun onFirebaseTimeout() {
        if (!responded) {
            timedOut = true
            Logger.debug(TAG, "TIMES OUT")
            loadCachedUpdate()
        } else {
            timedOut = false
        }
    }

    // ===== Step 2: Server Request =====

    fun requestServerCheck() {
        val act = activity ?: return
        Logger.debug(TAG, "starting requestCheckUpdate()")

        val apiService: ApiService = RestClient.getInstance().getService()
        apiService.getCheckUpdate(act.packageName, StringUtils.getUpdateQuery())
            .enqueue(object : NetworkCallback<NetResponse<AppUpdate>>() {

                override fun onSuccess(response: NetResponse<AppUpdate>?) {
                    Logger.debug(TAG, "starting requestCheckUpdate() > SUCCESS ")
                    if (response == null) return

                    val appUpdate: AppUpdate = response.data

                    // Cache JSON for offline use
                    val json = Gson().toJson(appUpdate)
                    Logger.debug(TAG, "JSON:  $json")
                    cacheJson(json)

                    activity?.let { promptIfNewer(it, appUpdate.appInfo) }
                }

                override fun onFailed(e: NetworkError?) {
                    Logger.error(TAG, "requestCheckUpdate Error = ${e?.message}")
                    Logger.error(TAG, "requestCheckUpdate Error = ${e?.statusCode}")
                    // Fall back to cached version
                    loadCachedUpdate()
                }
            })
    }

    // ===== Cache Management =====

    fun loadCachedUpdate() {
        val json = getCachedJson()
        // An empty string means no server reply has been stored yet, so nothing is shown.
        if (!StringUtils.isEmpty(json)) {
            Logger.debug(TAG, "LOAD PHOTO FRAMES FROM CACHED")
            Logger.debug(TAG, "JSON:  $json")
            val appUpdate = Gson().fromJson(json, AppUpdate::class.java)
            activity?.let { promptIfNewer(it, appUpdate.appInfo) }
        }
    }

    fun getCachedJson(): String {
        return Prefs.getString(CACHED_APP_KEY, "")
    }

    fun cacheJson(json: String) {
        Prefs.putString(CACHED_APP_KEY, json)
    }

    fun getSavedVersion(): Int {
        return Prefs.getInt(CACHED_APP_VERSION_CODE, 1)
    }

    fun saveVersion(version: Int) {
        Prefs.putInt(CACHED_APP_VERSION_CODE, version)
    }

    // ===== Dialog Display =====

    fun promptIfNewer(activity: Activity, appInfo: AppInfo?) {
        if (appInfo == null) return
        val versionCode = appInfo.versionCode
        Logger.info(TAG, "NEW VERSION: $versionCode")
        // Only version codes above the installed app's prompt. Its own code or a lower one is ignored.
        if (versionCode > activity.packageManager.getPackageInfo(activity.packageName, 0).versionCode) {
            // forceUpdate is text; "yes" in any casing makes the dialog forced, and any other
            // value makes it optional.
            val isForceUpdate = appInfo.forceUpdate.equals("yes", ignoreCase = true)
            // Posts to the UI thread because this method is reached from task and network
            // callbacks as well as from direct calls.
            activity.runOnUiThread { showUpdateDialog(activity, appInfo, isForceUpdate) }
        }
    }

    fun showUpdateDialog(activity: Activity, appInfo: AppInfo, isForceUpdate: Boolean) {
        Logger.info(TAG, "start showUpdateDialog")
        val content = if (StringUtils.isVietnamese()) appInfo.updateVi else appInfo.updateEn
        val dialog = CheckUpdateDialog(
            activity,
            strContent = content,
            forceUpdate = isForceUpdate,
            urlSwitch = appInfo.urlSwitch
        )
        dialog.setListener(UpdateButtonListener(activity))
        // The dialog is shown only while the activity is alive; isDestroyed is checked only on API
        // 17 and up, where it exists.
        if (!activity.isFinishing) {
            if (StringUtils.getSdkVersion() >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed) {
                return
            }
            dialog.show()
        }
    }

    // ===== Listener =====

    private class UpdateButtonListener(private val activity: Activity) : CheckUpdateDialog.UpdateListener() {
        /**
         * An empty urlSwitch opens the store page for a fixed package name, and any other value
         * opens as a URL; either way the update action is logged.
         */
        override fun onUpdate(urlSwitch: String) {
            if (StringUtils.isEmpty(urlSwitch)) {
                StringUtils.openStore(activity, "com.jalberia.musicvideomaker.muvid")
            } else {
                StringUtils.openUrl(activity, urlSwitch)
            }
            ErrorReporter.getInstance(activity).logEvent(LogEvents.ACT_UPDATE_APP.name, null)
        }
    }

    companion object {
        /**
         * The two keys name the Prefs entries for the cached JSON reply and the last Remote Config
         * counter seen.
         */
        private const val TAG = "CheckUpdateController"
        private const val CACHED_APP_KEY = "APP_UPDATE"
        private const val CACHED_APP_VERSION_CODE = "CHECK_UPDATE"

        fun create(activity: Activity): UpdateChecker {
            return UpdateChecker(activity)
        }
    }
}
