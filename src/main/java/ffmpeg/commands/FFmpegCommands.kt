/*
 * Builds ffmpeg argument arrays, without the program name, for volume change, MP3 conversion,
 * audio trimming and merging a video with an audio track. Every array starts with -y so an
 * existing output file is overwritten. Where the input's file name ends in .mp3, matched
 * case-insensitively, the audio stream is copied. Otherwise it is re-encoded.
 */
package ffmpeg.commands

import android.content.Context
import app.media.files.FileUtils
import common.utils.Logger
import java.io.File
import java.util.Locale

class FFmpegCommands {
    companion object {
        private val tag: String = "FFmpegCommands"
        /**
         * Input is always the fixed .mvm_temp/tempAudio.mp3 under the storage directory. The
         * volume string goes into the filter unchanged, so "0.5" gives volume=0.5.
         */
        fun changeVolumeAndTrim(
            context: Context,
            pathMusic: String,
            startTime: String,
            endTime: String,
            volume: String,
            outputMusicTrim: String
        ): Array<String> {
            Logger.error("jdoe", "changeVolumeAndTrimAudio: $volume")
            return arrayOf<String>(
                "-y",
                "-i",
                FileUtils.getStorageDir(context) + "/.mvm_temp/tempAudio.mp3",
                "-af",
                "volume=$volume",
                "-vcodec",
                "copy",
                outputMusicTrim
            )
        }
        fun convertToMp3Args(pathAudio: String, outputAudio: String): Array<String> {
            // The name is lowercased with Locale.ROOT so that "Song.MP3" matches regardless of the
            // device locale. An MP3 is stream-copied, and anything else is encoded with libmp3lame
            // at 256K.
            if (File(pathAudio).name.lowercase(Locale.ROOT).endsWith(".mp3")) {
                return arrayOf(
                    "-y",
                    "-i",
                    pathAudio,
                    "-ab",
                    "256K",
                    "-vn",
                    "-c:a",
                    "copy",
                    outputAudio
                )
            } else {
                return arrayOf(
                    "-y",
                    "-i", pathAudio,
                    "-ab", "256K",
                    "-vn", "-acodec", "libmp3lame",
                    outputAudio
                )
            }
        }
        fun mergeVideoAudioArgs(pathVideo: String, pathAudio: String, outputVideoPath: String): Array<String> {
            Logger.error(tag, "genVideoWithMusic: $pathAudio")
            // The two -map options take video from input 0 and audio from input 1. An MP3 input
            // copies both streams, while other audio keeps the video copied and encodes the audio
            // as AAC.
            return if (File(pathAudio).name.lowercase(Locale.ROOT).endsWith(".mp3")) {
                arrayOf(
                    "-y",
                    "-i", pathVideo,    //0
                    "-i", pathAudio,    //1
                    "-c", "copy",
                    "-map", "0:v",
                    "-map", "1:a",
                    "-strict", "experimental",
                    outputVideoPath
                )
            } else {
                arrayOf(
                    "-y",
                    "-i", pathVideo,    //0
                    "-i", pathAudio,    //1
                    "-c:v", "copy",
                    "-c:a", "aac",
                    "-map", "0:v",
                    "-map", "1:a",
                    "-strict", "experimental",
                    outputVideoPath
                )
            }
        }
        fun trimMusicArgs(pathMusic: String, startTime: String, endTime: String, outputMusicTrim: String): Array<String> {
            Logger.error(tag, "trimMusic: $pathMusic")
            // Start and end times are passed through as given, for example "00:00:10". Because
            // they follow -i, they trim the output. MP3 input copies the audio, and other input is
            // re-encoded with libmp3lame.
            return if (File(pathMusic).name.lowercase(Locale.ROOT).endsWith(".mp3")) {
                arrayOf(
                    "-y",
                    "-i", pathMusic,
                    "-ss", startTime,
                    "-to", endTime,
                    "-acodec", "copy",
                    outputMusicTrim
                )
            } else {
                arrayOf(
                    "-y",
                    "-i", pathMusic,
                    "-ss", startTime,
                    "-to", endTime,
                    "-acodec", "libmp3lame",
                    outputMusicTrim
                )
            }
        }
    }
}
