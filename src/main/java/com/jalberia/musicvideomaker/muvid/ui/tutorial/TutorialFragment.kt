/*
 * Shows one tutorial page whose image and text resource ids travel in the fragment's arguments.
 * newInstance is where they are set, under the IMAGE and TEXT keys.
 */
package com.jalberia.musicvideomaker.muvid.ui.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.resource.ids.databinding.FragmentTutorialBinding
import com.jalberia.musicvideomaker.muvid.R
import com.jalberia.musicvideomaker.muvid.base.BaseFragment

/**
 * One tutorial page: a picture and its text.
 */
class TutorialFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentTutorialBinding>(inflater, R.layout.fragment_tutorial, container, false)
        // arguments!! throws if the fragment was created without newInstance. A missing key reads
        // as 0.
        val page = arguments!!
        binding.ivTutorial.setImageResource(page.getInt(IMAGE))
        binding.tvTutorial.setText(page.getInt(TEXT))
        return binding.root
    }

    companion object {
        private const val IMAGE = "image"
        private const val TEXT = "text"

        /**
         * Values in arguments survive when the system recreates the fragment, unlike constructor
         * parameters.
         */
        fun newInstance(image: Int, text: Int) = TutorialFragment().apply {
            arguments = Bundle().apply { putInt(IMAGE, image); putInt(TEXT, text) }
        }
    }
}
