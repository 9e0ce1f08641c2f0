// Stand-in for an on-device ffmpeg library: runs an ffmpeg argument array (as FFmpegCommands builds
// them) with the machine's ffmpeg program (Debian's ffmpeg package).
package ffmpeg.runner

import android.util.Log

object FFmpegRunner {

    /** Runs ffmpeg with the arguments and returns its exit code; 0 is success. */
    @JvmStatic
    fun execute(args: Array<String>): Int {
        val process = ProcessBuilder(listOf("ffmpeg", "-hide_banner", "-nostdin") + args)
            .redirectErrorStream(true).start()
        val output = process.inputStream.bufferedReader().readText()
        val code = process.waitFor()
        if (code != 0) Log.e("FFmpegRunner", output.takeLast(2000))
        return code
    }
}
