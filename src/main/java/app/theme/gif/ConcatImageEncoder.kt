/*
 * Draws frames with the VideoMaker renderer onto a MediaCodec input surface, encodes them as
 * H.264, and muxes the encoder's output into an MP4 file. prepareEncoder builds the encoder, its
 * input surface and the muxer. Each drawFrame first drains pending encoder output and then paints
 * one frame, and finish drains with end-of-stream before releasing everything. The muxer track is
 * added only when the encoder reports its output format, and sample timestamps come from a
 * frame-rate counter rather than from the codec. cancel clears a volatile flag that ends drawing
 * and drain loops early.
 */
package app.theme.gif

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import android.view.Surface
import common.utils.Logger
import java.io.File
import java.io.IOException

/**
 * Surface-fed H.264 encoder that writes an MP4. Call prepareEncoder first, then drawFrame once
 * per frame, then finish.
 */
class ConcatImageEncoder {
    private val renderer = VideoMaker.getInstance()
    private var encoder: MediaCodec? = null
    private var inputSurface: Surface? = null
    private var muxer: MediaMuxer? = null
    private var bufferInfo: MediaCodec.BufferInfo? = null
    /**
     * Set to -1 by prepareEncoder, then replaced by the index that addTrack returns once the
     * encoder reports its format.
     */
    private var trackIndex = 0
    /**
     * Gates every writeSampleData call and decides whether releaseEncoder may call stop on the
     * muxer.
     */
    private var muxerStarted = false
    /**
     * Timestamp given to the next written sample. It starts at 0 and grows by 1000000 / frameRate
     * per sample using integer division, so at 30 fps the steps are 33333 µs.
     */
    private var presentationTimeUs = 0L
    /**
     * Volatile so that a cancel from another thread is seen by a drawFrame or drain loop that is
     * already running.
     */
    @Volatile
    private var running = true

    /**
     * Output is drained before each frame is drawn, which returns codec buffers before more input
     * arrives. An IllegalStateException from the drain is only logged, and the frame is still
     * drawn.
     */
    @Synchronized
    fun drawFrame(frameIndex: Int) {
        if (!running) return
        try {
            drainEncoder(false)
        } catch (e: IllegalStateException) {
            Logger.error("ConcatImageUtils", "concatImage: > IllegalStateException: " + e.message)
            e.printStackTrace()
        }

        // A null canvas, for example when no surface was created, skips the frame silently.
        val canvas = inputSurface?.lockCanvas(null)
        if (canvas != null) {
            renderer?.drawAll(canvas, frameIndex, VideoMaker.outputWidth, VideoMaker.outputHeight, true)
            inputSurface?.unlockCanvasAndPost(canvas)
        }
    }

    /**
     * Bitrate is units × frameRate × width × height. For example, 0.15 × 30 × 1080 × 1920 =
     * 9,331,200 bits per second.
     */
    fun calcBitrate(bitratePerUnit: Float, width: Int, height: Int): Int {
        return (bitratePerUnit * VideoMaker.frameRate * width * height).toInt()
    }

