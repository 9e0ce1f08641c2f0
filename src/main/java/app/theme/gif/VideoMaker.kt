/*
 * Draws each frame of a square video onto a Canvas and hands encoding to a VideoEncoder. Each
 * frame is built in layers: a black fill, the first photo drawn through a TransitionRenderer, the
 * theme gif frames for the current second stretched over the whole frame, and a corner watermark
 * only while saving. Decoded bitmaps live in SparseArray caches. Photos and watermarks are keyed
 * by list index, and theme frames are keyed by whole second of video. Bucket 0 is filled by
 * buildThemeCache, and each later bucket is loaded one second ahead by a background coroutine that
 * writes under the themeCache lock. layoutGifs must run before theme frames can be drawn, because
 * it assigns the startAt, endAt and fps values that both drawing and look-ahead read. Sizes, frame
 * rate and durations live in companion fields shared by every instance.
 */
package app.theme.gif

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.media.ExifInterface
import android.os.Handler
import android.util.SparseArray
import com.jalberia.musicvideomaker.muvid.base.GlobalApp
import com.jalberia.musicvideomaker.muvid.model.PhotoModel
import com.jalberia.musicvideomaker.muvid.model.effects.EffectModel
import com.jalberia.musicvideomaker.muvid.model.effects.GifModel
import com.jalberia.musicvideomaker.muvid.utils.room.MuvidRoomDatabase
import app.media.files.FileUtils
import app.media.files.LayoutUtils
import common.utils.Logger
import common.utils.StringUtils
import app.data.EffectDao
import app.encoder.EncoderConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.io.File
import java.io.IOException
import kotlin.math.roundToInt

/**
 * Usually reached through getInstance. reset clears this object's caches and drops the shared
 * instance, so the next getInstance call builds a fresh one.
 */
class VideoMaker {

    var context: Context? = null
    /**
     * Passed unchanged to TransitionRenderer.drawTransition on every photo draw.
     */
    var filterType: Int = 0
    /**
     * Appended to by setPhotos. Its size drives totalFrames and the per-photo arithmetic in
     * updateDuration.
     */
    private val photos: MutableList<PhotoModel> = ArrayList()
    /**
     * Watermark image paths, replaced as a whole by setWatermarks and decoded lazily into
     * watermarkCache.
     */
    private val imagePaths: MutableList<String> = ArrayList()
    /**
     * setPhotos and setWatermarks append one NONE per entry, while setTransition replaces the list
     * with a single entry. drawPhotos reads only index 0, so the list must not be empty when a
     * photo is drawn.
     */
    private val transitions: MutableList<Transition> = ArrayList()
    var themeEffect: EffectModel? = null
    /**
     * layoutGifs resets this to 0 and uses it as the start time of the first middle gif.
     */
    var themeStartOffset = 0f
    /**
     * Seconds subtracted from totalSeconds to give remainingDuration, the point where the gif
     * layout is cut off.
     */
    var trailingOffset = 0f
    var encoderConfig: EncoderConfig? = null

    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val overlayPaint = Paint(Paint.FILTER_BITMAP_FLAG)

    /**
     * The renderer receives this instance, so it can reach the state held here.
     */
    private val drawer = TransitionRenderer(this)
    private val themeLoader = EffectThemeManager()

    /**
     * Keyed by photo index. drawPhotos uses index 0, and updatePhotoCache prefetches index 1.
     */
    private val photoCache = SparseArray<Bitmap>()
    private val watermarkCache = SparseArray<Bitmap>()
    /**
     * One bucket per whole second of video, holding the decoded frames of every gif active in that
     * second. Writers take synchronized(themeCache), and readers in drawThemeEffects copy a bucket
     * under the same lock.
     */
    private val themeCache = SparseArray<MutableList<Bitmap>>()

    /**
     * Whole second last seen by updateThemeCache, or -1 before the first frame. The look-ahead
     * therefore runs only once per second.
     */
    private var lastThemeIndex = -1
    /**
     * Gif frame index last drawn within its second. When a gif's fps is below frameRate, several
     * video frames map to the same gif frame, and the cached bitmap is reused instead of recycling
     * again.
     */
    private var lastThemeFrame = -1
    var lastThemeBitmap: Bitmap? = null

    private var previewWidth = 0
    private var previewHeight = 0
    /**
     * Replaced by a fresh matrix whenever a frame falls in the right handle of photo 0. It is
     * passed to the renderer as the previous matrix, and drawWatermarks can also overwrite it.
     */
    private var lastMatrix = Matrix()

