package bazooka.admob

/** Stand-in for the maker's app-open ad helper: the default time between app-open ads, in ms. */
object AppOpenAdsUtils {
    const val OPEN_AD_TIMER = 30000
}
