/*
 * Shows the video screen's themes in a horizontal EffectAdapter and sends taps straight to
 * EditVideoActivity as the listener.
 */
package com.jalberia.musicvideomaker.muvid.ui.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.effect.EffectAdapter
import app.resource.ids.databinding.FragmentTabEffectBinding
import com.jalberia.musicvideomaker.muvid.R

/**
 * One tab of the theme picker: the video screen's themes in an EffectAdapter; a tap goes to the screen.
 */
class ThemeTabFragment : Fragment() {
    private lateinit var binding: FragmentTabEffectBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tab_effect, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast requires EditVideoActivity as the host; themes are read when the view is
        // created, after showThemes has filled them and built this tab.
        val screen = requireActivity() as EditVideoActivity
        binding.rvEffect.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvEffect.adapter = EffectAdapter().apply {
            setListener(screen)
            // The adapter gets its own copy, so later changes to screen.themes do not reach it.
            setEffects(ArrayList(screen.themes))
            selectItem(0)
        }
    }
}
