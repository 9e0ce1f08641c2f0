package app.theme.gif

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Handler
import app.encoder.EncoderConfig
import app.media.files.FileUtils
import common.utils.Logger
import ffmpeg.commands.FFmpegCommands
import ffmpeg.runner.FFmpegRunner
import java.io.File

/**
 * Saves the video: VideoMaker's frames through ConcatImageEncoder on a worker thread, then the song
 * muxed in through FFmpegCommands. The handler gets MSG_PROGRESS (arg1 = percent), then MSG_DONE
 * (obj = the saved path) or MSG_ERROR.
 */
class VideoEncoder(private val context: Context, private var songFile: File?, private val config: EncoderConfig?) {

    private var imageEncoder: ConcatImageEncoder? = null
    private var worker: Thread? = null
    @Volatile
    private var stopped = false
    private var isMusic = true
    private var isLoop = true

    private val tempDir: String
        get() = FileUtils.getStorageDir(context) + "/.mvm_temp/"

    fun setSongFile(file: File?) {
        songFile = file
    }

    fun prepare(isMusic: Boolean, isLoop: Boolean) {
        this.isMusic = isMusic
        this.isLoop = isLoop
        stopped = false
        File(tempDir).mkdirs()
        imageEncoder = ConcatImageEncoder().also { it.prepareEncoder(File(tempDir, "video.mp4")) }
    }

    /** isLooping is the preview's state and has no bearing on the saved file. */
    fun makeVideo(handler: Handler, isLoop: Boolean, isLooping: Boolean, isMusic: Boolean) {
        this.isLoop = isLoop
        this.isMusic = isMusic
        worker = Thread {
            try {
                encode(handler)
            } catch (e: Exception) {
                Logger.error("VideoEncoder", "makeVideo: $e")
                handler.obtainMessage(MSG_ERROR, e.toString()).sendToTarget()
            }
        }.apply { start() }
    }

    private fun encode(handler: Handler) {
        val encoder = imageEncoder ?: throw IllegalStateException("prepare was not called")
        val output = config?.outputFile ?: throw IllegalStateException("no output file")
        val total = VideoMaker.getInstance()!!.totalFrames
        for (frame in 0 until total) {
            if (stopped) return
            encoder.drawFrame(frame)
            handler.obtainMessage(MSG_PROGRESS, frame * 90 / total, 0).sendToTarget()
        }
        if (stopped) return
        encoder.finish()
        if (stopped) return
        val video = File(tempDir, "video.mp4")
        output.parentFile?.mkdirs()
        val song = songFile
        if (isMusic && song != null && song.exists()) {
            val seconds = (total * 1f / VideoMaker.frameRate).toString()
            val tempAudio = tempDir + "tempAudio.mp3"
            val audio = tempDir + "audio.mp3"
            run(FFmpegCommands.convertToMp3Args(song.absolutePath, tempAudio))
            // A looped song repeats to the video's end; otherwise it is cut there.
            run(
                if (isLoop) arrayOf("-y", "-stream_loop", "-1", "-i", tempAudio, "-t", seconds, "-c", "copy", audio)
                else FFmpegCommands.trimMusicArgs(tempAudio, "0", seconds, audio)
            )
            run(FFmpegCommands.mergeVideoAudioArgs(video.absolutePath, audio, output.absolutePath))
        } else {
            video.copyTo(output, true)
        }
        if (stopped) return
        // Scanned, so the studio's media query lists it.
        MediaScannerConnection.scanFile(context, arrayOf(output.absolutePath), null, null)
        handler.obtainMessage(MSG_PROGRESS, 100, 0).sendToTarget()
        handler.obtainMessage(MSG_DONE, output.absolutePath).sendToTarget()
    }

    private fun run(args: Array<String>) {
        if (stopped) return
        val code = FFmpegRunner.execute(args)
        if (code != 0) throw IllegalStateException("ffmpeg failed ($code): " + args.joinToString(" "))
    }

    /** Ends the save and removes what it wrote. */
    fun cancel() {
        stop()
        worker?.join(2000)
        config?.outputFile?.delete()
    }

    /** Ends the encoder; no result is sent. */
    fun stop() {
        stopped = true
        imageEncoder?.cancel()
    }

    companion object {
        const val MSG_PROGRESS = 1
        const val MSG_DONE = 2
        const val MSG_ERROR = 3
    }
}