    var videoEncoder: VideoEncoder? = null
    var isMaking = false
    var themeJob: Job? = null
    var songFile: File? = null

    // 1 = left bottom, 2 = left top, 3 = right top, 4 = right bottom
    var watermarkPosition = 4

    /**
     * Ratio of output size to source size, set by setOutputSize. Preview drawing and bucket 0 of
     * the theme cache are sized at source × scale.
     */
    var scaleX = 1f
    var scaleY = 1f

    /**
     * Set to false by stop.
     */
    var isActive = true
    var isLooping = true

    /**
     * TimeHelper supplies the inclusive first and last frame of photo i. Both ends count as in
     * range.
     */
    private fun isInRange(i: Int, cur: Int): Boolean {
        val interval = TimeHelper.getFrameRange(i)

        return (cur >= interval[0] && cur <= interval[1])
    }

    /**
     * Whatever the flags say, the theme cache is always emptied through recycleThemeCache and the
     * watermark cache is always cleared. The photos flag only decides whether photoCache is
     * emptied.
     */
    private fun clearCaches(photos: Boolean, themes: Boolean) {

        if (photos) {
            for (i in this.photos.indices) {
                if (photoCache[i] != null) {
                    photoCache.remove(i)
                }
            }
            photoCache.clear()
        }

        recycleThemeCache()

        for (i in imagePaths.indices) {
            if (watermarkCache[i] != null) {
                watermarkCache.remove(i)
            }
        }
        watermarkCache.clear()
    }

    fun recycleThemeCache() = synchronized(themeCache) {
        // The pending look-ahead load is cancelled before the cache is emptied, under the lock
        // the look-ahead job stores with.
        cancelThemeJob()
        if (themeCache != null && themeCache.size() > 0) {
            // This is the video length truncated to whole seconds: 14.5 s gives 14, so buckets 0
            // to 13 are visited. When the length is zero or negative, the loop is skipped and only
            // clear runs.
            val remaining = totalSeconds.toInt()
            if (remaining > 0) {
                for (i in 0 until remaining) {
                    if (themeCache.size() > remaining) {
                        val cached = themeCache[i]
                        cached?.let {
                            for (j in cached.indices) {
                                cached[j]?.recycle()
                            }
                        }
                    }
                    themeCache.remove(i)
                }
            }
            // Drops any bucket left after the loop, including those keyed beyond the whole-second
            // count.
            themeCache.clear()
        }
    }

    /**
     * Only photo 0 is drawn. If the frame lies outside its interval, the layer is skipped and the
     * black fill shows.
     */
    private fun drawPhotos(canvas: Canvas, currentFrame: Int, width: Int, height: Int) {

        System.gc()

        val index = 0
        if (!isInRange(index, currentFrame)) {
            return
        }

        // Decodes photo 0 synchronously on the first call and starts a background prefetch of
        // photo 1.
        updatePhotoCache(index, width, height)
        var currentBitmap = photoCache[index]
        if (currentBitmap == null) return

        // A fresh identity matrix. In the right handle it also becomes lastMatrix, so the renderer
        // receives the same object as both the previous and the current matrix.
        val currentMatrix = Matrix()
        if (TimeHelper.isInRightHandle(index, currentFrame)) {
            lastMatrix = currentMatrix
        }

        drawer.drawTransition(
            transitions[index], canvas, lastMatrix, currentMatrix,
            currentBitmap, bitmapPaint,
            index, currentFrame, width, height, filterType
        )
    }

