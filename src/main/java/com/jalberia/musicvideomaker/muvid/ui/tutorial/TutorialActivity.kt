/*
 * Sets up a pager of three tutorial pages. Each page is a TutorialFragment built from one image
 * and one text resource, wrapped in TutorialModel and handed to TutorialPagerAdapter in this
 * order.
 */
package com.jalberia.musicvideomaker.muvid.ui.tutorial

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.adapter.TutorialPagerAdapter
import app.resource.ids.databinding.ActivityTutorialBinding
import com.jalberia.musicvideomaker.muvid.R
import com.jalberia.musicvideomaker.muvid.model.TutorialModel

/**
 * The tutorial: one page for each step of making a video.
 */
class TutorialActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityTutorialBinding>(this, R.layout.activity_tutorial)
        val pages = arrayListOf(
            TutorialModel(TutorialFragment.newInstance(R.drawable.img_tutorial_1, R.string.tutorial_photo)),
            TutorialModel(TutorialFragment.newInstance(R.drawable.img_tutorial_2, R.string.tutorial_theme)),
            TutorialModel(TutorialFragment.newInstance(R.drawable.img_tutorial_3, R.string.tutorial_save))
        )
        // The pager shows the pages in the order of the list above.
        binding.vpTutorial.adapter = TutorialPagerAdapter(this, pages)
    }
}
