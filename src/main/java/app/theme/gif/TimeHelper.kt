package app.theme.gif

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TimeHelper {
    companion object {
        fun isInRightHandle(position: Int, frame: Int): Boolean {
            val range = getFrameRange(position)
            // The right handle is the last transition-length span of the item, with both bounds
            // inclusive.
            return frame >= range[1] - VideoMaker.transitionDuration * VideoMaker.frameRate && frame <= range[1]
        }

        fun isInLeftHandle(position: Int, frame: Int): Boolean {
            val range = getFrameRange(position)
            return frame >= range[0] && frame <= range[0] + VideoMaker.transitionDuration * VideoMaker.frameRate
        }

        fun formatDuration(duration: Long): String {
            // Calculate hours, minutes, and seconds
            val durationInSeconds = duration / 1000
            val hours = durationInSeconds / 3600
            val minutes = (durationInSeconds % 3600) / 60
            val seconds = durationInSeconds % 60

            // Format the output string based on the duration
            return (if (hours > 0) "$hours:" else "") + when {
                // The output is mm:ss with two-digit padding, led by the hours from one hour on. For
                // example, 125000 ms gives 02:05 and 3725000 ms 1:02:05. Leftover milliseconds are
                // truncated.
                minutes < 10 && seconds < 10 -> "0$minutes:0$seconds"
                minutes < 10 -> "0$minutes:$seconds"
                seconds < 10 -> "$minutes:0$seconds"
                else -> "$minutes:$seconds"
            }
        }

        fun formatTimestamp(timestamp: Long): String {
            return try {
                // HH is a 24-hour clock, so times twelve hours apart differ. Locale.US keeps the
                // digits ASCII.
                val format = SimpleDateFormat("MM-dd-yyyy_HH-mm-ss", Locale.US)
                format.format(Date(timestamp))
            } catch (e: Exception) {
                e.printStackTrace()
                // On failure the result is the text "kotlin.Unit".
                return Unit.toString()
            }
        }

        /**
         * Each item starts (photoDuration - transitionDuration) * frameRate after the previous
         * one, so neighbours overlap by one transition. For example, with 3, 1 and 30, position 2
         * spans 120..210.
         */
        fun getFrameRange(position: Int): IntArray {
            val start =
                (position * (VideoMaker.photoDuration - VideoMaker.transitionDuration) * VideoMaker.frameRate).toInt()
            val end = start + VideoMaker.photoDuration * VideoMaker.frameRate
            return intArrayOf(start, end.toInt())
        }
    }
}
