package com.jalberia.musicvideomaker.muvid.model

import androidx.fragment.app.Fragment

/**
 * A tab of the theme picker: its name and the fragment that lists its themes.
 */
class TabEffectModel(var name: String, var fragment: Fragment)
