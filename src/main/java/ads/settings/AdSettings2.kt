/*
 * Stores three remove-ads flags as booleans in Prefs under fixed keys. The setters default to
 * true, and the getters read false when a key is unset. isAdsRemoved combines the plain and "all"
 * flags.
 */
package ads.settings

import android.content.Context
import common.utils.Prefs

class AdSettings2 {
    companion object {
        fun setRemoveAds(context: Context, value: Boolean = true) {
            Prefs.putBoolean("REMOVE_ADS", value)
        }

        fun setRemoveAdsAll(context: Context, value: Boolean = true) {
            Prefs.putBoolean("REMOVE_ADS_ALL", value)
        }

        fun setRemoveAdsTheme(context: Context, value: Boolean = true) {
            Prefs.putBoolean("REMOVE_ADS_THEME", value)
        }

        val isRemoveAds: Boolean
            get() = Prefs.getBoolean("REMOVE_ADS", false)
        /**
         * The theme flag is kept separately, and isAdsRemoved does not consult it.
         */
        val isRemoveAdsTheme: Boolean
            get() = Prefs.getBoolean("REMOVE_ADS_THEME", false)
        val isRemoveAdsAll: Boolean
            get() = Prefs.getBoolean("REMOVE_ADS_ALL", false)

        /** Ads are off when either remove-ads purchase is stored. */
        val isAdsRemoved: Boolean
            get() = isRemoveAdsAll || isRemoveAds
    }
}
