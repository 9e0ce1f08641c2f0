/*
 * Shows the images of the ListSticker passed to the constructor in a grid, through StickerAdapter.
 * With no argument, the adapter receives null.
 */
package com.jalberia.musicvideomaker.muvid.ui.fragments.sticker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.resource.ids.databinding.FragmentListStickerBinding
import app.sticker.adapter.StickerAdapter
import com.bazooka.networklibs.core.model.ListSticker
import com.jalberia.musicvideomaker.muvid.R
import com.jalberia.musicvideomaker.muvid.base.BaseFragment

/**
 * The images of one sticker pack in a grid.
 */
class ListStickerFragment(private val sticker: ListSticker? = null) : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentListStickerBinding>(inflater, R.layout.fragment_list_sticker, container, false)
        // The pack exists only as a constructor parameter, not in arguments. An instance created
        // through the no-argument constructor hands null to the adapter.
        binding.gridStickerImage.adapter = StickerAdapter(requireActivity(), sticker)
        return binding.root
    }
}
