/*
 * Lists the in-app offers, built from three parallel sources (images, prices and product ids), and
 * sends a tapped offer to PlayBilling. A paid result turns off all ads through AdSettings2 and
 * closes the screen. Any other result shows a toast. Back opens ConfirmBackPremiumDialog instead
 * of leaving, and only its "later" choice finishes the activity.
 */
package com.jalberia.musicvideomaker.muvid.ui.premium

import android.app.Activity
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import ads.settings.AdSettings2
import app.adapter.IapAdapter
import app.dialog.ConfirmBackPremiumDialog
import app.resource.ids.databinding.ActivityPremiumNewBinding
import billing.PlayBilling
import com.jalberia.musicvideomaker.muvid.R
import com.jalberia.musicvideomaker.muvid.model.IAPModel
import common.utils.ToastUtils

/**
 * The premium offers; a paid purchase removes the ads. Back asks first whether to leave.
 */
class PremiumActivity : Activity(), IapAdapter.IapClickListener {
    private lateinit var binding: ActivityPremiumNewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_premium_new)
        val adapter = IapAdapter()
        adapter.listener = this
        binding.rvIap.layoutManager = LinearLayoutManager(this)
        binding.rvIap.adapter = adapter
        // Indexed by the product array. More than three products throws
        // ArrayIndexOutOfBoundsException, and so does a prices array shorter than products. For
        // example, two products build two offers, using the month and year images.
        val images = intArrayOf(R.drawable.img_iap_month, R.drawable.img_iap_year, R.drawable.img_iap_lifetime)
        val prices = resources.getStringArray(R.array.iap_prices)
        val products = resources.getStringArray(R.array.iap_products)
        adapter.replaceItems(products.indices.mapTo(ArrayList()) { IAPModel(images[it], prices[it], products[it]) })
    }

    override fun onIapClick(iap: IAPModel, position: Int) {
        // Only the product id is used; the position is not.
        PlayBilling.purchase(iap.productId) { paid ->
            if (paid) {
                AdSettings2.setRemoveAdsAll(this)
                finish()
            } else {
                ToastUtils.show(R.string.premium_not_purchased)
            }
        }
    }

    override fun onBackPressed() {
        // super is not called, so back never closes this screen by itself. The "use now" choice
        // keeps it open.
        ConfirmBackPremiumDialog(this, onClickUseNow = {}, onClickLater = { finish() }).show()
    }
}
