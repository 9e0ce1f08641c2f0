/*
 * Keeps effect themes and their gif frame lists in the Room database and reads their frame images
 * from the app's storage. A default theme is seeded once from the assets, and downloaded themes
 * are loaded from theme.json under the .extract folder. In both paths, gif rows are inserted first
 * and then read back by effect id, so their frame url lists can be built and written. The gifs
 * field is a shared batch list that several methods replace or clear before each insert, and
 * loadFramesAt decodes the frames of the gifs active at a given second, scaled down to a requested
 * size.
 */
package app.theme.gif

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.data.ThemeDao
import app.media.files.FileUtils
import com.bazooka.networklibs.core.network.serialize.BooleanSerializer
import com.jalberia.musicvideomaker.muvid.base.GlobalApp
import com.jalberia.musicvideomaker.muvid.model.effects.EffectModel
import com.jalberia.musicvideomaker.muvid.model.effects.GifModel
import com.jalberia.musicvideomaker.muvid.utils.room.MuvidRoomDatabase
import com.google.gson.GsonBuilder
import common.utils.Logger
import common.utils.StringUtils
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset

class EffectThemeManager {
    /**
     * Scratch list passed to insertGifs; initDefaultTheme and loadThemeFromExtract replace it and
     * the url builders clear it per row, so after any call it holds only the last batch written.
     */
    var gifs: ArrayList<GifModel> = arrayListOf()

    /**
     * Kiểm tra xem Bảng Chủ đề của app có tồn tại dữ liệu hay không.
     */
    val hasThemeData: Boolean
        get() = getThemeDao().hasThemes()

    /**
     * Đối chiếu các chủ đề đã tải với thư mục .extract.
     */
    fun resetMissingDownloads(themeOnlineList: List<EffectModel>) {
        // Only themes with a thumb that are marked downloaded are checked; their extracted folder
        // is named after the thumb without its extension.
        for (theme in themeOnlineList) {
            if (theme.thumb != null && theme.isDownloaded) {
                val path =
                    FileUtils.getStorageDir(GlobalApp.context) + "/.extract/" + getThemeFolderName(
                        theme
                    )
                if (isExtractComplete(path, theme.totalFiles)) continue
                // A missing folder or a differing entry count clears the flag and saves the theme,
                // so it is treated as not downloaded.
                theme.isDownloaded = false
                getThemeDao().saveTheme(theme)
            }
        }
    }

    /**
     * A null path throws at the !!, and a missing folder returns false.
     */
    fun isExtractComplete(path: String?, fileCount: Int): Boolean {
        val rootDir = File(path!!)
        if (!rootDir.exists()) return false
        // The count less two must equal fileCount: a folder holding theme.json and an Image
        // directory with 10 PNGs counts 12 entries, which matches a totalFiles of 10.
        val expectedCount = countFilesRecursive(rootDir) - 2
        return expectedCount == fileCount
    }

    /**
     * Files and directories are counted alike at every depth, a directory counting once for itself
     * plus its contents. listFiles returns null for a non-directory or on an I/O error, which
     * counts as 0.
     */
    fun countFilesRecursive(folder: File): Int {
        var count = 0
        val files = folder.listFiles() ?: return 0

        for (file in files) {
            count++
            if (file.isDirectory) {
                count += countFilesRecursive(file)
            }
        }

        return count
    }

