package lib.firebase

/** Stand-in for the maker's Firebase helper: the Remote Config fetch interval, in seconds. */
object RemoteConfigConstants {
    const val FETCH_INTERVAL: Long = 3600L
}
