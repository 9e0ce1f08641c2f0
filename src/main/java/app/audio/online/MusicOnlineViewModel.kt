/*
 * Builds one track list from bundled local audio followed by a server catalogue, and downloads a
 * chosen track into the app's audio folder. initMusics runs at construction. It copies the bundled
 * assets, reads their metadata, then waits up to five seconds for the cloud list. That list comes
 * from a cached JSON, from a remote-config check that may start a server fetch, or straight from
 * the server, and it reaches musicList through cloudMusicList. Download state lives in downloadId
 * and selectedPosition, which the listeners and the stop, pause and resume methods read and reset
 * to -1.
 */
package app.audio.online

import android.media.MediaMetadataRetriever
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bazooka.networklibs.core.model.MusicOnline
import com.bazooka.networklibs.core.model.ResponseListMusicCloud
import com.bazooka.networklibs.core.network.NetResponse
import com.bazooka.networklibs.core.network.NetworkCallback
import com.bazooka.networklibs.core.network.NetworkError
import com.bazooka.networklibs.core.network.RestClientTimeout
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.downloader.Status
import com.jalberia.musicvideomaker.muvid.R
import com.jalberia.musicvideomaker.muvid.base.GlobalApp
import com.jalberia.musicvideomaker.muvid.model.MessageEvent
import com.google.gson.Gson
import common.utils.Logger
import common.utils.Prefs
import common.utils.StringUtils
import common.utils.ToastUtils
import lib.firebase.ErrorReporter
import lib.firebase.RemoteConfigConstants
import app.update.AppConfig
import app.update.RemoteDefaults
import app.resource.ids.base.BaseViewModel
import app.media.files.FileUtils
import app.media.files.LayoutUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.tasks.await
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.Locale

open class MusicOnlineViewModel : BaseViewModel() {

    /**
     * Local tracks come first and cloud tracks after them, so a position passed to
     * startDownloadMusic indexes this combined order.
     */
    val musicList = MutableLiveData<List<MusicOnline>>()

    /**
     * An empty value means "not loaded yet": getListMusicOnline polls it, and initMusics checks it
     * with !!, so it must never be null.
     */
    val cloudMusicList = MutableLiveData<List<MusicOnline>>()
    val downloadingLiveData = MutableLiveData(false)
    /**
     * -1 means no download; completion, error, cancel and stopDownloadMusic each put it back to
     * -1.
     */
    var downloadId = -1
    /**
     * Index into musicList of the track being downloaded; every callback checks it against the
     * list size before touching an item.
     */
    var selectedPosition = -1
    /**
     * Percentage from 0 to 100, worked out in the progress listener from bytes received over total
     * bytes.
     */
    val progressLiveData = MutableLiveData(0L)

    val loadingLiveData = MutableLiveData(false)
    val errorLiveData = MutableLiveData(false)

    /**
     * Cloud list decoded from the cached JSON; used as the fallback on timeout, when offline, or
     * when the remote flag has not changed.
     */
    var currentList = listOf<MusicOnline>()

    var lastRequestTime: Long = 0
    var firebaseConfig: ErrorReporter? = ErrorReporter.getInstance(GlobalApp.context)

    /**
     * Value read from remote config, compared with the stored flag, and saved after a successful
     * server fetch, so a later launch with the same value reuses the cache.
     */
    private var reloadFlag = 1

    val logTag = "MusicOnlineViewModel"


    init {

        // Both lists start empty rather than null because later code dereferences them with !! and
        // calls isEmpty.
        musicList.value = listOf()
        cloudMusicList.value = listOf()

        initMusics()

    }

    private fun initMusics() {

        // Every branch of the coroutine below clears this flag again.
        loadingLiveData.value = true

        // The Main dispatcher is needed because the LiveData .value setters used here must run on
        // the main thread; file work is moved off it with withContext.
        viewModelScope.launch(Dispatchers.Main) {

            lastRequestTime = System.currentTimeMillis()


            // get local music
            withContext(dispatcher) {
                // The copy must finish first, because loadLocalMusics only lists assets whose copy
                // already exists in the storage audio folder.
                FileUtils.copyMusicAssets(GlobalApp.context)
            }

            val listLocal = mutableListOf<MusicOnline>()

            withContext(dispatcher) {
                listLocal.addAll(loadLocalMusics())
            }


            val call = async { getListMusicOnline() }

            // wait at most 5 seconds for the online list
            val result = withTimeoutOrNull(5000) {
                call.await()
            }



            // getListMusicOnline returns Unit, so a null result here can only mean the five
            // seconds ran out.
            if (result == null) {
                Logger.debug(logTag, "TIME out")

                loadingLiveData.value = false

                // currentList is empty here unless a cached list was decoded, so the result may
                // hold only local tracks.
                cloudMusicList.value = currentList
                listLocal.addAll(cloudMusicList.value!!)
                musicList.postValue(listLocal)

            } else {
                // Get done here
                Logger.debug(logTag, "call done 2 api  ${Thread.currentThread().name}  || $result")

                // An empty cloud list here means the server reported an error, so only local items
                // are published.
                if (cloudMusicList.value!!.isEmpty()) {
                    loadingLiveData.value = false
                    musicList.postValue(listLocal)
                    return@launch
                }

                listLocal.addAll(cloudMusicList.value!!)
                musicList.postValue(listLocal)

                loadingLiveData.value = false
            }


        }

    }


