/*
 * Builds the default Remote Config values that UpdateChecker passes when it obtains its config, so
 * these keys read a value before any fetch succeeds.
 */
package app.update

import bazooka.admob.AppOpenAdsUtils

import java.util.HashMap

/**
 * Factory for Firebase Remote Config default values.
 */
object RemoteDefaults {

    fun getDefaults(): HashMap<String, Any> {
        return HashMap<String, Any>().apply {
            put("MUVID_TIMER_SHOW_FULL", 30000)
            put("MUVID_TIMER_OPEN_AD", AppOpenAdsUtils.OPEN_AD_TIMER)
            // Same as the default stored version in UpdateChecker, so a config still at its
            // default causes no server request.
            put("MUVID_REQUEST_CHECK_UPDATE_APP", 1)
            put("MUVID_REQUEST_LIST_STICKER", 1)
            put("ALL_REQUEST_RELOAD_FONTS", 1)
            put("MUVID_REQUEST_NAVIGATE_AD", "")
            put("ALL_REQUEST_VIDEO_AUDIO", 1)
            put("ALL_REQUEST_VIDEO_THEME", 1)
            put("MUVID_ALL_REQUEST_STOCK", 1)
        }
    }
}
