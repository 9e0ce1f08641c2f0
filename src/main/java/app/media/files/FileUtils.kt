package app.media.files

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.res.AssetManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import app.update.AppConfig
import com.jalberia.musicvideomaker.muvid.model.MusicOffline
import com.jalberia.musicvideomaker.muvid.model.PhotoModel
import com.jalberia.musicvideomaker.muvid.model.VideoModel
import common.utils.FolderUtils
import common.utils.Logger
import common.utils.StringUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Static helpers live in the companion MediaUtils, and the instance methods below copy theme and
 * watermark assets. Inside instance methods, an unqualified copyAssetFolder, copyStream or
 * scanStorage call resolves to the member version, not the companion one.
 */
class FileUtils {

    companion object MediaUtils {

        @Throws(IOException::class)
        private fun writeNoMedia(path: String) {
            // A .nomedia file keeps media scanners from indexing the folder. createNewFile returns
            // false when the file already exists, so repeated calls do no harm.
            val nomedia: File = File(path, ".nomedia")
            nomedia.createNewFile()
        }

        fun listAssets(context: Context, assetFolderPath: String?): Array<String>? {
            return try {
                val assetManager: AssetManager = context.getAssets()
                // Only IOException is caught, so a null assetFolderPath throws from here.
                assetManager.list(assetFolderPath!!)
            } catch (e: IOException) {
                e.printStackTrace()
                null // Trả về null nếu có lỗi
            }
        }

        fun copyMusicAssets(context: Context) {
            // Đường dẫn tới thư mục Audio mà bạn muốn kiểm tra
            val audioDir: File = File(getStorageDir(context) + "/audio/")
            // mkdir creates only the last level, so the parent of AppConfig.MUVID_DIR must already
            // exist. copyAssets uses mkdirs instead.
            val imageDir: File = File(AppConfig.MUVID_DIR)

            // Kiểm tra nếu thư mục Audio tồn tại, nếu không, tạo thư mục mới
            if (!audioDir.exists()) {
                audioDir.mkdir()
            }

            if (!imageDir.exists()) {
                imageDir.mkdir()
            }

            // Tạo file .nomedia trong thư mục Audio
            try {
                writeNoMedia(audioDir.getAbsolutePath())
            } catch (e: IOException) {
                e.printStackTrace()
            }

            // Sau khi đảm bảo tồn tại thư mục Audio và .nomedia, sao chép các tệp từ assets
            copyAssetFolder(context, "music")

            scanStorage(context)
        }

        fun copyAssetFolder(context: Context, assetFolder: String) {
            val assetManager: AssetManager = context.getAssets()
            var files: Array<String>? = null

            // Lấy danh sách tệp trong thư mục assets
            try {
                files = assetManager.list(assetFolder)
            } catch (e: IOException) {
                Logger.log("music", "Failed to get asset file list.")
                e.printStackTrace()
            }

            if (files != null) {
                for (filename in files) {
                    var `in`: InputStream? = null
                    var out: OutputStream? = null

                    try {
                        // Mở tệp từ thư mục assets
                        `in` = assetManager.open("$assetFolder/$filename")
                        // Only .mp3 entries are copied, always into <storage>/audio. Other entries
                        // are opened and then skipped. A subfolder name makes open throw, which is
                        // logged, and the loop moves on.
                        val dir: File? = if (filename.endsWith(".mp3")) {
                            File(getStorageDir(context) + "/audio/")
                        } else{
                            null
                        }

                        // Tạo thư mục nếu chưa tồn tại
                        if (dir != null && (dir.exists() || dir.mkdirs())) {
                            // Kiểm tra nếu file đã tồn tại
                            val outFile = File(dir, filename)
                            // An existing file is never overwritten, so a changed asset under an
                            // old name is not recopied.
                            if (!outFile.exists()) {
                                // Sao chép tệp từ assets
                                out = FileOutputStream(outFile)
                                copyStream(`in`, out)
                            }
                        }
                    } catch (e: IOException) {
                        Logger.log("music", "Failed to copy asset file $filename")
                    } finally {
                        try {
                            `in`?.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        try {
                            out?.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }

        fun copyAssetFile(context: Context, assetFolder: String, destinationPath: String?, fileName: String, outName: String) {
            var input: InputStream? = null
            var output: FileOutputStream? = null
            val assetManager: AssetManager = context.getAssets()

            try {
                input = assetManager.open(assetFolder + File.separator + fileName)
                val outputFile: File
                // An empty outName keeps the asset's own file name. A null destinationPath makes
                // File treat the name as a path on its own.
                if (outName.isEmpty()) {
                    outputFile = File(destinationPath, fileName)
                } else {
                    outputFile = File(destinationPath, outName)
                }
                output = FileOutputStream(outputFile)

                // Any failure is logged and swallowed, so callers cannot tell a failed copy from a
                // successful one.
                copyStream(input, output)
            } catch (e: IOException) {
                e.printStackTrace()
                Logger.log("tag", "Failed to copy asset file: $fileName")
            } finally {
                try {
                    input?.close()
                } catch (e: IOException) {
                }
                try {
                    output?.close()
                } catch (e: IOException) {
                }
            }
        }

        fun loadOverlayBitmap(fileName: String, context: Context): Bitmap? {
            val assetFolderPath = "overlay_border" + File.separator + fileName
            var inputStream: InputStream? = null

            val assetManager = context.assets

            try {
                inputStream = assetManager.open(assetFolderPath)
            } catch (e: IOException) {
                e.printStackTrace()
            }

            // If open failed, inputStream is null and decodeStream returns null, so callers get
            // null for a missing overlay.
            val bitmap = BitmapFactory.decodeStream(inputStream)
            inputStream?.close()
            return bitmap
        }

        @Throws(IOException::class)
        fun copyStream(input: InputStream, output: OutputStream) {
            // The copy runs in 1 KiB chunks until read returns -1, writing only the bytes each
            // read returned. Neither stream is closed here; the caller closes both.
            val buffer: ByteArray = ByteArray(1024)
            var read: Int
            while ((input.read(buffer).also { read = it }) != -1) {
                output.write(buffer, 0, read)
            }
        }

        @SuppressLint("SimpleDateFormat")
        fun getVideos(context: Context, path: String): ArrayList<VideoModel> {
            var listVideo = ArrayList<VideoModel>()

            // Kiểm tra phiên bản Android của thiết bị
            val collection: Uri =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                } else {
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                }

            // Định nghĩa các cột mà chúng ta muốn lấy dữ liệu
            val projection = arrayOf<String>(
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.SIZE
            )

            val queryArgs = Bundle().apply {
                // Sắp xếp các video theo ngày tạo mới nhất
                putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, arrayOf(MediaStore.Video.Media.DATE_MODIFIED))
                putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_DESCENDING)
                // LIKE with % on both sides matches any row whose path contains path anywhere. A
                // '%' or '_' inside path also acts as a wildcard.
                putString(
                    ContentResolver.QUERY_ARG_SQL_SELECTION,
                    MediaStore.Audio.Media.DATA  + " like ? "
                )
                putStringArray(
                    ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS,
                    arrayOf("%$path%")
                )
            }
            var cursor: Cursor? = null


            try {
                // The Bundle query runs only above Q. On Q itself the collection comes from
                // getContentUri, but the query still uses the String selection overload.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    cursor = context.contentResolver.query(
                        collection, // Dữ liệu Tệp tin
                        projection,  // Cột dữ liệu
                        queryArgs,  // Điều kiện lọc cột dữ liệu
                        null
                    )

                } else {
                    cursor = context.contentResolver.query(
                        collection,  // Dữ liệu Tệp tin
                        projection,  // Cột dữ liệu
                        MediaStore.Audio.Media.DATA + " like ? ",  // Điều kiện lọc cột dữ liệu
                        arrayOf<String>("%$path%"),  // Giá trị điều kiện cho dòng
                        MediaStore.Video.Media.DATE_MODIFIED + " DESC"
                    )
                }
                // A null cursor yields an empty list. Any exception during the read is printed,
                // the cursor closed, and the rows collected so far are returned.
                if (cursor == null) return listVideo


                // Lắp lặp các hàng kết quả Cursor
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
                val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
                val titleColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
                val durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
                val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)
                while (cursor!!.moveToNext()) {
                    // Lấy giá trị của cột.
                    val id = cursor.getLong(idColumn)
                    val data = cursor.getString(dataColumn)
                    val duration = cursor.getLong(durationColumn)
                    val title = cursor.getString(titleColumn)
                    // Bytes become mebibytes, and roundToInt below rounds half up to a whole
                    // number. For example, 5,767,168 bytes is 5.5 and is shown as "6".
                    val size = cursor.getDouble(sizeColumn) / (1024.0 * 1024.0) * 100 / 100

                    // Lấy URL của tệp tin
                    val contentUri: Uri = ContentUris.withAppendedId(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        id
                    )
                    val file = File(data)
                    // Only entries whose file still exists on disk are kept. The raw DURATION
                    // value is passed on, cut to Int, while getOfflineMusic converts to seconds.
                    if (file.exists()) {
                        listVideo.add(VideoModel(data, duration.toInt(), title, size.roundToInt().toString(), id))
                    }
                }
                cursor.close()
            } catch (e: Exception) {
                e.printStackTrace()
                cursor?.close()
            }

            return listVideo
        }

