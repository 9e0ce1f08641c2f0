package com.jalberia.musicvideomaker.muvid.ui

import android.widget.Button
import android.widget.LinearLayout
import com.jalberia.musicvideomaker.muvid.R

/** Taps the start screen's entry with this title, as a user opens a part. */
fun openEntry(activity: MainActivity, title: String) {
    val entries = activity.findViewById<LinearLayout>(R.id.llContainer)
    (0 until entries.childCount).map { entries.getChildAt(it) as Button }.first { it.text == title }.performClick()
}
