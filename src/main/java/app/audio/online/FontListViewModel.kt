/*
 * Holds three LiveData lists of filter items, sticker items and typefaces, each set to an empty
 * list at construction so observers first see an empty list rather than null.
 */
package app.audio.online

import android.graphics.Typeface
import androidx.lifecycle.MutableLiveData
import app.resource.ids.base.BaseViewModel
import media.editor.filter.model.FilterItem

class FontListViewModel : BaseViewModel() {
    var filterItems = MutableLiveData<List<FilterItem>>()
    var stickerItems = MutableLiveData<List<FilterItem>>()
    var fontItems = MutableLiveData<List<Typeface>>()

    init {
        filterItems.value = ArrayList<FilterItem>()
        stickerItems.value = ArrayList<FilterItem>()
        fontItems.value = ArrayList<Typeface>()
    }

}