        @SuppressLint("SimpleDateFormat", "DefaultLocale")
        fun getOfflineMusic(context: Context): ArrayList<MusicOffline> {
            var listMusic = ArrayList<MusicOffline>()
            val collection =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                } else {
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }
            val projection = arrayOf(
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.DISPLAY_NAME,
            )
            // Return only audio files that are music.
            val selection = MediaStore.Audio.Media.IS_MUSIC + " != 0 "
            // DATE_MODIFIED from the Video class names the same column as the Audio one, since
            // both come from MediaColumns. Newest first, as the Bundle query above Q sorts.
            val sortOrder = MediaStore.Video.Media.DATE_MODIFIED + " DESC"
            var cursor: Cursor? = null

            try {
                // As with getVideos, Bundle arguments are used only above Q, and Q and below use
                // the String overload.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {

                   val  queryArgs = Bundle().apply {
                        // Sắp xếp theo ngày sửa đổi mới nhất
                        putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, arrayOf(MediaStore.Video.Media.DATE_MODIFIED))
                        putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_DESCENDING)
                        putString(
                            ContentResolver.QUERY_ARG_SQL_SELECTION, selection
                        )
                    }

                    cursor = context.contentResolver.query(
                        collection,// Dữ liệu Tệp tin
                        projection,  // Cột dữ liệu
                        queryArgs,  // Điều kiện lọc cột dữ liệu
                        null

                    )

                } else {
                    cursor = context.contentResolver.query(
                        collection,// Dữ liệu Tệp tin
                        projection,  // Cột dữ liệu
                        MediaStore.Audio.Media.IS_MUSIC + " != 0",  // Điều kiện lọc cột dữ liệu
                        null,  // Giá trị điều kiện cho dòng
                        sortOrder
                    )
                }
                if (cursor == null) return listMusic



                    // Lắp lặp các hàng kết quả Cursor
                    val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
                    val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
                    val durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
                    val nameColumnIndex =
                        cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)

                    while (cursor.moveToNext()) {
                        // Lấy giá trị của cột.
                        val id = cursor.getLong(idColumn)
                        val data = cursor.getString(dataColumn)
                        val duration = cursor.getLong(durationColumn)
                        val name = cursor.getString(nameColumnIndex)
                        // Lấy URL của tệp tin
                        val contentUri: Uri = ContentUris.withAppendedId(
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                            id
                        )
                        // lấy thời gian:
                        val durationInSeconds =
                            TimeUnit.MILLISECONDS.toSeconds(duration).toInt() // Đổi từ mili giây sang giây
                        // Lưu lại danh sách
                        val file = File(data)
                        // Tracks of one second or less are skipped. The stored length is cut to
                        // whole seconds, so 61,999 ms becomes 61.
                        if (file.exists() && duration > 1000) {
                            listMusic.add(
                                MusicOffline(
                                    name,
                                    data,
                                    durationInSeconds
                                )
                            )
                        }
                    }
                    cursor.close()

            } catch (e: Exception) {
                e.printStackTrace()
                cursor?.close()
            }
            return listMusic

        }

        fun getPhotos(context: Context, batch: Int = 0): ArrayList<PhotoModel> {
            var listPhoto = ArrayList<PhotoModel>()
            val batchSize = 300

            val collection =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                } else {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                }
            // Xác định Specify the column chúng ta muốn lấy dữ liệu về
            val projection = arrayOf<String>(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
            )

            var cursor: Cursor? = null
            Logger.debug("tester", "offset = " + batch)
            try {
                // Bundle arguments are used only above Q, and Q and below page through the sort
                // string instead.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {

                    val queryArgs = Bundle().apply {
                        putInt(ContentResolver.QUERY_ARG_LIMIT, batchSize)
                        // Page n starts at row n * 300. Batch 0 returns rows 0 to 299 and batch 1
                        // returns rows 300 to 599, newest modified first.
                        putInt(ContentResolver.QUERY_ARG_OFFSET, batch * batchSize)
                        putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, arrayOf(
                            MediaStore.Images.Media.DATE_MODIFIED))
                        putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION,
                            ContentResolver.QUERY_SORT_DIRECTION_DESCENDING)
                    }

                    cursor = context.contentResolver.query(
                        collection,// Dữ liệu Tệp tin
                        projection,  // Cột dữ liệu
                        queryArgs,  // Điều kiện lọc cột dữ liệu
                        null
                    )

                } else {
                    // The String query overload has no limit parameter, so this branch pages by
                    // appending LIMIT and OFFSET to the sort string. For example, batch = 2 gives
                    // "date_modified DESC LIMIT 300 OFFSET 600".
                    val limit = batchSize // Số lượng hình ảnh tối đa để lấy
                    val offset = batch * batchSize // Vị trí bắt đầu để lấy hình ảnh


                    // Sắp xếp theo thời gian sửa đổi giảm dần
                    val sortOrderWithLimit =
                        "${MediaStore.Images.Media.DATE_MODIFIED} DESC LIMIT $limit OFFSET $offset"

                    cursor = context.contentResolver.query(
                        collection,// Dữ liệu Tệp tin
                        projection,  // Cột dữ liệu
                        null,  // Điều kiện lọc cột dữ liệu
                        null,  // Giá trị điều kiện cho dòng
                        sortOrderWithLimit  // Sắp xếp dòng theo chiều giảm dần
                    )
                }
                if (cursor == null) return listPhoto

                    // Lắp lặp các hàng kết quả Cursor
                    val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                    val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)

                    while (cursor.moveToNext()) {
                        // Lấy giá trị của cột.
                        val id = cursor.getLong(idColumn)
                        val data = cursor.getString(dataColumn)
                        // Lấy URL của tệp tin
                        val contentUri: Uri = ContentUris.withAppendedId(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            id
                        )
                        val file = File(data)
                        // Rows whose file is gone from disk are dropped, so a page can hold fewer
                        // than 300 photos even when later pages still have rows.
                        if (file.exists()) {
                            listPhoto.add(PhotoModel(data))
                        }
                    }
                    cursor.close()

            } catch (e: Exception) {
                e.printStackTrace()
                cursor?.close()
            }
            return listPhoto
        }

        /**
         * Every photo of the gallery, newest first, for the albums; files gone from disk are left out.
         */
        fun getFolderPhotos(context: Context): ArrayList<PhotoModel> {
            val photos = ArrayList<PhotoModel>()
            context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media.DATA),
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")?.use { cursor ->
                while (cursor.moveToNext()) {
                    val data = cursor.getString(0)
                    if (data != null && File(data).exists()) photos.add(PhotoModel(data))
                }
            }
            return photos
        }



        fun isFolderComplete(folderPath: String, fileCount: Int): Boolean {
            val folder = File(folderPath)
            // Every entry counts toward fileCount, including subfolders and hidden files such as
            // .nomedia.
            return folder.exists() && folder.listFiles().size == fileCount
        }

        fun extractOverlayFrame(assetPath: String, context: Context): String {
            val frameName = assetPath.substring(("file:///android_asset/" + "overlay_border" + File.separator).length, assetPath.length)
            val frameNameDecode = "." + frameName
            val path = getStorageDir(context) + "/.mvm_temp/" + "frame/"
            StringUtils.createFolder(path)

            FileUtils.MediaUtils.copyAssetFile(context, "overlay_border", path, frameName, frameNameDecode)
            return path + File.separator + frameNameDecode
        }

        private fun scanStorage(context: Context) {
            StringUtils.scanFolder(context, Environment.getExternalStorageDirectory().toString())
        }

        /**
         * This prefers the first app-specific external files folder, then the second. It falls
         * back to AppConfig.MUVID_DIR when the context is null or neither entry is usable. Entries
         * from getExternalFilesDirs can be null when that storage is not mounted.
         */
        fun getStorageDir(context: Context?): String {
            var muvidDir = AppConfig.MUVID_DIR
            if (context != null) {
                val dirs = ContextCompat.getExternalFilesDirs(context, null)
                if (dirs.isNotEmpty()) {
                    if (dirs[0] != null && !StringUtils.isEmpty(dirs[0].absolutePath)) {
                        // Internal Storage
                        muvidDir = dirs[0].absolutePath
                    } else if (dirs.size > 1 && dirs[1] != null && !StringUtils.isEmpty(dirs[1].absolutePath)) {
                        // External Storage
                        muvidDir = dirs[1].absolutePath
                    }
                }
            }

            return muvidDir

        }

        fun deleteVideo(context: Context, videoModel: VideoModel) {
            val projection = arrayOf(MediaStore.Video.Media._ID)

            // Tạo selection để tìm video theo đường dẫn
            val selection = "${MediaStore.Video.Media.DATA} = ?"
            val selectionArgs = arrayOf(videoModel.pathVideo)

            // Query để lấy URI của video
            val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            val contentResolver = context.contentResolver
            // The media row is looked up by exact file path on EXTERNAL_CONTENT_URI on every
            // Android version. When nothing matches, nothing is deleted.
            val cursor = contentResolver.query(uri, projection, selection, selectionArgs, null)

            cursor?.use {
                // Only the first matching row is removed.
                if (it.moveToFirst()) {
                    val videoId = it.getLong(it.getColumnIndexOrThrow(MediaStore.Video.Media._ID))
                    val videoUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoId)
                    contentResolver.delete(videoUri, null, null)
                }
                it.close()
            }
        }
    }

    /**
     * This creates the working folders with mkdirs, so missing parents are made too. It then
     * copies music, theme images, watermark and theme audio, in that order.
     */
    fun copyAssets(context: Context) {
        Logger.log("FileUtils", "copyAssetsMp3AndThemes: ")
        val imageDir = File(AppConfig.MUVID_DIR)
        val audioDir = File(getStorageDir(context) + "/audio/" )
        val zipDir = File(getStorageDir(context) + "/.zip/" )
        val tempDir = File(getStorageDir(context) + "/.mvm_temp/")

        // Tạo các thư mục nếu chưa tồn tại
        if (!imageDir.exists()) imageDir.mkdirs()
        if (!zipDir.exists()) zipDir.mkdirs()
        if (!audioDir.exists()) audioDir.mkdirs()
        if (!tempDir.exists()) tempDir.mkdirs()

        // Tạo file .nomedia trong thư mục Audio
        try {
            FileUtils.MediaUtils.writeNoMedia(audioDir.absolutePath)
        } catch (e: IOException) {
            e.printStackTrace()
        }


        copyAssetFolder(context, "music")
        // The theme name is read from assets on each call, and both calls give the same first
        // entry of assets/theme.
        copyThemeImages(context, "theme/" + getThemeName(context) + "/" + "Image")
        copyTempAssets(context, "water_mark")
        copyAssetFolder(context, "theme/" + getThemeName(context) + "/" + "Audio")
        // Scanning runs after every copy so it sees the files copied above.
        scanStorage(context)
    }

    private fun copyThemeImages(context: Context, assetFolder: String) {
        val assetManager: AssetManager = context.getAssets()
        var fileNames: Array<String>? = null

        // Lấy danh sách tệp trong thư mục assets
        try {
            fileNames = assetManager.list(assetFolder)
        } catch (e: IOException) {
            Logger.log("FileUtils", "Failed to get asset file list.")
        }

        if (fileNames != null) {
            // check folder tồn tại và số lượng tệp trong thư mục khác với số lượng filenames
            val folderPath: String = getStorageDir(context) + "/.extract/"  + getThemeName(context) + "/Image"
            StringUtils.createFolder(folderPath)
            val destinationPath = File(folderPath)
            // Images are recopied only when the extract folder exists, can be listed, and holds a
            // different number of entries than the asset folder. In that case it is wiped and
            // every image is copied again. An equal count skips the copy even if file contents
            // differ.
            if (destinationPath.exists() && destinationPath.listFiles() != null && destinationPath.listFiles()!!.size != fileNames.size) {
                FolderUtils.deleteFolder(destinationPath)
                StringUtils.createFolder(destinationPath.absolutePath)

                for (filename in fileNames) {
                    var `in`: InputStream? = null
                    var out: OutputStream? = null

                    try {
                        // Mở tệp từ thư mục assets
                        `in` = assetManager.open("$assetFolder/$filename")
                        val outFile = File(destinationPath, filename)
                        // Sao chép tệp từ assets
                        out = FileOutputStream(outFile)
                        copyStream(`in`, out)
                    } catch (e: IOException) {
                        Logger.log("FileUtils", "Failed to copy asset file: $filename")
                    } finally {
                        try {
                            `in`?.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        try {
                            out?.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    private fun copyTempAssets(context: Context, assetFolder: String) {
        val assetManager: AssetManager = context.getAssets()
        var fileNames: Array<String>? = null

        // Lấy danh sách tệp trong thư mục assets
        try {
            fileNames = assetManager.list(assetFolder)
        } catch (e: IOException) {
            Logger.log("FileUtils", "Failed to get asset file list.")
        }

        if (fileNames != null) {
            // check số lượng tệp trong thư mục khác với số lượng filenames
            val folderPath: String = getStorageDir(context) + "/.mvm_temp/"  + assetFolder
            StringUtils.createFolder(folderPath)
            val destinationPath = File(folderPath)
            // This uses the same count rule as copyThemeImages. A mismatch wipes
            // .mvm_temp/<assetFolder> and copies every asset afresh, while a matching count leaves
            // the folder untouched.
            if (destinationPath.listFiles() != null && destinationPath.listFiles()!!.size != fileNames.size) {
                FolderUtils.deleteFolder(destinationPath)
                StringUtils.createFolder(destinationPath.absolutePath)

                for (filename in fileNames) {
                    var `in`: InputStream? = null
                    var out: OutputStream? = null

                    try {
                        // Mở tệp từ thư mục assets
                        `in` = assetManager.open("$assetFolder/$filename")
                        val outFile = File(destinationPath, filename)
                        // Sao chép tệp từ assets
                        out = FileOutputStream(outFile)
                        copyStream(`in`, out)
                    } catch (e: IOException) {
                        Logger.log("FileUtils", "Failed to copy asset file: $filename")
                    } finally {
                        try {
                            `in`?.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        try {
                            out?.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    fun copyAssetFolder(context: Context, assetFolder: String) {
        val assetManager: AssetManager = context.getAssets()
        var files: Array<String>? = null

        // Lấy danh sách tệp trong thư mục assets
        try {
            files = assetManager.list(assetFolder)
        } catch (e: IOException) {
            Logger.log("FileUtils", "Failed to get asset file list.")
        }

        if (files != null) {
            for (filename in files) {
                var `in`: InputStream? = null
                var out: OutputStream? = null

                try {
                    // Mở tệp từ thư mục assets
                    `in` = assetManager.open("$assetFolder/$filename")
                    // This follows the same .mp3-only rule as the companion copyAssetFolder,
                    // logged under the "FileUtils" tag.
                    val dir: File? = if (filename.endsWith(".mp3")) {
                        File(getStorageDir(context) + "/audio/")
                    } else{
                        null
                    }

                    // Tạo thư mục nếu chưa tồn tại
                    if (dir != null && (dir.exists() || dir.mkdirs())) {
                        // Kiểm tra nếu file đã tồn tại
                        val outFile = File(dir, filename)
                        // An existing file is never overwritten.
                        if (!outFile.exists()) {
                            // Sao chép tệp từ assets
                            out = FileOutputStream(outFile)
                            copyStream(`in`, out)
                        }
                    }
                } catch (e: IOException) {
                    Logger.log("FileUtils", "Failed to copy asset file: $filename")
                } finally {
                    try {
                        `in`?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    try {
                        out?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    @Throws(IOException::class)
    private fun copyStream(input: InputStream, output: OutputStream) {
        val buffer: ByteArray = ByteArray(1024)
        var read: Int
        while ((input.read(buffer).also { read = it }) != -1) {
            output.write(buffer, 0, read)
        }
    }
    fun getThemeName(context: Context): String {
        return try {
            // Liệt kê các tệp trong thư mục assets/theme
            val assetManager: AssetManager = context.assets
            val themeFiles = assetManager.list("theme")
            // The first entry of assets/theme is taken as the theme name. Only IOException is
            // caught, so an empty listing throws out of this method instead of returning "".
            themeFiles!!.clone()[0] // Trả về tên thư mục theme đầu tiên
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
    }

    private fun scanStorage(context: Context) {
        StringUtils.scanFolder(context, Environment.getExternalStorageDirectory().toString())
    }
}
