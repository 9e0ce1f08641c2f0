package app.audio.online

import android.os.Build
import androidx.lifecycle.MutableLiveData
import app.media.files.FileUtils
import app.resource.ids.base.BaseViewModel
import com.jalberia.musicvideomaker.muvid.base.GlobalApp
import common.utils.StringUtils
import java.io.File
import java.util.Collections

class OverlayBorderViewModel : BaseViewModel() {

    var overlays = MutableLiveData<List<String>>()

    class LengthComparator : Comparator<String> {
        override fun compare(s1: String, s2: String): Int {
            // Shorter names sort first, so "o9.png" comes before "o10.png" when names share a
            // prefix.
            return s1.length.compareTo(s2.length)
        }
    }

    class NumericSuffixComparator : Comparator<String> {
        override fun compare(s1: String, s2: String): Int {
            // Example: "a12.png" gives 12 and "b3.png" gives 3, so b3 sorts first; names without
            // digits count as 0.
            return extractNumber(s1) - extractNumber(s2)
        }

        fun extractNumber(s: String): Int {
            val digits = s.replace("\\D".toRegex(), "")
            return if (StringUtils.isEmpty(digits)) 0 else digits.toInt()
        }
    }

    fun loadOverlays() {
        val items = FileUtils.listAssets(GlobalApp.context, "overlay_border")
        if (!items.isNullOrEmpty()) {
            if (StringUtils.getSdkVersion() >= Build.VERSION_CODES.N) {
                if (items.size > 1) {
                    items.sortWith(LengthComparator())
                }
            } else {
                Collections.sort(items.asList(), NumericSuffixComparator())
            }
            val files: MutableList<String> = ArrayList()
            for (img in items) {
                files.add("file:///android_asset/overlay_border" + File.separator + img)
            }
            overlays.postValue(files)
        }
    }

    init {
        overlays.value = emptyList()
        loadOverlays()
    }
}
