package com.jalberia.musicvideomaker.muvid.model

import androidx.fragment.app.Fragment

/**
 * One page of the tutorial.
 */
data class TutorialModel(var fragment: Fragment)