    /**
     * Nothing is drawn without a theme effect or a laid-out gif list. Each active gif draws from
     * the bucket of the current second.
     */
    private fun drawThemeEffects(canvas: Canvas, currentFrame: Int, width: Int, height: Int) {

        if (themeEffect == null) {
            return
        }

        // update cache
        updateThemeCache(themeEffect, currentFrame, width, height)

        val effect = themeEffect

        // normal gifs
        if (effect!!.gifs == null) {
            return
        }

        var k = 0
        val n = effect.gifs!!.size
        while (k < n) {
            val gif = effect.gifs!![k]

            if (isGifActive(gif, currentFrame)) {
                // Whole second of the frame, used as the bucket key. Frame 95 at 30 fps gives
                // bucket 3.
                val secondsIndex = (currentFrame / frameRate)
                // Gif frames per second of playback, truncated: 24 frames over 2 s gives 12.
                val fps = (gif.size / gif.duration.toFloat()).toInt()
                // Position inside the second, scaled to the gif's rate. Frame 95 gives (95 % 30) =
                // 5, then 5 × 12 / 30 = 2. At 12 fps, video frames 0 to 2 all map to gif frame 0,
                // and frame 3 maps to gif frame 1.
                val frame = (currentFrame % frameRate * fps / frameRate)
                // The bucket is copied under the lock, so a look-ahead job storing the next second
                // can't change the list while it is read.
                val frames: MutableList<Bitmap?>? = synchronized(themeCache) { themeCache[secondsIndex]?.toMutableList() }

                // A bucket holds only the frames that decoded, so it can be shorter than the
                // computed index. In that case nothing is drawn for this gif.
                if (frames != null && frame < frames.size) {
                    val bm: Bitmap?
                    if (lastThemeFrame != -1 && lastThemeFrame == frame) {
                        bm = lastThemeBitmap
                    } else {

                        // frames is a copy of the cached list, so nulling the slot leaves
                        // themeCache untouched. The recycle still reaches the shared bitmap, so
                        // earlier frames of this second can't be drawn again; the isRecycled check
                        // below covers that.
                        if (frame != 0) {
                            frames[frame - 1]?.recycle()
                            frames[frame - 1] = null
                        }

                        bm = frames[frame]
                        lastThemeBitmap = bm
                    }
                    // A frame recycled by an earlier draw, or by the look-ahead freeing its
                    // bucket, is skipped rather than drawn.
                    if (bm != null && !bm.isRecycled) {
                        canvas.drawBitmap(
                            bm,
                            Rect(0, 0, bm.width, bm.height),
                            Rect(0, 0, width, height),
                            null
                        )
                    }
                    lastThemeFrame = frame
                }
            }
            k++
        }
    }

    /**
     * Only watermark 0 is drawn, and only while saving. It is placed against outputWidth and
     * outputHeight rather than the width and height passed in.
     */
    private fun drawWatermarks(canvas: Canvas, currentFrame: Int, width: Int, height: Int) {

        System.gc()

        val index = 0
        if (!isInRange(index, currentFrame)) {
            return
        }

        // Decodes watermark 0 on first use, at a size derived from width.
        updateWatermarkCache(index, width, height)
        var bitmap = watermarkCache[index]
        bitmap ?: return
        val currentMatrix = Matrix()
        if (TimeHelper.isInRightHandle(index, currentFrame)) {
            lastMatrix = currentMatrix
        }
        // The horizontal margin is 6 dp, and positions 1 and 4 also keep 6 dp from the bottom.
        // Positions 2 and 3 sit flush with the top edge. Any value outside 1–4 leaves the identity
        // matrix, which draws at the top-left corner.
        when (watermarkPosition) {
            1 -> currentMatrix.postTranslate(
                (LayoutUtils.dpToPx(6f)).toFloat(),
                (outputHeight - bitmap.height - (LayoutUtils.dpToPx(6f))).toFloat()
            )
            2 -> currentMatrix.postTranslate(
                (LayoutUtils.dpToPx(6f)).toFloat(),
                0f
            )
            3 -> currentMatrix.postTranslate(
                (outputWidth - bitmap.width - (LayoutUtils.dpToPx(6f))).toFloat(),
                0f
            )
            4 -> {
                currentMatrix.postTranslate(
                    (outputWidth - bitmap.width - (LayoutUtils.dpToPx(6f))).toFloat(),
                    (outputHeight - bitmap.height - (LayoutUtils.dpToPx(6f))).toFloat()
                )
            }
        }
        canvas.drawBitmap(bitmap, currentMatrix, bitmapPaint)
    }

    /**
     * Without init there is no encoder and this does nothing. The song file is handed over before
     * prepare runs.
     */
    fun prepareEncoder(isMusic: Boolean, isLoop: Boolean) {
        if (videoEncoder != null)
            videoEncoder!!.setSongFile(songFile)
        if (videoEncoder != null)
            videoEncoder!!.prepare(isMusic, isLoop)
    }

