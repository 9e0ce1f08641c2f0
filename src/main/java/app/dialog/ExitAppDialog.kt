/*
 * Builds a non-titled confirmation dialog with a logo image and a native ad slot, whose exit
 * button closes it and runs the caller's callback. The constructor makes the window background
 * transparent, reads the ad key, then inflates the views and starts the ad load on TaskRunner.
 * When the ad loads, the logo is hidden so the ad takes its place. Detaching the dialog from its
 * window removes the ad unit stored under the same key that was used for loading.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import app.resource.ids.databinding.DialogExitAppBinding
import app.media.files.LayoutUtils
import app.ads.AdManager
import app.ads.createBannerLayout
import app.ads.createNativeAdView
import ads.settings.AdSettings2
import app.base.util.setSize
import com.jalberia.musicvideomaker.muvid.R
import common.AdHeight
import common.listener.AdListener2
import common.listener.AdNetwork
import common.utils.StringUtils
import common.util.TaskRunner

class ExitAppDialog(
    var mActivity: Activity,
    val onClickExitApp: (() -> Unit)
) : Dialog(mActivity, R.style.ThemeDialog) {
    
    private lateinit var binding: DialogExitAppBinding
    /**
     * Set once in init and used both for loading and for removing the ad unit, so both calls refer
     * to the same unit.
     */
    private var adKey = ""

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = window
        if (window != null) {
            // A transparent background lets the layout's own shape show instead of the default
            // dialog frame.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        this.adKey =  LayoutUtils.getKey()
        initViews()
    }

    fun initViews() {
        setCancelable(false)
        setCanceledOnTouchOutside(true)
        binding = DialogExitAppBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        showAd(binding.lnAdsExit, adKey)
        StringUtils.loadImage(
            mActivity,
            binding.ivLogo,
            R.drawable.img_exit_app
        )
        binding.ivLogo.setSize(920, 600)

        StringUtils.setOnTouchListener(binding.tvExitApp) { _,_ ->
            dismiss()
            onClickExitApp.invoke()
        }


        StringUtils.setOnTouchListener(binding.tvCancelExitApp) { _,_ ->
            dismiss() }

    }

    private fun loadNativeAd(mLayoutAds: LinearLayout, mKeyNative: String) {

        // Skips the load entirely when ads are removed, leaving the logo visible.
        if (AdSettings2.isAdsRemoved) {
            return
        }
        AdManager.getInstance().loadBannerDefault(
            mActivity,
            mLayoutAds,
            createNativeAdView(mActivity),
            createBannerLayout(mActivity),
            AdHeight.HEIGHT_300DP,
            object : AdListener2() {
                override fun onFailed() {}
                override fun onLoaded(adNetwork: AdNetwork) {
                    // Only a successful load hides the logo; a failed load keeps it in place.
                    binding.ivLogo.visibility = View.GONE
                }

                override fun onDismissed() {}
            },
            mKeyNative
        )
    }

    fun releaseAd() {
        if (!AdSettings2.isAdsRemoved) {
            AdManager.getInstance().removeAdUnit(adKey)
        }
    }

    fun showAd(view: LinearLayout, mKeyNative: String) {
        TaskRunner.getInstance().execute(runnable = { loadNativeAd(view, mKeyNative) })
    }


    override fun onDetachedFromWindow() {
        releaseAd()
        super.onDetachedFromWindow()
    }
}
