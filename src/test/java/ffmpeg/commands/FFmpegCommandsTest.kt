/*
 * Robolectric test that runs the app's FFmpeg argument builders through FFmpegRunner on generated
 * media. Each output is checked with an ffprobe process, which must be on the host's path. Tones
 * and a red clip are made with lavfi, then converted, trimmed, merged and volume-changed in a temp
 * folder under the app storage. probe reduces each output to its streams' codec and type, followed
 * by the duration rounded to whole seconds.
 */
package ffmpeg.commands

import app.media.files.FileUtils
import ffmpeg.runner.FFmpegRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FFmpegCommandsTest {
    /**
     * The .mvm_temp folder under the app's storage dir holds every input and output; mkdirs makes
     * it exist.
     */
    private val dir = File(FileUtils.getStorageDir(RuntimeEnvironment.getApplication()) + "/.mvm_temp").apply { mkdirs() }
    private fun path(name: String) = File(dir, name).path

    /** codec_type:codec_name of each stream, then the duration rounded to seconds */
    private fun probe(name: String): String =
        ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,codec_name:format=duration",
            "-of", "csv=p=0", path(name)).start().inputStream.bufferedReader().readLines()
            .joinToString(" ") { line -> line.toDoubleOrNull()?.let { Math.round(it).toString() } ?: line }

    /**
     * -y overwrites outputs left by an earlier run, and -f lavfi reads the input as a filter
     * graph, so sine and color give test media. An exit code of 0 means success.
     */
    private fun generate(vararg args: String) = assertEquals(0, FFmpegRunner.execute(arrayOf("-y", "-f", "lavfi") + args))

    @Test
    fun eachCommandGivesTheStreamItNames() {
        generate("-i", "sine=duration=2", path("song.wav"))
        generate("-i", "sine=duration=2", path("song.mp3"))
        generate("-i", "color=red:size=64x64:duration=1", path("video.mp4"))
        fun run(args: Array<String>) = assertEquals(0, FFmpegRunner.execute(args))

        run(FFmpegCommands.convertToMp3Args(path("song.wav"), path("converted.mp3")))
        // The 2-second sine comes back as one mp3 audio stream plus "2" for its rounded duration.
        assertEquals("mp3,audio 2", probe("converted.mp3"))
        run(FFmpegCommands.convertToMp3Args(path("song.mp3"), path("copied.mp3")))
        // An mp3 input still yields mp3 of the same length.
        assertEquals("mp3,audio 2", probe("copied.mp3"))
        run(FFmpegCommands.trimMusicArgs(path("song.mp3"), "0", "1", path("trimmed.mp3")))
        // Trimming from 0 to 1 leaves 1 second.
        assertEquals("mp3,audio 1", probe("trimmed.mp3"))
        run(FFmpegCommands.trimMusicArgs(path("song.wav"), "0", "1", path("trimmed2.mp3")))
        assertEquals("mp3,audio 1", probe("trimmed2.mp3"))
        run(FFmpegCommands.mergeVideoAudioArgs(path("video.mp4"), path("song.mp3"), path("merged.mp4")))
        // The merge takes the song's 2 seconds, not the 1-second clip's length; the video is h264
        // and an mp3 song stays mp3.
        assertEquals("h264,video mp3,audio 2", probe("merged.mp4"))
        run(FFmpegCommands.mergeVideoAudioArgs(path("video.mp4"), path("song.wav"), path("merged2.mp4")))
        // With a wav song, the merged audio stream is aac instead.
        assertEquals("h264,video aac,audio 2", probe("merged2.mp4"))
        // Copied to tempAudio.mp3 in this folder before the volume change runs; overwrite true
        // replaces a copy left from an earlier run.
        File(path("song.mp3")).copyTo(File(path("tempAudio.mp3")), true)
        run(FFmpegCommands.changeVolumeAndTrim(RuntimeEnvironment.getApplication(), "", "0", "1", "0.5", path("volume.mp3")))
        // The expected duration is 2 s, the whole song, not the 1 s between the given 0 and 1.
        assertEquals("mp3,audio 2", probe("volume.mp3"))
    }
}