    /**
     * The order sets the stacking: black, then photo, then theme gifs over the photo, then the
     * watermark on top. Preview passes false for isSaving, so it never shows the watermark.
     */
    fun drawAll(canvas: Canvas, currentFrame: Int, width: Int, height: Int, isSaving: Boolean) {
        canvas.drawColor(Color.BLACK)

        drawPhotos(canvas, currentFrame, width, height)

        drawThemeEffects(canvas, currentFrame, width, height)
        if (isSaving) {
            drawWatermarks(canvas, currentFrame, width, height)
        }

    }

    /**
     * Active over the half-open interval [startAt, endAt) in seconds. Frame 60 at 30 fps is 2.0 s,
     * so a gif ending at 2.0 is already inactive there.
     */
    fun isGifActive(gif: GifModel, currentFrame: Int): Boolean {

        val time = frameToSeconds(currentFrame)
        return time >= gif.startAt
                && time < gif.endAt
    }

    fun frameToSeconds(frame: Int): Float {
        return frame * 1f / frameRate
    }

    /**
     * Sums the durations of TYPE_MIDDLE gifs stored for the effect, which is the length of one
     * pass of the middle section. It returns 0 when there are none.
     */
    private fun getMiddleThemeDuration(): Float {

        themeEffect ?: return 0f

        val gifs = themeDao.getGifsByEffect(themeEffect!!.id)
        var middleDuration = 0f

        if (gifs == null || gifs.isEmpty()) {
            return middleDuration
        }
        for (i in gifs.indices) {

            if (gifs[i].type == GifModel.TYPE_MIDDLE) {
                middleDuration += gifs[i].duration.toFloat()
            }
        }

        return middleDuration
    }

    /**
     * The bitmap is decoded with a sample size chosen for sourceWidth × sourceHeight, then
     * center-cropped to a square and scaled to width × height. A 4000×3000 photo is cropped from x
     * = 500 to 3000×3000.
     */
    private fun decodePhoto(position: Int, width: Int, height: Int): Bitmap? {
        if (position >= photos.size) {
            return null
        }

        if (photos[position] == null) return null

        val photoModel = photos[position]
        val bitmap = decodeRotatedBitmap(photoModel?.pathFile, sourceWidth, sourceHeight)

        if (bitmap != null) {

            val w = bitmap.width
            val h = bitmap.height

            var cropped: Bitmap? = null

            if (w <= h) {
                cropped = Bitmap.createBitmap(bitmap, 0, (h - w) / 2, w, w)
            } else {
                cropped = Bitmap.createBitmap(bitmap, (w - h) / 2, 0, h, h)
            }

            return Bitmap.createScaledBitmap(cropped, width, height, true)
        }

        return null
    }

    private fun decodeWatermark(position: Int, width: Int, height: Int): Bitmap? {
        var bitmap: Bitmap? = null
        if (imagePaths.size > 0) {
            if (position >= imagePaths.size) {
                return null
            }

            if (imagePaths[position] == null) return null

            val path = imagePaths[position]
            if (!StringUtils.isEmpty(path)) {
                val dm = BitmapFactory.decodeFile(path)

                if (dm != null) {
                    // The side is scaled from 200 px at a 1080 px width: a 720 px width gives 720
                    // × 200 / 1080 = 133. The image is forced square whatever its aspect ratio.
                    val size = width * 200 / 1080
                    bitmap = Bitmap.createScaledBitmap(dm, size, size, true)
                }
            }
        }

        return bitmap
    }

    /**
     * Positions 0 and 1 both return photoCache[0]. Position n otherwise returns entry n − 1.
     */
    fun getPhotoBitmap(position: Int): Bitmap? {
        return if (position == 0) photoCache[0] else photoCache[position - 1]
    }

    private fun cancelThemeJob() {

        if (themeJob != null) {
            themeJob!!.cancel()
        }
    }

    /**
     * The Room database is looked up on every access through the application instance.
     */
    val themeDao: EffectDao
        get() = MuvidRoomDatabase.getInstance(GlobalApp.instance)
            .effectDao()

    fun getPreviewSize(): IntArray {
        return intArrayOf(previewWidth, previewHeight)
    }

    private val remainingDuration: Float
        get() = totalSeconds - trailingOffset

    /**
     * Frames divided by frameRate: 1305 frames give 43.5 s.
     */
    val totalSeconds: Float
        get() = totalFrames * 1f / frameRate