    /**
     * Seeds the default theme only when the theme table is empty, otherwise returns null. The
     * asset theme.json is parsed twice: Gson fills the model, with BooleanSerializer registered
     * for primitive booleans, and JSONObject reads the first gif entry. That gif row is inserted
     * before buildDefaultGifUrls, which reads it back by the theme id.
     */
    fun initDefaultTheme(context: Context?): EffectModel? {
        val hasData = hasThemeData
        Logger.verbose("ThemeDebug", "initDefaultTheme count = $hasData")
        return if (!hasData) {
            val builder = GsonBuilder()

            val booleanAdapter = BooleanSerializer()
            builder.registerTypeAdapter(Boolean::class.javaPrimitiveType, booleanAdapter)

            val gson = builder.create()
            val themeName = FileUtils().getThemeName(context!!)
            // An unreadable asset makes readAssetAsString return null, so the !! throws here.
            val themeJson = readAssetAsString(context, "theme/$themeName/theme.json")!!

            val themeModel = gson.fromJson(themeJson, EffectModel::class.java)
            themeModel.name = themeName
            // The id is fixed to 1 so that the gif row inserted with idEffect 1 is found by
            // buildDefaultGifUrls.
            themeModel.id = 1
            themeModel.isDownloaded = true

            val gifItem = GifModel()
            gifs = arrayListOf()

            try {
                val themeObject = JSONObject(themeJson)
                val gifsArray = themeObject.getJSONArray("gifs")
                // Only the first gif entry is used. A missing or malformed gifs array jumps to the
                // catch, no row is inserted, and buildDefaultGifUrls then finds only rows already
                // stored for id 1.
                val gifObject = gifsArray.getJSONObject(0)

                val type = gifObject.getInt("type")
                val size = gifObject.getInt("size")
                val duration = gifObject.getInt("duration")

                gifItem.idEffect = themeModel.id
                gifItem.type = type
                gifItem.size = size
                gifItem.duration = duration

                gifs.add(gifItem)

                Logger.debug("ThemeDebug", "initDefaultTheme: so lan lap")
                getThemeDao().insertGifs(gifs)

            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val themeUpdated = buildDefaultGifUrls(themeName, themeModel, gifItem)
            MuvidRoomDatabase.getInstance(context).themeDao().saveTheme(themeUpdated)

            themeUpdated
        } else {
            null
        }
    }

    /**
     * Returns decoded frames for the second starting at time. A gif is active when its start,
     * truncated to whole seconds, is at most time and its endAt is greater than time.
     */
    fun loadFramesAt(model: EffectModel?, time: Int, mWidth: Int, mHeight: Int, mCancelled: Boolean): List<Bitmap> {
        val bitmaps = mutableListOf<Bitmap>()
        val gifs = model?.gifs ?: return bitmaps
        val storePath = FileUtils.getStorageDir(GlobalApp.context) + "/.extract/"
        val gifsAtTime = mutableListOf<GifModel>()

        for (gif in gifs) {
            // The division is on an Int, so a start of 2.7 becomes 2 and that gif is already
            // included at time 2.
            if ((gif.startAt * 10).toInt() / 10 <= time && time < gif.endAt) {
                gifsAtTime.add(gif)
            }
        }

        for (gifModel in gifsAtTime) {
            val paths = gifModel.paths ?: continue
            // Frame offset into the gif: with startAt 1.5, fps 10 and time 3, start is 15; a gif
            // starting at or after time begins from frame 0.
            val start = if (gifModel.startAt < time) ((time - gifModel.startAt) * gifModel.fps).toInt() else 0
            // A gif ending within this second reads up to paths.size - 1 exclusive; otherwise one
            // second of frames is read, so start 15 with fps 10 covers indices 15 to 24. Indices
            // past the end of paths throw.
            val end = if (gifModel.endAt < time + 1) paths.size - 1 else start + gifModel.fps

            for (i in start until end) {
                // mCancelled is a plain parameter, so a true value skips every decode and an empty
                // list is returned.
                if (mCancelled) break
                val bitmap = decodeSampledBitmap(storePath + paths[i], mWidth, mHeight)
                // Frames that fail to decode are dropped, so the list can be shorter than the
                // frame range.
                if (bitmap != null) {
                    bitmaps.add(bitmap)
                }
            }
        }

        return bitmaps
    }

    /**
     * Decodes in two passes: the bounds-only pass fills outWidth and outHeight without allocating
     * pixels, then the real decode uses the sample size computed from them. An OutOfMemoryError
     * yields null, as does a file BitmapFactory cannot decode.
     */
    fun decodeSampledBitmap(filePath: String, reqWidth: Int, reqHeight: Int): Bitmap? {
        var result: Bitmap? = null
        try {
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeFile(filePath, options)

            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
            options.inJustDecodeBounds = false

            result = BitmapFactory.decodeFile(filePath, options)
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Takes the smaller of the rounded height and width ratios, so the sampled image stays about
     * as large as the request in at least one dimension. For 1000x500 into 300x300 the ratios
     * round to 2 and 3, giving 2; an image not larger in either dimension gives 1.
     */
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {
            val heightRatio = Math.round(height.toFloat() / reqHeight)
            val widthRatio = Math.round(width.toFloat() / reqWidth)
            inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
        }

        return inSampleSize
    }


    /**
     * Reads a downloaded theme's theme.json from .extract, inserts one gif row per gifs entry
     * under themeOnline's id, then builds their url lists and applies the result to themeOnline.
     * An empty or missing file leaves everything unchanged.
     */
    fun loadThemeFromExtract(context: Context, themeOnline: EffectModel) {
        val folderName = getThemeFolderName(themeOnline)
        val builder = GsonBuilder()

        val booleanAdapter = BooleanSerializer()
        builder.registerTypeAdapter(Boolean::class.javaPrimitiveType, booleanAdapter)

        val gson = builder.create()
        if (FileUtils.getStorageDir(context) != null) {
            val themeJson: String = readFileToString(
                FileUtils.getStorageDir(context) +
                        "/.extract/" + folderName + "/theme.json"
            )

            if (!StringUtils.isEmpty(themeJson)) {
                var themeModel = gson.fromJson(themeJson, EffectModel::class.java)
                themeModel.isDownloaded = true

                var gifItem = GifModel()
                try {
                    val themeObject = JSONObject(themeJson)
                    val gifsArray = themeObject.getJSONArray("gifs")
                    // Reset only once the array is found, so a missing array leaves the previous
                    // batch in the list.
                    gifs = arrayListOf()

                    for (i in 0 until gifsArray.length()) {
                        val gifObject = gifsArray.getJSONObject(i)

                        val type = gifObject.getInt("type")
                        val size = gifObject.getInt("size")
                        val duration = gifObject.getInt("duration")

                        gifItem = GifModel()
                        gifItem.idEffect = themeOnline.id
                        gifItem.type = type
                        gifItem.size = size
                        gifItem.duration = duration

                        gifs.add(gifItem)
                    }

                    Logger.debug("ThemeDebug", "readFileJson: so lan lap")
                    getThemeDao().insertGifs(gifs)

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // Only the last gifItem's idEffect is used, since buildGifUrls reloads every row
                // of that theme; the name used in the frame paths comes from the parsed JSON, not
                // from themeOnline.
                themeOnline.updateTheme(buildGifUrls(themeModel, gifItem))
            }
        }
    }

    // Method to read the contents of an asset and return it as a String
    fun readAssetAsString(context: Context, fileName: String?): String? {
        // Any IOException, such as a missing asset, is printed and null is returned.
        try {
            // Get the asset manager
            val assetManager = context.assets

            // Open the asset
            val inputStream = assetManager.open(fileName!!)

            // Read the asset's contents into a byte array
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)

            // Close the InputStream
            inputStream.close()

            // Convert the byte array to a String using UTF-8 encoding
            return String(buffer, Charset.forName("UTF-8"))
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    //Hàm dùng để đọc nội dung file json
    fun readFileToString(filePath: String?): String {
        // Lines are appended without separators, so line breaks are dropped. A missing or
        // unreadable file returns an empty string, which loadThemeFromExtract treats as no theme.
        var fileContent = ""
        try {
            val fin: InputStream = FileInputStream(File(filePath))
            val inputStreamReader = InputStreamReader(fin)
            val br = BufferedReader(inputStreamReader)
            val sb = StringBuilder()
            var text: String?

            while (br.readLine().also { text = it } != null) {
                sb.append(text)
            }

            fin.close()
            fileContent = sb.toString()
        } catch (e: FileNotFoundException) {
            Logger.debug("FileToJson", "File not found: $e")
        } catch (e: IOException) {
            Logger.debug("FileToJson", "Can not read file: $e")
        }
        return fileContent
    }

    /**
     * A null theme is ignored.
     */
    fun saveTheme(theme: EffectModel?) {
        if (theme!=null)
            getThemeDao().saveTheme(theme)
    }


    /**
     * Gives every stored gif row of gif.idEffect a comma-terminated list of frame paths
     * name/Image/themeN.png, with N counting on across rows from 1. For sizes 3 and 2, the first
     * row gets frames 1 to 3 and the second frames 4 and 5. The !! calls throw when the DAO
     * returns null or the theme has no name.
     */
    fun buildGifUrls(theme: EffectModel, gif: GifModel): EffectModel {
        val gifs = getThemeDao().getGifsByEffectId(gif.idEffect)!!
        val sizeGifs = gifs.size
        Logger.debug("TAG___123", "sizeGifs: $sizeGifs")
        var startIndex = 0
        val name = theme.name!!
        if (sizeGifs > 0) {
            for (gifItem in gifs) {
                val start = if (startIndex == 0) 1 else startIndex + 1
                val max = start + (gifItem.size - 1)
                startIndex += gifItem.size

                Logger.debug("TAG___123", "start: $start")
                Logger.debug("TAG___123", "startIndex: $startIndex")
                Logger.debug("TAG___123", "maxIndex: $max")

                val itemUrl = StringBuilder()
                for (i in start..max) {
                    //Lấy đường dẫn file
                    val framePath =
                        name + "/Image/theme" + i + ".png"
                    Logger.debug("TAG___123", "GIF INDEX: $framePath")
                    itemUrl.append(framePath).append(",")
                }
                Logger.debug("TAG___123", "setGif: $itemUrl")
                // Each stored gif keeps its own id, type, size and duration; only its urls are set.
                gifItem.idEffect = gif.idEffect
                gifItem.urls = itemUrl.toString()
                // Each row is passed to insertGifs alone through the shared list.
                this.gifs.clear()
                this.gifs.add(gifItem)
                getThemeDao().insertGifs(this.gifs)
            }
        }
        return theme
    }

    /**
     * Uses the same frame numbering as buildGifUrls, but each path starts with a slash and every
     * row also takes type, size and duration from gif. A row's own size sets its range before size
     * is overwritten, and a null or empty list returns themeModel unchanged.
     */
    fun buildDefaultGifUrls(
        themeName: String,
        themeModel: EffectModel,
        gif: GifModel
    ): EffectModel {
        val gifUrlList = getThemeDao().getGifsByEffectId(themeModel.id)
        if (gifUrlList != null && !gifUrlList.isEmpty()) {
            val gifUrlSize = gifUrlList.size
            if (gifUrlSize > 0) {
                var startIndex = 0
                for (gifUrlItem in gifUrlList) {
                    val itemUrl = StringBuilder()
                    val start = if (startIndex == 0) 1 else startIndex + 1
                    val max = start + (gifUrlItem.size - 1)
                    startIndex += gifUrlItem.size
                    Logger.error("TAG__2", "START---------------------------")
                    Logger.error("TAG__2", "START: $start")
                    Logger.error("TAG__2", "MAX: $max")
                    for (i in start..max) {
                        itemUrl.append("/").append(themeName).append("/Image/theme").append(i)
                            .append(".png").append(",")
                    }
                    gifUrlItem.idEffect = gif.idEffect
                    gifUrlItem.type = gif.type
                    gifUrlItem.size = gif.size
                    gifUrlItem.duration = gif.duration
                    gifUrlItem.urls = itemUrl.toString()
                    gifs.clear()
                    gifs.add(gifUrlItem)
                    getThemeDao().insertGifs(gifs)
                }
            }
        }
        return themeModel
    }

    /**
     * The DAO is fetched from the database singleton on every call, using the application context.
     */
    fun getThemeDao(): ThemeDao {
        return MuvidRoomDatabase.getInstance(GlobalApp.context).themeDao()
    }

    /**
     * Strips the extension, so a thumb of summer.png gives the folder summer. The thumb must
     * contain a dot, since lastIndexOf otherwise returns -1 and substring throws; a null thumb
     * gives an empty name.
     */
    fun getThemeFolderName(themeOnline: EffectModel): String {
        val thumb = themeOnline.thumb
        return if (thumb != null) {
            thumb.substring(0, thumb.lastIndexOf("."))
        } else {
            ""
        }
    }
}
