/*
 * Formats a second count as zero-padded MM:SS. For example, 125 gives 02:05, zero or negative
 * gives 00:00, and minutes do not roll into hours, so 6000 gives 100:00.
 */
package app.theme.gif

class TimeFormatter {
    companion object {
        fun formatTime(seconds: Int): String {
            val playTime = if (seconds > 0) {
                val minute = seconds / 60
                val second = seconds % 60

                "${if (minute >= 10)
                    "$minute"
                else
                    "0$minute"
                }:${if (second >= 10)
                    "$second"
                else
                    "0$second"
                }"
            } else {
                "00:00"
            }
            return playTime
        }


    }
}