    /**
     * Each photo contributes photoDuration minus one transitionDuration of overlap. With 3 photos,
     * 15 s and 0.5 s: 3 × 15 × 30 − 0.5 × 3 × 30 = 1350 − 45 = 1305 frames, with the float
     * truncated by toInt.
     */
    val totalFrames: Int
        get() {
            val photosCount = photos.size
            val totalPhotoDuration = photosCount * photoDuration

            return (totalPhotoDuration * frameRate - transitionDuration * photosCount * frameRate).toInt()
        }

    fun cancelEncoder() {
        if (videoEncoder != null) {
            videoEncoder!!.cancel()
        }
    }

    /**
     * isMaking is set even when there is no encoder. With a null encoder the safe call skips its
     * arguments, so handler is only forced non-null when an encoder exists.
     */
    fun makeVideo(handler: Handler?, isLoop: Boolean, isLooping: Boolean, isMusic: Boolean) {
        Logger.error("VideoMaker", "VideoMaker > makeVideo")
        isMaking = true
        videoEncoder?.makeVideo(handler!!, isLoop, isLooping, isMusic)
    }

    /**
     * After setOutputSize, source × scale equals the output size, so the preview draws at output
     * resolution without a watermark.
     */
    fun drawPreview(canvas: Canvas, currentFrame: Int) {
        drawAll(
            canvas,
            currentFrame,
            (sourceWidth * scaleX).toInt(),
            (sourceHeight * scaleY).toInt(),
            false
        )
    }

    /**
     * photoDuration is a companion field, so restoring 15 s affects every instance. The photo and
     * transition lists of this object are kept.
     */
    fun reset() {
        photoDuration = 15f
        clearCaches(true, true)

        instance = null

    }

    /**
     * context must be non-null. encoderConfig is read only here, so it has to be set before init.
     * The song file is passed again later by prepareEncoder.
     */
    fun init(context: Context?) {
        this.context = context

        videoEncoder = VideoEncoder(context!!, songFile, encoderConfig)
    }

    /**
     * photoDuration stores the visible time plus one transition overlap, so totalFrames comes back
     * to duration per photo. For 5 photos, 4 s and 0.5 s: (4 × 5 + 2.5) / 5 = 4.5, and totalFrames
     * = 675 − 75 = 600 frames, which is 20 s. The photo-only branch re-lays the gifs without
     * reloading frames. The theme branches rebuild the cache, which also re-lays them.
     */
    fun updateDuration(duration: Float, isUpdatePhoto: Boolean, isUpdateTheme: Boolean) {
        if (isUpdatePhoto && !isUpdateTheme) {

            val totalDuration = (transitionDuration * photos.size)
            photoDuration = duration * photos.size + totalDuration
            photoDuration /= photos.size

            layoutGifs()

        } else if (!isUpdatePhoto && isUpdateTheme) {

            buildThemeCache(true)

        } else {

            val totalDuration = (transitionDuration * photos.size)
            photoDuration = duration * photos.size + totalDuration
            photoDuration /= photos.size

            buildThemeCache(true)
        }
    }

    /**
     * Output is always square. A 540 source with size 1080 gives a scale of 2.
     */
    fun setOutputSize(size: Int) {
        outputWidth = size
        outputHeight = size
        scaleX = outputWidth * 1.0f / sourceWidth
        scaleY = outputHeight * 1.0f / sourceHeight
    }

    fun setPreviewSize(width: Int, height: Int) {
        previewWidth = width
        previewHeight = height
    }

    /**
     * The order matters: gifs are laid out first so they have times, recycling cancels any pending
     * look-ahead, and then bucket 0 is loaded at output size. An empty frame list leaves the cache
     * empty.
     */
    fun buildThemeCache(isUpdateRange: Boolean) {

        if (isUpdateRange) {
            layoutGifs()
        }

        recycleThemeCache()

        if (themeEffect == null || themeCache == null) {
            return
        }

        synchronized(themeCache) {
            val frameList = themeLoader.loadFramesAt(
                themeEffect,
                0,
                (sourceWidth * scaleX).toInt(),
                (sourceHeight * scaleY).toInt(),
                false
            )

            if (frameList.isEmpty()) return

            themeCache.put(0, frameList.toMutableList())
        }

    }

    /**
     * A null transition is ignored. Otherwise the list becomes exactly this one transition.
     */
    fun setTransition(transition: Transition?) {
        if (transition != null) {
            transitions.clear()
            transitions.add(transition)
        }
    }