    /**
     * The URL is the server base plus a fixed path plus the item's url, and the item's
     * audioFileName becomes the saved file name.
     */
    fun startDownloadMusic(position: Int) {
        if (position != -1 && musicList.value != null && position < musicList.value!!.size) {
            selectedPosition = position
            val url = AppConfig.SERVER_URL + "App/VideoEditor/" + musicList.value!![position].url
            val name = musicList.value!![position].audioFileName
            Logger.debug(logTag, "START DOWNLOAD MUSIC with url = $url  |  name = $name")
            downloadMusic(url, name)
        }

    }

    /**
     * Starts one download, or toggles pause and resume when one is already running or paused for
     * the current id.
     */
    private fun downloadMusic(url: String, name: String) {

        // A repeated call while the current id reports RUNNING or PAUSED is routed to pause or
        // resume and returns, so a second download is never started on top of the first.
        if (Status.RUNNING == PRDownloader.getStatus(downloadId)) {
            PRDownloader.pause(downloadId)
            return
        }
        if (Status.PAUSED == PRDownloader.getStatus(downloadId)) {
            PRDownloader.resume(downloadId)
            return
        }

        val pathSave = FileUtils.getStorageDir(GlobalApp.context) + "/audio/"

        // Rejects names that would resolve outside the audio folder, for example a name containing
        // "../".
        if (!isInsideFolder(pathSave, name)) {
            Logger.debug(logTag, "invalid audio file name = $name")
            return
        }

        ToastUtils.show(R.string.title_download)

        downloadingLiveData.value = true

        StringUtils.createFolder(pathSave)

        // The new id replaces the old one, so pauseDownload, resumeDownload and stopDownloadMusic
        // act on this download from now on.
        downloadId = PRDownloader.download(url, pathSave, name)
            .build()
            .setOnCancelListener {
                downloadId = -1
                downloadingLiveData.value = false
            }
            .setOnProgressListener { progress ->
                Logger.debug("progress ", (progress.currentBytes * 100 / progress.totalBytes).toString())
                // For example, 512 of 2048 bytes gives 512*100/2048 = 25.
                progressLiveData.postValue(progress.currentBytes * 100 / progress.totalBytes)
            }
            .start(object : OnDownloadListener {
                override fun onDownloadComplete() {
                    Logger.debug(logTag, "download success")
                    downloadingLiveData.value = false
                    downloadId = -1

                    // The item is changed in place and no new list is posted, so observers learn
                    // of the change only through the EventBus event below.
                    if (selectedPosition != -1 && selectedPosition < musicList.value!!.size) {
                        musicList.value!![selectedPosition].download = true
                        musicList.value!![selectedPosition].isLoading = false
                        musicList.value!![selectedPosition].isPlayer = true
                    }

                    // Event code 5 with true reports success; onError posts code 5 with false, but
                    // only when selectedPosition is valid.
                    EventBus.getDefault()
                        .post(MessageEvent(5, 0, null, true, null))
                }

                override fun onError(error: Error) {
                    Logger.debug(logTag, "download fails")
                    downloadingLiveData.value = false
                    downloadId = -1

                    if (selectedPosition != -1 && selectedPosition < musicList.value!!.size) {

                        musicList.value!![selectedPosition].download = false
                        musicList.value!![selectedPosition].isLoading = false

                        EventBus.getDefault().post(
                            MessageEvent(
                                5,
                                0,
                                null,
                                false,
                                null
                            )
                        )

                    }

                }
            })
    }

