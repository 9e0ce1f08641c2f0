/*
 * Lists OverlayBorderViewModel's overlay frames in a horizontal row, and a tapped frame is loaded
 * into the large image above the row. Everything is wired inside onCreateView. The adapter starts
 * empty and is refilled whenever the view model's overlays change.
 */
package com.jalberia.musicvideomaker.muvid.ui.fragments.frame

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.FrameAdapter
import app.audio.online.OverlayBorderViewModel
import app.resource.ids.databinding.FragmentFrameBinding
import com.jalberia.musicvideomaker.muvid.R
import com.jalberia.musicvideomaker.muvid.base.BaseFragment
import common.utils.StringUtils

/**
 * The frames screen: the overlay frames in a row, and the chosen one shown above them.
 */
class FrameFragment : BaseFragment() {

    /**
     * Held by the fragment, so it outlives view recreation while the binding and adapter are
     * rebuilt each time.
     */
    private val viewModel = OverlayBorderViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentFrameBinding>(inflater, R.layout.fragment_frame, container, false)
        val adapter = FrameAdapter(emptyList(), requireActivity())
        adapter.setListener(object : FrameAdapter.FrameClickListener {
            override fun onFrameClick(frame: String) {
                // Each tap replaces whatever overlay imgOverlayFrame showed before.
                StringUtils.loadImage(requireContext(), binding.imgOverlayFrame, frame)
            }
        })
        binding.rcvFrame.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rcvFrame.adapter = adapter
        // Tied to the view's lifecycle, so updates stop once this view is destroyed.
        viewModel.overlays.observe(viewLifecycleOwner) { adapter.updateFrames(it) }
        return binding.root
    }
}