    /**
     * Stops the encoder if one exists and clears both flags. No cache is freed here.
     */
    fun stop() {
        if (videoEncoder != null) {
            if (videoEncoder != null) {
                videoEncoder!!.stop()
            }
        }
        isMaking = false
        isActive = false
    }

    /**
     * Only a missing current photo triggers work. It is decoded on the calling thread, while the
     * next photo is decoded on Dispatchers.Default.
     */
    private fun updatePhotoCache(currentIndex: Int, width: Int, height: Int) {
        // current photo
        val currentPhoto = photoCache.get(currentIndex)
        if (currentPhoto == null) {
            photoCache.put(currentIndex, decodePhoto(currentIndex, width, height))
            // next
            val nextIndex = currentIndex + 1
            if (nextIndex < photos.size) {
                CoroutineScope(Dispatchers.Default).launch {
                    val nextPhoto = photoCache.get(nextIndex)
                    if (nextPhoto == null) {
                        photoCache.put(nextIndex, decodePhoto(nextIndex, width, height))
                    }
                }
            }
        }
    }

    private fun updateThemeCache(
        effect: EffectModel?,
        currentFrame: Int,
        width: Int,
        height: Int
    ) {


        // Truncates to whole seconds: frame 95 gives 3.17 s, then 31 / 10 = 3.
        val index = (frameToSeconds(currentFrame) * 10).toInt() / 10

        if (index < 0 || index == lastThemeIndex) return

        if (effect == null || effect.gifs == null) {
            return
        }

        // Bucket 0 is freed as it plays, so a loop back to the start loads it again.
        if (index == 0 && lastThemeIndex > 0) buildThemeCache(false)

        // Recorded before the look-ahead starts, so the remaining frames of this second return
        // early at the check above.
        lastThemeIndex = index

        // Loads the next second only while it lies inside the video and is not cached yet. At the
        // same time the previous second's bucket is recycled and removed. At index 0 that key is
        // −1, and nothing is there.
        if ((index + 1) < totalSeconds && synchronized(themeCache) { themeCache[index + 1] } == null) {
            synchronized(themeCache) {
                val cached = themeCache[index - 1]
                cached?.let {
                    for (j in cached.indices) {
                        cached[j]?.recycle()
                    }
                }
                themeCache.remove(index - 1)
            }

            // Only the latest job is kept in themeJob, which is the one recycleThemeCache cancels.
            themeJob = CoroutineScope(Dispatchers.Default).launch {
                if (!isActive) {
                    return@launch
                }
                val frames = ArrayList<Bitmap>()

                // Gif frame files are read from the .extract folder under the app storage
                // directory.
                val folder = "${FileUtils.getStorageDir(context)}/.extract/"

                val listGif = effect.gifs

                if (listGif == null) {
                    return@launch
                }

                var listGifInRange = ArrayList<GifModel>()

                for (i in listGif.indices) {
                    val model = listGif[i]
                    // A gif is loaded for the next second when its truncated start is at or before
                    // that second and it ends after it. A gif running 2.5–6.0 s is included for
                    // second 3 but not for second 6.
                    val startSecond = (model.startAt * 10).toInt() / 10

                    if (startSecond <= index + 1 && index + 1 < model.endAt) {
                        listGifInRange.add(model)
                    }
                }

                if (listGifInRange.isNotEmpty()) {

                    for (i in listGifInRange.indices) {
                        val model = listGifInRange[i]

                        // First frame of the next second within this gif. With startAt 2.5, fps 12
                        // and next second 3, this gives (3 − 2.5) × 12 = 6. A gif starting later
                        // begins at 0.
                        var frameCount =
                            (if (model.startAt < index + 1) ((index + 1 - model.startAt) * model.fps).toInt() else 0)

                        // A gif ending before the second after next stops at paths.size − 1.
                        // Otherwise one second's worth is read: frames 6 up to 18 at 12 fps.
                        var endLoop =
                            if (model.endAt < index + 2) (model.paths!!.size - 1) else model.fps + frameCount

                        // Frames of every gif in range are appended to one list. Files that fail
                        // to decode are skipped, so the bucket can hold fewer frames than counted.
                        while (frameCount < endLoop) {
                            val bm =
                                themeLoader.decodeSampledBitmap(
                                    folder + model.paths!![frameCount],
                                    width,
                                    height
                                )
                            if (bm != null) {
                                frames.add(bm)
                            }

                            frameCount++
                        }
                    }
                }


                if (frames.isNotEmpty()) {
                    // The same lock as buildThemeCache, which writes bucket 0 and can run while
                    // this job is writing; a job cancelled by recycleThemeCache stores nothing.
                    synchronized(themeCache) {
                        if (isActive) themeCache.put(index + 1, frames)
                    }
                }
            }
        }
    }

