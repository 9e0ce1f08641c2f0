package com.jalberia.musicvideomaker.muvid.ui

import android.app.Activity
import android.os.Bundle
import com.jalberia.musicvideomaker.muvid.R

/**
 * The start screen: opens each part of the app.
 */
class MainActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
