/*
 * Shows a grid of background thumbnails for one stock category, fetched from the server by index,
 * and tracks a single selected item marked with a tick. count sets how many thumbnails appear, and
 * updateStock swaps the category and count and clears the selection. A tap hands the full-size
 * image URL for that index to the listener, then moves the tick. The tapped holder is updated
 * directly, and the previously selected row is redrawn through notifyItemChanged.
 */
package app.stock.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import common.utils.StringUtils
import app.resource.ids.IdResources
import app.update.AppConfig
import com.bazooka.networklibs.core.model.CategoryStock
import com.jalberia.musicvideomaker.muvid.R

class StockAdapter(
        var activity: Activity?,
        var count: Int,
        var stock: CategoryStock?) : RecyclerView.Adapter<StockAdapter.StockHolder>() {

    /**
     * -1 means nothing is selected; otherwise it holds the index whose row shows the tick.
     */
    private var selectedPosition: Int = -1

    fun updateStock(newStock: CategoryStock) {
        this.stock = null
        this.stock = newStock
        // The count follows the new category's totalImage, and the selection resets because
        // indexes from the old category no longer apply.
        this.count = newStock.totalImage
        this.selectedPosition = -1
        notifyDataSetChanged()
    }
    interface OnBackgroundSelectedListener {
        fun onSelected(path: String?)
    }
    var listener: OnBackgroundSelectedListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StockHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.item_stock, parent, false)
        return StockHolder(binding)
    }

    override fun getItemCount(): Int {
        return count
    }

    override fun onBindViewHolder(holder: StockHolder, position: Int) {
        // Indexes start at 0 here, so position 0 loads the thumbnail named bg_0.jpg in the
        // category's thumb folder.
        val url = String.format(AppConfig.SERVER_URL + "App/Status/%s/Background/thumb/bg_%d.jpg", stock?.folderName, position)
        holder.bindBackground(holder.adapterPosition, url)
    }

    inner class StockHolder(var binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("CheckResult")
        fun bindBackground(position: Int, imageUrl: String) {
            // When activity is null nothing is bound, so a recycled view keeps its old image, tick
            // and click listener.
            activity?.let { activity ->
                binding.executePendingBindings()
                val image = binding.root.findViewById<ImageView>(IdResources.image)
                StringUtils.loadImage(activity, image, imageUrl)
                // The position captured here at bind time is the one reported when the row is
                // later tapped.
                binding.root.setOnClickListener { view -> onItemClick(this@StockAdapter, position, this, view) }
                if (this@StockAdapter.selectedPosition == position) {
                    binding.root.findViewById<ImageView>(IdResources.imgTickChoosePhoto).setImageResource(R.drawable.ic_tick)
                } else {
                    binding.root.findViewById<ImageView>(IdResources.imgTickChoosePhoto).setImageResource(R.drawable.shape_circle_choose_photo)
                }
            }

        }

        fun onItemClick(stockAdapter: StockAdapter, position: Int, holder: StockHolder, view: View) {
            var path: String? = null
            if (this@StockAdapter.listener != null) {
                // Uses the same index as the thumbnail but without the thumb folder, so the
                // listener receives the full-size image. The URL is built only when a listener
                // exists, and it is sent even if the tapped row is already selected.
                path = String.format(AppConfig.SERVER_URL + "App/Status/%s/Background/bg_%d.jpg", stockAdapter.stock?.folderName, position)
                stockAdapter.listener!!.onSelected(path)
            }

            // Tapping the selected row again changes nothing; a tap never deselects.
            if (stockAdapter.selectedPosition != position) {

                holder.binding.root.findViewById<ImageView>(IdResources.imgTickChoosePhoto).setImageResource(R.drawable.ic_tick)

                // Redraws the old row so bindBackground swaps its tick for the circle, while the
                // new row was ticked directly above.
                stockAdapter.notifyItemChanged(stockAdapter.selectedPosition)
                stockAdapter.selectedPosition = position
            }
        }
    }
}