    /**
     * Same scheme as updatePhotoCache, applied to watermark paths: the current entry is decoded
     * synchronously and the next one in the background.
     */
    private fun updateWatermarkCache(currentIndex: Int, width: Int, height: Int) {
        // current photo
        val currentPhoto = watermarkCache.get(currentIndex)
        if (currentPhoto == null) {
            watermarkCache.put(currentIndex, decodeWatermark(currentIndex, width, height))
            // next
            val nextIndex = currentIndex + 1
            if (nextIndex < imagePaths.size) {
                CoroutineScope(Dispatchers.Default).launch {
                    val nextPhoto = watermarkCache.get(nextIndex)
                    if (nextPhoto == null) {
                        watermarkCache.put(nextIndex, decodeWatermark(nextIndex, width, height))
                    }
                }
            }
        }
    }

    /**
     * Only stores the file. The encoder receives it in prepareEncoder.
     */
    fun setSongPath(audioPath: String) {
        this.songFile = File(audioPath)
    }

    /**
     * Paths are replaced and one NONE transition is appended per path. The position is assigned
     * inside the loop, so an empty list keeps the previous position.
     */
    fun setWatermarks(photos: List<String>, markPosition: Int) {

        this.imagePaths.clear()

        var i = 0
        val lastIndex = photos.size - 1
        while (i <= lastIndex) {
            this.imagePaths.add(photos[i])
            this.transitions.add(Transition.NONE)
            this.watermarkPosition = markPosition
            i++
        }
    }

    /**
     * Appends to the existing photos rather than replacing them, with one NONE transition per
     * photo.
     */
    fun setPhotos(photos: List<PhotoModel>) {
        var i = 0
        val lastIndex = photos.size - 1
        while (i <= lastIndex) {
            this.photos.add(photos[i])
            this.transitions.add(Transition.NONE)
            i++
        }
    }

    /**
     * Builds the theme timeline from the effect's TYPE_MIDDLE gifs only. One pass of them is
     * repeated, then laid end to end from themeStartOffset. The gif that would run past
     * remainingDuration is cut to end there, and any later gifs are dropped.
     */
    fun layoutGifs() {

        if (themeEffect == null) {
            return
        }

        val gifs = themeDao.getGifsByEffect(themeEffect!!.id)
        val listNoMiddle = ArrayList<GifModel>()
        val layoutResult = ArrayList<GifModel>()
        val gifsMiddle = ArrayList<GifModel>()
        val listTypeMiddle = ArrayList<GifModel>()
        themeStartOffset = 0f

        if (gifs != null) {

            for (j in gifs.indices) {
                // fps is frame count over duration and is also recomputed for every laid gif
                // below.
                gifs[j].fps = gifs[j].size / gifs[j].duration
                gifs[j].idEffect = gifs[j].id
                if (gifs[j].type == GifModel.TYPE_MIDDLE) {
                    gifsMiddle.add(gifs[j])
                }
            }

            listTypeMiddle.addAll(gifsMiddle)

            // themeStartOffset was just set to 0, so this equals remainingDuration.
            val duration = remainingDuration - themeStartOffset

            // Number of whole extra passes that fit: 20 s remaining with a 6 s pass gives 3. With
            // no middle gifs the division gives Infinity, but the loop below never runs.
            val middleCount = (duration / getMiddleThemeDuration()).toInt()

            var rounds = 0
            var j = 0
            // Adds copies of the middle gifs, pass after pass, until middleCount passes are added.
            // Setting j to −1 at the end of a pass restarts at 0 after the increment. With
            // middleCount 0 no copies are made, so the list holds the single original pass of 6 s.
            while (j < gifsMiddle.size && rounds != middleCount) {

                val gifModel = GifModel()
                gifModel.id = gifsMiddle[j].id
                gifModel.idEffect = gifsMiddle[j].idEffect
                gifModel.size = gifsMiddle[j].size
                gifModel.duration = gifsMiddle[j].duration
                gifModel.type = GifModel.TYPE_MIDDLE
                gifModel.urls = gifsMiddle[j].urls
                listTypeMiddle.add(gifModel)

                if (j == gifsMiddle.size - 1) {
                    rounds++
                    j = -1
                }
                j++
            }

            for (i in listTypeMiddle.indices) {
                val gifModel = listTypeMiddle[i]

                // Example: four 6 s gifs with 20 s remaining lay out as 0–6, 6–12 and 12–18. The
                // fourth would end at 24, so it becomes 18–20, and the list is trimmed after it.
                if (i != 0 && listTypeMiddle[i - 1].endAt + gifModel.duration
                    > remainingDuration
                ) {
                    gifModel.startAt = listTypeMiddle[i - 1].endAt
                    gifModel.endAt = remainingDuration
                    gifModel.fps = gifModel.size / gifModel.duration
                    listNoMiddle.addAll(listTypeMiddle.subList(0, i + 1))
                    break
                }

                if (i == 0) {
                    gifModel.startAt = themeStartOffset
                    Logger.error("VideoLog ", "DurationStartTheme: $themeStartOffset")

                } else {
                    gifModel.startAt = listTypeMiddle[i - 1].endAt
                }

                gifModel.endAt = gifModel.startAt + gifModel.duration
                gifModel.fps = gifModel.size / gifModel.duration
            }

            // Without a cut, every laid gif fits in the video and all are kept.
            layoutResult.addAll(if (listNoMiddle.isEmpty()) listTypeMiddle else listNoMiddle)

            // Replaces the effect's gif list, which isGifActive, drawThemeEffects and the
            // look-ahead read.
            themeEffect!!.gifs = layoutResult
        }
    }

