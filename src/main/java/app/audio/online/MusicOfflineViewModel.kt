/*
 * Loads offline music through FileUtils on the IO dispatcher and publishes it in musicList, which
 * starts empty; nothing is loaded until initMusicList is called.
 */
package app.audio.online

import androidx.lifecycle.MutableLiveData
import app.media.files.FileUtils
import app.resource.ids.base.BaseViewModel
import com.jalberia.musicvideomaker.muvid.base.GlobalApp
import com.jalberia.musicvideomaker.muvid.model.MusicOffline
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MusicOfflineViewModel : BaseViewModel() {
    val musicList = MutableLiveData<List<MusicOffline>>()

    init {
        musicList.value = emptyList()
    }


    fun initMusicList() {
        scope.launch {
            // postValue lets the result be set from whichever thread the coroutine resumes on.
            musicList.postValue(loadOfflineMusic())
        }
    }


    private suspend fun loadOfflineMusic(): List<MusicOffline> {
        return withContext(Dispatchers.IO) {
            FileUtils.getOfflineMusic(GlobalApp.context)!!
        }
    }
}
