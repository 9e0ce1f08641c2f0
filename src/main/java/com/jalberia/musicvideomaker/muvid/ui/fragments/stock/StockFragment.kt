/*
 * Lists MainViewModel's stock categories. Choosing one builds a new StockAdapter for that
 * category's backgrounds and a chip row of all categories, then reveals llStocks. A chip tap
 * switches the StockAdapter's content. A chosen background is fetched by ImageLoader while
 * DownloadPhotoDialog shows progress, errors and a retry. On success, the saved file's path is
 * passed to EditVideoActivity.
 */
package com.jalberia.musicvideomaker.muvid.ui.fragments.stock

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.audio.online.MainViewModel
import app.base.util.show
import app.dialog.DownloadPhotoDialog
import app.resource.ids.databinding.FragmentStockBinding
import app.resource.ids.listener.ImageDownloadListener
import app.stock.adapter.CategoryAdapter
import app.stock.adapter.StockAdapter
import com.bazooka.networklibs.core.model.CategoryStock
import com.jalberia.musicvideomaker.muvid.R
import com.jalberia.musicvideomaker.muvid.base.BaseFragment
import com.jalberia.musicvideomaker.muvid.ui.video.EditVideoActivity
import image.loader.ImageLoader

/**
 * The stock backgrounds: MainViewModel's categories; a tapped category shows its backgrounds under
 * the category chips, and a tapped background is downloaded and saved while DownloadPhotoDialog
 * shows the progress, then opens the video screen.
 */
class StockFragment : BaseFragment() {
    private lateinit var binding: FragmentStockBinding
    /**
     * Held by the fragment, so its categories outlive view recreation.
     */
    private val viewModel = MainViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_stock, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val categoryAdapter = CategoryAdapter(activity, emptyList())
        categoryAdapter.listener = object : CategoryAdapter.OnCategorySelectedListener {
            override fun onCategorySelected(position: Int) = showCategory(position)
        }
        binding.rcvStockHome.adapter = categoryAdapter
        // The adapter only displays the list. showCategory looks positions up again in
        // stockList.value, so both rely on the same order.
        viewModel.stockList.observe(viewLifecycleOwner) { categoryAdapter.setCategories(it) }
    }

    private fun showCategory(position: Int) {
        // If no categories have loaded yet, the tap is ignored.
        val categories = viewModel.stockList.value ?: return
        // A new adapter is made on every category tap. The previous adapter and its listener are
        // dropped when rcvListStock gets this one.
        val stockAdapter = StockAdapter(activity, 0, null)
        stockAdapter.listener = object : StockAdapter.OnBackgroundSelectedListener {
            override fun onSelected(path: String?) {
                // A null path is ignored and no download starts.
                path?.let { download(it) }
            }
        }
        stockAdapter.updateStock(categories[position])
        // Fully qualified because the imported CategoryAdapter is the app.stock one used for the
        // category list.
        val chipAdapter = app.adapter.CategoryAdapter(categories, position)
        chipAdapter.setListener(object : app.adapter.CategoryAdapter.CategoryClickListener {
            // Chip taps refill the same stockAdapter instead of building a new one.
            override fun onCategoryClick(categoryStock: CategoryStock) = stockAdapter.updateStock(categoryStock)
        })
        binding.rcvCategory.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.rcvCategory.adapter = chipAdapter
        binding.rcvListStock.adapter = stockAdapter
        binding.llStocks.show()
    }

    private fun download(url: String) {
        // There is one dialog and one listener per download. A retry reuses both, so its progress
        // and errors report to this same dialog.
        val dialog = DownloadPhotoDialog(requireContext())
        val listener = object : ImageDownloadListener {
            override fun onStart(url: String?) {}

            override fun onProgress(percent: Int) = dialog.showProgress(percent)

            // ImageLoader has saved the background; the video is made from it.
            override fun onSuccess(bitmap: Bitmap?) {
                dialog.dismiss()
                // requireActivity and requireContext throw if the fragment has been detached
                // before the download finishes.
                requireActivity().startActivity(Intent(requireContext(), EditVideoActivity::class.java)
                    .putExtra(EditVideoActivity.EXTRA_PHOTO, ImageLoader.savedFile(requireContext()).path))
            }

            override fun onError() = dialog.showError()
        }
        dialog.setOnTryAgainListener(object : DownloadPhotoDialog.OnTryAgainListener {
            // A retry requests the same URL again with the same listener.
            override fun onTryAgain() = ImageLoader.loadImage(requireContext(), url, listener)
        })
        dialog.show()
        // The dialog is shown before loading begins, so the first progress callback updates a
        // dialog that is already visible.
        ImageLoader.loadImage(requireContext(), url, listener)
    }
}