    /**
     * These values are shared by every instance. frameRate 30 is used for every conversion between
     * frames and seconds.
     */
    companion object {

        /**
         * Set by setOutputSize and used to anchor watermarks to the frame edges.
         */
        var outputWidth = 0
        var outputHeight = 0
        /**
         * Base size for photo decoding and, multiplied by scale, for preview and theme frames.
         */
        var sourceWidth = 0
        var sourceHeight = 0
        private var instance: VideoMaker? = null
        val frameRate = 30
        /**
         * Overlap in seconds charged once per photo in totalFrames and added back in
         * updateDuration.
         */
        var transitionDuration = 0.5f
        var photoDuration = 15f
        var zoom = 1f

        /**
         * Creates an instance on the first call and again after reset has cleared it.
         */
        fun getInstance(): VideoMaker? {

            if (instance == null) {
                instance = VideoMaker()
            }

            return instance
        }

        /**
         * Picks the smaller rounded ratio, so the decoded image stays close to or above the
         * requested size on its tighter side. A 4000×3000 image at 1080×1080 gives round(2.78) = 3
         * and round(3.70) = 4, so 3 is chosen. It returns 1 when the image already fits.
         */
        private fun calculateSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
            val height = options.outHeight
            val width = options.outWidth
            var inSampleSize = 1

            if (height > reqHeight || width > reqWidth) {
                val heightRatio = (height.toFloat() / reqHeight).roundToInt()
                val widthRatio = (width.toFloat() / reqWidth).roundToInt()

                inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
            }

            return inSampleSize
        }

        fun decodeRotatedBitmap(imgPath: String?, reqWidth: Int, reqHeight: Int): Bitmap? {
            if (StringUtils.isEmpty(imgPath) || !File(imgPath).exists()) {
                return null
            }

            var img: Bitmap? = null

            val options = BitmapFactory.Options()
            // A bounds-only decode returns no bitmap and just fills outWidth and outHeight for the
            // sample-size calculation.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(imgPath, options)
            options.inSampleSize = calculateSampleSize(options, reqWidth, reqHeight)
            options.inJustDecodeBounds = false

            var degree = 0
            val matrix = Matrix()
            try {
                val exif = ExifInterface(imgPath.toString())
                val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

                // Only the three rotation tags set a degree. Mirrored orientations are drawn
                // unrotated, and an IOException from reading EXIF leaves the degree at 0.
                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270
                }
                matrix.setRotate(degree.toFloat())
            } catch (exception: IOException) {
                exception.printStackTrace()
            }

            img = BitmapFactory.decodeFile(imgPath, options)

            if (img != null) {
                if (degree == 0) {
                    return img
                }
                // Applies the rotation by creating a new filtered bitmap. An image with degree 0
                // was already returned as decoded.
                img = Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true)
            }

            return img
        }

    }

}
