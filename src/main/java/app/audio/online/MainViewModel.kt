/*
 * Supplies the stock category list through stockList, using a JSON copy in Prefs as the cache and
 * the network list as the source. Construction starts loadCache: with no cache it calls
 * fetchFromServer, and with a cache it shows that cache when offline or calls checkFirebase when
 * online. checkFirebase compares a remote reload counter with the one saved in Prefs. A different
 * counter refetches from the server, whose success rewrites the cache and saves the counter; a
 * matching counter shows the cached list. Server failures post a MessageEvent on EventBus.
 */
package app.audio.online

import androidx.lifecycle.MutableLiveData
import app.resource.ids.base.BaseViewModel
import app.update.RemoteDefaults
import com.bazooka.networklibs.core.model.CategoryStock
import com.bazooka.networklibs.core.model.ResponseApiCategoryStock
import com.bazooka.networklibs.core.network.NetResponse
import com.bazooka.networklibs.core.network.NetworkCallback
import com.bazooka.networklibs.core.network.NetworkError
import com.bazooka.networklibs.core.network.RestClientTimeout
import com.jalberia.musicvideomaker.muvid.base.GlobalApp
import com.jalberia.musicvideomaker.muvid.model.MessageEvent
import com.google.gson.Gson
import common.utils.Logger
import common.utils.Prefs
import common.utils.StringUtils
import kotlinx.coroutines.launch
import lib.firebase.DelayHandler
import lib.firebase.ErrorReporter
import lib.firebase.RemoteConfigConstants
import org.greenrobot.eventbus.EventBus

class MainViewModel : BaseViewModel() {
    val stockList = MutableLiveData<List<CategoryStock>>()
    /**
     * apiDone is reset in checkFirebase and set by the posted fallback; the completion listener
     * acts only while it is false.
     */
    var apiDone = false
    var apiRunning = false
    var cachedList = listOf<CategoryStock>()
    private val remoteConfig = ErrorReporter.getInstance(GlobalApp.context)
    val handler = DelayHandler.getInstance()
    /**
     * Holds the remote counter once it has been read; fetchFromServer saves whatever value it has,
     * which is 1 if checkFirebase has not set it.
     */
    var reloadCount = 1

    fun saveReloadCount(count: Int) {
        Prefs.putInt("SHARF_RELOAD_LIST_STOCK", count)
    }

    fun readReloadCount(): Int {
        // Defaults to 1, the same start value as reloadCount, so a first run with a remote value
        // of 1 counts as unchanged.
        return Prefs.getInt("SHARF_RELOAD_LIST_STOCK", 1)
    }

    var tag = "MainViewModel"

    init {
        stockList.value = emptyList()
        scope.launch {
            loadCache()
        }
    }

    fun checkFirebase() {
        Logger.error(tag, "check firebase")
        apiDone = false
        apiRunning = false
        val reload = readReloadCount()
        remoteConfig?.let { rf ->
            rf.getRemoteConfig(false, RemoteDefaults.getDefaults()).also { config ->
                config.fetch(RemoteConfigConstants.FETCH_INTERVAL)
                    .addOnCompleteListener(
                        GlobalApp.instance.currentActivity!!
                    ) { task ->
                        Logger.error(tag, "start api")
                        if (!apiDone) {
                            config.activate()
                            if (task.isSuccessful) {
                                apiRunning = true
                                Logger.error(tag, "start api isSuccessful")
                                reloadCount = config.getLong("MUVID_ALL_REQUEST_STOCK").toInt()
                                // Example: a saved count of 1 and a remote value of 2 differ, so
                                // the list is fetched and 2 is saved on success; the next check
                                // reads 2 on both sides and shows the cache.
                                if (reloadCount != reload) {
                                    scope.launch {
                                        fetchFromServer()
                                    }
                                } else {
                                    // setValue works here because the listener is registered with
                                    // an activity, which makes it run on the main thread.
                                    stockList.value = cachedList
                                }
                            }

                        }
                        // Runs after the completion logic: if no successful config fetch set
                        // apiRunning, the cached list is shown and apiDone is set; otherwise
                        // apiDone is cleared.
                        handler?.post(Runnable {
                            if (!apiRunning) {
                                apiDone = true
                                stockList.value = cachedList
                            } else {
                                apiDone = false
                            }
                        })
                    }
            }

        }
    }

    private suspend fun loadCache() {
        val data = Prefs.getString("CACHE_LIST_STOCK", "")
        if (data == "") {
            fetchFromServer()
        } else {
            // The cache is the JSON array that fetchFromServer writes from data.listStoreImage.
            val items = Gson().fromJson(data, Array<CategoryStock>::class.java)
            cachedList = items.asList()
            // An empty cached array counts as no cache: the key is removed, so the recursive call
            // reads the empty string and fetches from the server.
            if (cachedList.isEmpty()){
                Prefs.remove("CACHE_LIST_STOCK")
                loadCache()
                return
            }
            if (StringUtils.isNetworkConnected(GlobalApp.context)){
                checkFirebase()
            }else{
                stockList.postValue(cachedList)
            }
        }
    }

    fun fetchFromServer() {
        RestClientTimeout.newInstance(60).service.listCategoryStock.enqueue(object :
            NetworkCallback<NetResponse<ResponseApiCategoryStock>>() {
            override fun onSuccess(response: NetResponse<ResponseApiCategoryStock>?) {
                // A response whose meta reports failure is handled like a network failure, by
                // posting the same MessageEvent.
                if (response!!.meta.isSuccess) {
                    Logger.error(tag, "get data from server")
                    val data = response.data
                    Prefs.putString("CACHE_LIST_STOCK", Gson().toJson(data.listStoreImage))
                    stockList.postValue(data.listStoreImage)
                    saveReloadCount(
                        reloadCount
                    )
                } else {
                    EventBus.getDefault()
                        .post(MessageEvent(1, 0, null, true, null))
                }
            }

            override fun onFailed(error: NetworkError?) {
                EventBus.getDefault()
                    .post(MessageEvent(1, 0, null, true, null))
            }
        })
    }
}