    /**
     * canonicalFile resolves ".." and links before the comparison. Adding the separator stops a
     * sibling folder such as "audio2" from matching the base "audio". Any exception, such as an
     * I/O error while resolving, counts as outside.
     */
    private fun isInsideFolder(folder: String, name: String): Boolean {
        return try {
            val base = File(folder).canonicalFile
            val target = File(base, name).canonicalFile
            target.path.startsWith(base.path + File.separator)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Only a RUNNING or QUEUED download is paused; any other status, including the -1 id, does
     * nothing.
     */
    fun pauseDownload() {
        if (Status.RUNNING == PRDownloader.getStatus(downloadId) || Status.QUEUED == PRDownloader.getStatus(
                downloadId
            )
        ) PRDownloader.pause(downloadId)
    }

    open fun resumeDownload() {
        if (Status.PAUSED == PRDownloader.getStatus(downloadId)) PRDownloader.resume(downloadId)
    }

    /**
     * Nothing happens when no id is set or the download has already completed.
     */
    fun stopDownloadMusic() {
        if (downloadId != -1) if (Status.COMPLETED != PRDownloader.getStatus(
                downloadId
            )
        ) {
            Logger.debug(logTag, "stop download music :" + " id = " + downloadId)
            PRDownloader.cancel(downloadId)

            // The item flags, the event and the field reset happen only when selectedPosition is
            // valid; the cancel listener still clears downloadId and downloadingLiveData in either
            // case.
            if (selectedPosition != -1 && selectedPosition < musicList.value!!.size) {
                musicList.value!![selectedPosition].download = false
                musicList.value!![selectedPosition].isSelected = false
                musicList.value!![selectedPosition].isLoading = false

                // Event code 6 with false reports a cancelled download.
                EventBus.getDefault()
                    .post(MessageEvent(6, 0, null, false, null))

                selectedPosition = -1
                downloadingLiveData.value = false
                downloadId = -1
            }
        }
    }

    fun saveCloudListToCache() {
        // Uses the same key string that getListMusicOnline reads its cache from.
        LayoutUtils.saveList(cloudMusicList.value!!, "CACHE_LIST_MUSIC_CLOUD")
    }


    private fun saveReloadFlag(flag: Int) {
        Prefs.putInt("SHARF_RELOAD_LIST_AUDIO", flag)
    }

    /**
     * With the default of 1, a first run only refetches when remote config returns something other
     * than 1.
     */
    private fun getReloadFlagPref(): Int {
        return Prefs.getInt("SHARF_RELOAD_LIST_AUDIO", 1)
    }

    /**
     * Fetches and activates remote config, then compares its reload value with the stored one. A
     * different value starts a server fetch; an equal value publishes the cached list. The
     * listener is tied to the current activity, which must not be null. The final await suspends
     * until the fetch task completes. If the fetch fails, cloudMusicList stays unset and the
     * caller's poll runs until its timeout.
     */
    private suspend fun checkFirebase() {
        withContext(Dispatchers.Main) {
            Logger.debug(logTag, "check firebase")
            val oldReload = getReloadFlagPref()
            val rc = firebaseConfig?.getRemoteConfig(false, RemoteDefaults.getDefaults())
            rc?.fetch(RemoteConfigConstants.FETCH_INTERVAL)?.addOnCompleteListener(
                GlobalApp.instance.currentActivity!!
            ) { task ->

                Logger.debug(logTag, "check firebase success")
                rc!!.activate()
                if (task.isSuccessful) {
                    reloadFlag = rc.getLong("ALL_REQUEST_VIDEO_AUDIO").toInt()
                    if (reloadFlag != oldReload) {
                        scope.launch {
                            getListMusicFromCloud()
                        }
                    } else {
                        cloudMusicList.value = currentList
                    }

                }



            }?.await()
        }
    }

    /**
     * Lists only .mp3 files under assets/music whose copy exists in storage. The duration metadata
     * in milliseconds becomes seconds, so "183500" gives 183. durationEnd equals duration, so the
     * whole track is the selected range.
     */
    fun loadLocalMusics(): List<MusicOnline> {
        val listMusicDefault = mutableListOf<MusicOnline>()
        try {
            Logger.debug(logTag, "Thread  getListMusicDefault  =  ${Thread.currentThread().name}")

            val assetManager = GlobalApp.context.assets
            val files = assetManager.list("music")
            if (files != null) {
                // One retriever is reused for every file and released after the loop.
                val mLoaderMetadataRetriever = MediaMetadataRetriever()
                var duration: String?
                for (filename in files) {
                    if (filename.endsWith(".mp3")) {
                        val audioUrl =
                            FileUtils.getStorageDir(GlobalApp.context) + "/audio/" + filename
                        val file = File(audioUrl)
                        if (file.exists()) {
                            Logger.log("file exits")
                            // An unreadable copy is left out; the other tracks are still listed.
                            try {
                                mLoaderMetadataRetriever.setDataSource(file.absolutePath)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                continue
                            }
                            duration =
                                mLoaderMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)


                            val music =
                                MusicOnline()
                            if (duration != null) {
                                music.duration = duration.toInt() / 1000
                            }
                            music.url = audioUrl
                            music.name = filename
                            music.download = true
                            music.isAssetAudioFile = true
                            music.durationStart = 0
                            music.durationEnd = music.duration
                            music.isSelected = false
                            listMusicDefault.add(music)
                        } else Logger.log("file is not exits")
                    }
                }
                mLoaderMetadataRetriever.release()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        Logger.log("listMusicDefault = " + listMusicDefault.size)
        return listMusicDefault
    }

    /**
     * Enqueues the request and returns at once; the callback fills cloudMusicList or sets
     * errorLiveData.
     */
    private suspend fun getListMusicFromCloud() {
        withContext(Dispatchers.IO) {
            Logger.debug(logTag, "get Data from cloud")

            RestClientTimeout.newInstance(60).getService()
                .getMusicCloud(Locale.getDefault().language).enqueue(
                    object : NetworkCallback<NetResponse<ResponseListMusicCloud>>() {
                        override fun onSuccess(response: NetResponse<ResponseListMusicCloud>?) {
                            // A reply without success sets errorLiveData, which also ends the
                            // polling loop in getListMusicOnline early.
                            if (response!!.meta.isSuccess) {
                                Logger.debug(logTag, "get Data from cloud success")
                                val cloudList: List<MusicOnline>? =
                                    response.data.listAudio
                                if (cloudList != null) {
                                    val audioFolder =
                                        FileUtils.getStorageDir(GlobalApp.context) + "/audio/"

                                    StringUtils.createFolder(audioFolder)
                                    // check in local folder

                                    for (musicOnline in cloudList) {
                                        val filePath =
                                            audioFolder + musicOnline.audioFileName

                                        val file = File(filePath)
                                        // A track is marked downloaded only when its file name
                                        // stays inside the audio folder and the file is already
                                        // there.
                                        if (isInsideFolder(audioFolder, musicOnline.audioFileName) && file.exists()) {
                                            musicOnline.download = true
                                        }

                                        musicOnline.durationStart = 0
                                        musicOnline.durationEnd = musicOnline.duration

                                    }

                                    if (cloudList.isNotEmpty()) {
                                        // An empty server list is not cached, so the next launch
                                        // fetches again instead of decoding an empty cache.
                                        LayoutUtils.saveList(cloudList, "CACHE_LIST_MUSIC_CLOUD")
                                    }

                                    // The flag is stored only after a successful fetch, so a
                                    // failed fetch leaves the old flag and the next check tries
                                    // again.
                                    saveReloadFlag(reloadFlag)

                                    Logger.debug(logTag, "list from server  " + cloudList.size)

                                    cloudMusicList.value = cloudList
                                }
                            } else errorLiveData.value = true
                        }

                        override fun onFailed(error: NetworkError?) {
                            Logger.debug(logTag, "get Data from cloud fails")
                            errorLiveData.value = true
                        }
                    })
        }
    }


    /**
     * With no cache, it asks the server. With a cache, it asks remote config when online and uses
     * the cached list when offline. It then waits until the list or an error arrives.
     */
    private suspend fun getListMusicOnline() {
        val json = Prefs.getString("CACHE_LIST_MUSIC_CLOUD", "")

        if ("" != json) {
            currentList =
                Gson().fromJson(json, Array<MusicOnline>::class.java).asList()

            if (currentList.isEmpty()) {
                Prefs.remove("CACHE_LIST_MUSIC_CLOUD")
                // The key has just been removed, so this call reads "" and goes straight to the
                // server branch.
                getListMusicOnline()
            } else {
                if (StringUtils.isNetworkConnected(GlobalApp.context)) {
                    checkFirebase()

                } else {
                    Logger.debug(logTag, "get Data from cache when díconnect")
                    cloudMusicList.value = currentList
                }
            }

        } else {
            getListMusicFromCloud()
        }
        // enqueue returns before the response arrives, here or in checkFirebase's listener, so this
        // waits, as long as initMusics does, until the callback fills cloudMusicList or reports an
        // error.
        withTimeoutOrNull(5000) { while (cloudMusicList.value!!.isEmpty() && errorLiveData.value != true) delay(100) }
    }


}