    @Throws(IllegalStateException::class)
    fun drainEncoder(endOfStream: Boolean) {
        // Each dequeue waits at most 2.5 ms.
        val TIMEOUT_USEC = 2500

        encoder?.let { encoder ->
            if (endOfStream) encoder.signalEndOfInputStream()
            var encoderOutputBuffers = encoder.outputBuffers

            bufferInfo?.let { bufferInfo ->
                do {
                    if (!running) return
                    val encoderStatus = encoder.dequeueOutputBuffer(bufferInfo, TIMEOUT_USEC.toLong())
                    when {
                        encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER -> {
                            // Without end of stream, "try again" means there is no output yet, so
                            // control returns to feed another frame. At end of stream the loop
                            // keeps polling until the end-of-stream flag arrives.
                            if (!endOfStream) return
                        }
                        encoderStatus == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED -> {
                            encoderOutputBuffers = encoder.outputBuffers
                        }
                        // The format arrives once, before any data. That is the first point at
                        // which the muxer can get a track carrying the codec-specific data.
                        encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                            if (muxerStarted) throw RuntimeException("format changed twice")

                            val newFormat = encoder.outputFormat
                            // The result is null only when the muxer is null, and that case
                            // throws.
                            muxer?.addTrack(newFormat)?.let {
                                trackIndex = it
                            } ?: throw RuntimeException("muxer hasn't add track")
                            muxer?.start()
                            muxerStarted = true
                        }
                        encoderStatus < 0 -> {
                            Logger.warning("ConcatImageUtils", "unexpected result from encoder.dequeueOutputBuffer: $encoderStatus")
                        }
                        else -> {
                            val encodedData = encoderOutputBuffers[encoderStatus] ?: throw RuntimeException("encoderOutputBuffer $encoderStatus was null")
                            // Config data already reached the muxer through the track format, so
                            // the size is zeroed to skip writing it. The buffer is still released
                            // below.
                            if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0) {
                                bufferInfo.size = 0
                            }

                            if (bufferInfo.size != 0) {
                                if (!muxerStarted) {
                                    throw RuntimeException("muxer hasn't started")
                                }
                                // Narrows the buffer to the valid bytes that bufferInfo describes.
                                encodedData.position(bufferInfo.offset)
                                encodedData.limit(bufferInfo.offset + bufferInfo.size)

                                // The codec's own timestamp is overwritten. The first sample gets
                                // 0 and the next one gets 1000000 / frameRate.
                                bufferInfo.presentationTimeUs = presentationTimeUs
                                presentationTimeUs = bufferInfo.presentationTimeUs + 1000000 / VideoMaker.frameRate
                                muxer?.writeSampleData(trackIndex, encodedData, bufferInfo)
                            }

                            // Every dequeued buffer must be released, whether or not it was
                            // written, or the codec runs out of output buffers.
                            encoder.releaseOutputBuffer(encoderStatus, false)
                            if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                                if (!endOfStream) {
                                    Logger.warning(
                                        "ConcatImageUtils",
                                        "reached end of stream unexpectedly"
                                    )
                                } else {
                                    Logger.info("ConcatImageUtils", "end of stream reached")
                                }
                                return
                            }
                        }
                    }
                } while (running)
                // Cancelled while draining: stop input and free the encoder
                try {
                    encoder.signalEndOfInputStream()
                    releaseEncoder()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }
        }
    }


    /**
     * If a cancelled drain has already released the encoder, the null checks in releaseEncoder
     * make this second release do nothing.
     */
    fun finish() {
        Logger.info("ConcatImageUtils", "finishConcatImage() ")
        try {
            drainEncoder(true)
            releaseEncoder()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }


    fun prepareEncoder(outputFile: File) {
        Logger.info("ConcatImageUtils", "prepareEncoder() ")
        bufferInfo = MediaCodec.BufferInfo()
        val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, VideoMaker.outputWidth, VideoMaker.outputHeight)
        format.setInteger(
            MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface
        )

        // Bitrate depends only on the width: 1080 uses 0.15 per unit, 720 uses 0.25, and any other
        // width gets a fixed 2,000,000.
        when (VideoMaker.outputWidth) {
            1080 -> format.setInteger(MediaFormat.KEY_BIT_RATE, calcBitrate(0.15f, VideoMaker.outputWidth, VideoMaker.outputHeight))
            720 -> format.setInteger(MediaFormat.KEY_BIT_RATE, calcBitrate(0.25f, VideoMaker.outputWidth, VideoMaker.outputHeight))
            else -> format.setInteger(MediaFormat.KEY_BIT_RATE, 2000000)
        }

        format.setInteger(
            MediaFormat.KEY_FRAME_RATE, VideoMaker.frameRate
        )
        // Requests a key frame every 5 seconds.
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 5)

        // Create a MediaCodec encoder, and configure it with our format.  Get a Surface
        // we can use for input.
        try {
            // If creation fails, encoder stays null, so the ?. calls below do nothing and no input
            // surface exists.
            encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC)
        } catch (e: IOException) {
            Logger.error("ConcatImageUtils", "prepareEncoder() > Encoder if the codec cannot be created. ")
            e.printStackTrace()
        }

        encoder?.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
        // The input surface must be created after configure and before start.
        inputSurface = encoder?.createInputSurface()
        encoder?.start()

        // Create a MediaMuxer.  We can't add the video track and start() the muxer here,
        // because our MediaFormat doesn't have the Magic Goodies.  These can only be
        // obtained from the encoder after it has started processing data.
        try {
            muxer = MediaMuxer(
                outputFile.toString(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4
            )
        } catch (e: IOException) {
            Logger.error("ConcatImageUtils", "prepareEncoder() > MediaMuxer if failed to open the file for write.")
            e.printStackTrace()
        }

        trackIndex = -1
        muxerStarted = false
    }

    /**
     * Each field is nulled after release, so repeated calls, such as after a cancelled drain, are
     * harmless.
     */
    fun releaseEncoder() {
        Logger.info("ConcatImageUtils", "releaseEncoder()")
        if (encoder != null) {
            encoder!!.stop()
            encoder!!.release()
            encoder = null
        }
        if (inputSurface != null) {
            inputSurface!!.release()
            inputSurface = null
        }
        if (muxer != null) {
            // MediaMuxer.stop throws IllegalStateException if the muxer was never started, so only
            // a started muxer is stopped; either way it is released.
            if (muxerStarted) muxer!!.stop()
            muxer!!.release()
            muxer = null
        }
    }

    /**
     * Only clears the flag. The encoder is released, or left alone, by the next drain that notices
     * it.
     */
    fun cancel() {
        running = false
    }

    companion object {}
}
