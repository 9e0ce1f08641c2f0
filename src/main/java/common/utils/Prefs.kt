/*
 * Wraps one private SharedPreferences file. init must run first, since every other call reads the
 * lateinit field. Writes go through apply, and reads fall back to the given default.
 */
package common.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's settings, kept in one SharedPreferences file. GlobalApp calls init before any read.
 */
object Prefs {
    /**
     * Using any getter or setter before init throws, because this is still unset.
     */
    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        // The file is named after the package plus _prefs, e.g. com.example gives
        // com.example_prefs.
        preferences = context.getSharedPreferences(context.packageName + "_prefs", Context.MODE_PRIVATE)
    }

    /**
     * apply writes in the background, and a following read in the same process already sees the
     * value.
     */
    fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()

    /**
     * The nullable result is mapped to defaultValue, so callers always get a String.
     */
    fun getString(key: String, defaultValue: String): String = preferences.getString(key, defaultValue) ?: defaultValue

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun remove(key: String) = preferences.edit().remove(key).apply()
}
