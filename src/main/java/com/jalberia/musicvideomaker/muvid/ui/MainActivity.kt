package com.jalberia.musicvideomaker.muvid.ui

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.jalberia.musicvideomaker.muvid.R

/**
 * The start screen: opens each part of the app, as a fragment over the entries or as its own
 * activity.
 */
class MainActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        addEntry(R.string.text_entry) { openFragment(com.jalberia.musicvideomaker.muvid.ui.fragments.photo_edit.PhotoFunctionTextFragment()) }
    }

    /** One entry on the start screen: a button that opens a part. */
    private fun addEntry(title: Int, open: () -> Unit) {
        val button = Button(this).apply { setText(title); setOnClickListener { open() } }
        findViewById<LinearLayout>(R.id.llContainer).addView(button)
    }

    fun openFragment(fragment: Fragment) {
        findViewById<View>(R.id.scrollView).visibility = View.GONE
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        if (supportFragmentManager.backStackEntryCount == 0) findViewById<View>(R.id.scrollView).visibility = View.VISIBLE
    }
}
