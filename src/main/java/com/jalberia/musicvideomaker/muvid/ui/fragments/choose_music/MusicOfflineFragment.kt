package com.jalberia.musicvideomaker.muvid.ui.fragments.choose_music

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.audio.online.MusicOfflineViewModel
import app.resource.ids.databinding.FragmentMusicOfflineBinding
import com.jalberia.musicvideomaker.muvid.R
import com.jalberia.musicvideomaker.muvid.base.BaseFragment

/**
 * The songs on the device, as MusicOfflineViewModel finds them.
 */
class MusicOfflineFragment : BaseFragment() {
    private lateinit var binding: FragmentMusicOfflineBinding
    private val viewModel = MusicOfflineViewModel()
    private val adapter = MusicOfflineAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_music_offline, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rvMusicOffline.layoutManager = LinearLayoutManager(context)
        binding.rvMusicOffline.adapter = adapter
        viewModel.musicList.observe(viewLifecycleOwner) { adapter.updateList(it) }
        viewModel.initMusicList()
    }
}
