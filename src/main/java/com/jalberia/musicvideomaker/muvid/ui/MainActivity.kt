/*
 * Builds the start screen at runtime. onCreate checks for updates, sets up ads, then adds one
 * button per part to llContainer in a fixed order. A button either replaces the container with a
 * fragment, which hides the entry list and pushes a back-stack entry, or starts an activity. Back
 * pops fragments and shows the list again once the stack is empty. On the list itself, Back asks
 * before finishing.
 */
package com.jalberia.musicvideomaker.muvid.ui

import ads.settings.AdSettings2
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ads.AdManager
import app.ads.BannerBackgrounds
import app.dialog.ExitAppDialog
import app.media.files.LayoutUtils
import app.update.UpdateChecker
import com.jalberia.musicvideomaker.muvid.R
import com.jalberia.musicvideomaker.muvid.ui.fragments.choose_music.MusicOnlineFragment
import com.jalberia.musicvideomaker.muvid.ui.fragments.frame.FrameFragment
import com.jalberia.musicvideomaker.muvid.ui.fragments.photo.PhotoFragment
import com.jalberia.musicvideomaker.muvid.ui.fragments.photo_edit.PhotoFunctionTextFragment
import com.jalberia.musicvideomaker.muvid.ui.fragments.sticker.StickerFragment
import com.jalberia.musicvideomaker.muvid.ui.fragments.stock.StockFragment
import com.jalberia.musicvideomaker.muvid.ui.premium.PremiumActivity
import com.jalberia.musicvideomaker.muvid.ui.studio.StudioActivity
import com.jalberia.musicvideomaker.muvid.ui.tutorial.TutorialActivity
import com.jalberia.musicvideomaker.muvid.ui.video.EditVideoActivity
import common.BannerHeight
import common.listener.AdListener2
import common.listener.AdNetwork

/**
 * The start screen: opens each part of the app, as a fragment over the entries or as its own
 * activity.
 */
class MainActivity : FragmentActivity() {
    /**
     * One key per activity instance is passed both to createBanner and to removeAdUnit, so
     * onDestroy removes the same unit that showAds created.
     */
    private val bannerKey = LayoutUtils.getKey()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        UpdateChecker.create(this).check()
        showAds()
        addEntry(R.string.text_entry) { openFragment(PhotoFunctionTextFragment()) }
        addEntry(R.string.entry_photos) { openFragment(PhotoFragment()) }
        addEntry(R.string.entry_premium) { startActivity(Intent(this, PremiumActivity::class.java)) }
        addEntry(R.string.entry_tutorial) { startActivity(Intent(this, TutorialActivity::class.java)) }
        addEntry(R.string.entry_frames) { openFragment(FrameFragment()) }
        addEntry(R.string.entry_stickers) { openFragment(StickerFragment()) }
        addEntry(R.string.entry_video) { startActivity(Intent(this, EditVideoActivity::class.java)) }
        addEntry(R.string.entry_stock) { openFragment(StockFragment()) }
        addEntry(R.string.entry_music) {
            // A track added here opens the video screen with it as the song.
            openFragment(MusicOnlineFragment().apply {
                // Inside apply, this is the fragment, so the activity is named as
                // this@MainActivity for the Intent and for songPath. songPath turns the added
                // track into the path passed as EXTRA_SONG.
                onMusicAdded = { startActivity(Intent(this@MainActivity, EditVideoActivity::class.java).putExtra(EditVideoActivity.EXTRA_SONG, EditVideoActivity.songPath(this@MainActivity, it))) }
            })
        }
        addEntry(R.string.entry_studio) { startActivity(Intent(this, StudioActivity::class.java)) }
    }

    /** One entry on the start screen: a button that opens a part. */
    private fun addEntry(title: Int, open: () -> Unit) {
        // Buttons appear in the order addEntry is called. Each click runs open again, so every tap
        // builds a new fragment or starts the activity anew.
        val button = Button(this).apply { setText(title); setOnClickListener { open() } }
        findViewById<LinearLayout>(R.id.llContainer).addView(button)
    }

    fun openFragment(fragment: Fragment) {
        // The entry list stays hidden while a fragment shows; onBackPressed makes it visible again
        // when the back stack empties.
        findViewById<View>(R.id.scrollView).visibility = View.GONE
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit()
    }

    /** The banner at the bottom, and the interstitial that a save shows later; none when ads are removed. */
    private fun showAds() {
        // With ads removed, neither the banner nor the interstitial is requested, and onDestroy
        // skips removing the unit to match.
        if (AdSettings2.isAdsRemoved) return
        val banner = findViewById<LinearLayout>(R.id.layoutAds)
        AdManager.getInstance().createBanner(this, banner, BannerHeight.HEIGHT_50DP, object : AdListener2() {
            // The banner's background follows the network that filled it; failure and dismissal do
            // nothing.
            override fun onLoaded(adNetwork: AdNetwork) = BannerBackgrounds.setBannerBackground(banner, adNetwork)
            override fun onFailed() {}
            override fun onDismissed() {}
        }, bannerKey)
        AdManager.getInstance().loadInterstitial(this)
    }

    override fun onDestroy() {
        if (!AdSettings2.isAdsRemoved) AdManager.getInstance().removeAdUnit(bannerKey)
        super.onDestroy()
    }

    /** Back on the entries asks before leaving, with a native ad. */
    override fun onBackPressed() {
        // An empty back stack means the entry list is showing. Back then opens the exit dialog,
        // whose callback finishes the activity, instead of leaving at once.
        if (supportFragmentManager.backStackEntryCount == 0) {
            ExitAppDialog(this) { finish() }.show()
            return
        }
        super.onBackPressed()
        // Checked after the pop, so the list returns only once the last fragment is gone. With two
        // entries on the stack, the first Back leaves the list hidden.
        if (supportFragmentManager.backStackEntryCount == 0) findViewById<View>(R.id.scrollView).visibility = View.VISIBLE
    }
}
