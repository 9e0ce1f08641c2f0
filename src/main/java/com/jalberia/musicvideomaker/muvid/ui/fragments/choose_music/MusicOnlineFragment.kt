/*
 * Hosts two lists: the MusicOnlineAdapter tracks fed by MusicOnlineViewModel, and the device songs
 * from MusicOfflineViewModel shown through MusicOfflineAdapter. The online adapter calls back into
 * this fragment through its fragment and listener fields. A download start goes to the view model,
 * and its progress LiveData is drawn on the row at selectedPosition. Download results arrive as
 * EventBus MessageEvents, which either start playback in that row or redraw the whole list.
 * EventBus registration begins in onViewCreated and ends in onDestroyView, where the download is
 * also stopped and the player and native ad are released.
 */
package com.jalberia.musicvideomaker.muvid.ui.fragments.choose_music

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.audio.online.MusicOfflineViewModel
import app.audio.online.MusicOnlineViewModel
import app.callbacks.MusicOnlineListener
import app.music.online.adapter.MusicOnlineAdapter
import app.resource.ids.databinding.FragmentMusicOnlineBinding
import com.bazooka.networklibs.core.model.MusicOnline
import com.jalberia.musicvideomaker.muvid.R
import com.jalberia.musicvideomaker.muvid.base.BaseFragment
import com.jalberia.musicvideomaker.muvid.model.MessageEvent
import common.utils.StringUtils
import common.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The music screen: the bundled and online tracks, which download, preview and trim in the list,
 * and below them the songs on the device.
 */
class MusicOnlineFragment : BaseFragment(), MusicOnlineListener {
    private lateinit var binding: FragmentMusicOnlineBinding
    /**
     * Set in onViewCreated. isDownloading and onLoadStart read it, so calling them before the view
     * is created throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: MusicOnlineViewModel
    lateinit var adapter: MusicOnlineAdapter
    /**
     * Field initializers run once per fragment instance. These two are kept across view
     * recreation, while the observers are attached again in each onViewCreated.
     */
    private val offlineViewModel = MusicOfflineViewModel()
    private val offlineAdapter = MusicOfflineAdapter()

    /** Takes the track the user adds, its range in durationStart and durationEnd (seconds). */
    var onMusicAdded: ((MusicOnline) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_music_online, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = MusicOnlineViewModel()
        adapter = MusicOnlineAdapter(activity, emptyList())
        // With both links set, the adapter can call back into this fragment.
        adapter.fragment = this
        adapter.listener = this
        binding.rvMusicOnline.layoutManager = LinearLayoutManager(context)
        binding.rvMusicOnline.adapter = adapter
        viewModel.musicList.observe(viewLifecycleOwner) { adapter.updateList(it) }
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            binding.progressCenter.visibility = if (it) View.VISIBLE else View.GONE
        }
        // Progress is drawn only on the row at selectedPosition, and only while that row has a
        // holder on screen. Otherwise holderAt returns null and the update is dropped.
        viewModel.progressLiveData.observe(viewLifecycleOwner) {
            holderAt(viewModel.selectedPosition)?.updateProgress(it.toFloat())
        }
        // Each register must be paired with the unregister in onDestroyView. EventBus throws if
        // the same subscriber is registered twice.
        EventBus.getDefault().register(this)

        binding.layoutMusicOffline.rvMusicOffline.layoutManager = LinearLayoutManager(context)
        binding.layoutMusicOffline.rvMusicOffline.adapter = offlineAdapter
        offlineViewModel.musicList.observe(viewLifecycleOwner) { offlineAdapter.updateList(it) }
        // Starts loading the device songs. The observer just above receives them.
        offlineViewModel.initMusicList()
    }

    /**
     * Returns null when no holder is bound at that position, for example when the row is scrolled
     * off. It also returns null when the holder is of another type, because of the as? cast.
     */
    private fun holderAt(position: Int) =
        binding.rvMusicOnline.findViewHolderForAdapterPosition(position) as? MusicOnlineAdapter.MusicViewHolder

    /**
     * Only a posted true counts. A null value (nothing posted yet) reads as not downloading.
     */
    fun isDownloading(): Boolean = viewModel.downloadingLiveData.value == true

    fun showDownloadingMessage() = ToastUtils.show(R.string.music_downloading)

    fun isNetworkAvailable(): Boolean = StringUtils.isNetworkConnected(requireContext())

    fun showNoInternet() = ToastUtils.show(R.string.message_network_not_available)

    override fun onSelectChanged(position: Int) {}

    /**
     * The result of this download comes back later through onMessageEvent, not as a return value.
     */
    override fun onLoadStart(position: Int) = viewModel.startDownloadMusic(position)

    /**
     * The preview player is released before the track is handed on. If onMusicAdded is not set,
     * the track goes nowhere.
     */
    override fun onAddMusic(music: MusicOnline) {
        adapter.releasePlayer()
        onMusicAdded?.invoke(music)
    }

    /** A finished download starts the track's preview; a failed or cancelled one redraws its row. */
    @Subscribe
    fun onMessageEvent(event: MessageEvent) {
        // Read when the event arrives, so it is whatever row is selected at that moment.
        val position = viewModel.selectedPosition
        if (event.type == 5 && event.status) {
            holderAt(position)?.run {
                markPlaying(position)
                playMusic()
            }
        } else if (event.type == 5 || event.type == 6) {
            // The event carries no position here, so every row is redrawn.
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        // Mirrors onViewCreated in reverse: no more events, no more download progress, and the
        // preview player and ad are freed.
        viewModel.stopDownloadMusic()
        adapter.releasePlayer()
        adapter.removeNativeAd()
    }
}
