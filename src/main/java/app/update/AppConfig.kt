/*
 * Holds shared storage paths, permission names, a color list and localized strings in one
 * singleton. Every directory derives from MUVID_DIR under the public DCIM folder. All values are
 * computed once, when the object is first used, so the language-dependent title and sticker URL
 * format stay fixed even if the locale changes later.
 */
package app.update

import android.Manifest
import android.os.Environment

import common.utils.StringUtils

/**
 * App-wide paths and constants.
 */
object AppConfig {

    // ===== Server =====
    /** The app server's base URL (ends in "/"); a start with the server stand-in points it there. */
    @JvmField
    var SERVER_URL = "https://203.0.113.10/"

    // ===== App identity =====
    const val APP_PACKAGE = "com.bsoft.photoeditor.catface"

    // ===== Directories =====
    val MUVID_DIR: String = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/Muvid"
    /**
     * TEMP_DIR and EXTRACT_DIR have no trailing slash while ZIP_DIR has one, so callers that join
     * a file name must add the separator only for the first two.
     */
    val TEMP_DIR: String = "$MUVID_DIR/.mvm_temp"
    val EXTRACT_DIR: String = "$MUVID_DIR/.extract"
    val ZIP_DIR: String = "$MUVID_DIR/.zip/"

    // ===== Permissions =====
    val STORAGE_PERMISSIONS: List<String> = listOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /**
     * BASE_DIR ends in "/", so the dot-prefixed names below append directly: FONTS_DIR becomes
     * MUVID_DIR + "/.Fonts".
     */
    val BASE_DIR: String = "$MUVID_DIR/"
    val FONTS_DIR: String = "$BASE_DIR.Fonts"
    val PACK_DIR: String = "$BASE_DIR.Pack"

    // ===== Localized title =====
    val LOVE_TITLE: String = if (StringUtils.isVietnamese()) "Trái Tim" else "The Love"

    // ===== Color palette (hex without #) =====
    val COLOR_PALETTE: Array<String> = arrayOf(
        // Header
        "header",
        // Whites / Greys
        "FFFFFF", "F5F5F5", "E0E0E0", "9E9E9E", "616161", "212121",
        // Yellows
        "FFF9C4", "FFF176", "FFEB3B", "FBC02D", "F57F17",
        // Ambers / Oranges
        "FFECB3", "FFD54F", "FFC107", "FFA000", "FF6F00",
        "FFCCBC", "FF8A65", "FF5722", "E64A19", "BF360C",
        // Lime / Green
        "F0F4C3", "DCE775", "CDDC39", "AFB42B", "827717",
        "DCEDC8", "AED581", "8BC34A", "689F38", "33691E",
        "C8E6C9", "81C784", "4CAF50", "388E3C", "1B5E20",
        // Teal / Cyan
        "B2DFDB", "4DB6AC", "009688", "00796B", "004D40",
        "B2EBF2", "4DD0E1", "00BCD4", "0097A7", "006064",
        // Blue / Indigo
        "BBDEFB", "64B5F6", "2196F3", "1976D2", "0D47A1",
        "C5CAE9", "7986CB", "3F51B5", "303F9F", "1A237E",
        // Purples / Pinks
        "D1C4E9", "9575CD", "673AB7", "512DA8", "311B92",
        "E1BEE7", "BA68C8", "9C27B0", "7B1FA2", "4A148C",
        "F8BBD0", "F06292", "E91E63", "C2185B", "880E4F"
    )

    /**
     * IMG_DIR keeps a trailing slash, so CROP_TEMP_PATH resolves to MUVID_DIR +
     * "/.IMG/.cropTmp.jpg", while FRAME_DIR adds its own slash after TEMP_DIR.
     */
    val IMG_DIR: String = "$BASE_DIR.IMG/"
    val CROP_TEMP_PATH: String = "$IMG_DIR.cropTmp.jpg"
    val FRAME_DIR: String = "$TEMP_DIR/.Frame"

    // ===== Sticker asset URL format =====
    val STICKER_ICON_URL_FORMAT: String = if (StringUtils.isVietnamese())
        "file:///android_asset/stickers/ARTWORKS/Sticker_Icon/VI/%s"
    else
        "file:///android_asset/stickers/ARTWORKS/Sticker_Icon/%s"
}
