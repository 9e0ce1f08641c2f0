/*
 * Reads the sticker packs from stickers/list_sticker.json in the app's assets, parses them with
 * Gson into ListSticker objects and lists them in a horizontal row. A tapped pack opens as a new
 * ListStickerFragment through MainActivity.openFragment.
 */
package com.jalberia.musicvideomaker.muvid.ui.fragments.sticker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.resource.ids.databinding.FragmentStickerBinding
import app.sticker.adapter.StickerListAdapter
import com.bazooka.networklibs.core.model.ListSticker
import com.google.gson.Gson
import com.jalberia.musicvideomaker.muvid.R
import com.jalberia.musicvideomaker.muvid.base.BaseFragment
import com.jalberia.musicvideomaker.muvid.ui.MainActivity

/**
 * The stickers screen: the packs listed in assets/stickers/list_sticker.json; a tapped pack opens
 * its images.
 */
class StickerFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentStickerBinding>(inflater, R.layout.fragment_sticker, container, false)
        // The file is read whole on every onCreateView, and use closes the reader even if reading
        // fails. A missing file throws IOException.
        val json = requireContext().assets.open("stickers/list_sticker.json").bufferedReader().use { it.readText() }
        // The JSON must be a top-level array. Gson fills ListSticker fields by matching names.
        val adapter = StickerListAdapter(requireActivity(), Gson().fromJson(json, Array<ListSticker>::class.java).asList())
        // The cast requires the host to be MainActivity. Under any other activity, a tap throws
        // ClassCastException.
        adapter.onItemClick = { sticker, _ -> (requireActivity() as MainActivity).openFragment(ListStickerFragment(sticker)) }
        binding.rvStickerNew.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvStickerNew.adapter = adapter
        return binding.root
    }
}
