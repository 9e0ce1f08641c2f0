/*
 * Lists IAPModel entries, each as an image banner with a price, and reports a tap with the item
 * and its position to IapClickListener. replaceItems copies the given list into the adapter's own
 * ArrayList, so later changes to the caller's list do not show until the next call. The Context
 * used for image loading comes from the parent in onCreateViewHolder, so binding works only after
 * a holder has been created. Only the row at adapter position 1 shows the extra sale views.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.jalberia.musicvideomaker.muvid.R
import com.jalberia.musicvideomaker.muvid.model.IAPModel
import app.base.util.gone
import app.base.util.hide
import app.base.util.setSize
import app.base.util.show
import common.utils.StringUtils
import app.resource.ids.databinding.ItemIapBinding

class IapAdapter:RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    var listener: IapClickListener? = null
    private val items = ArrayList<IAPModel>()
    /**
     * Set in onCreateViewHolder. While it is null, onBindViewHolder leaves the holder unbound.
     */
    private var context: Context? = null

    fun replaceItems(items: ArrayList<IAPModel>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (items.isNotEmpty()) items.size else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: IAPModel = items[position]
        // Every holder created by this adapter is an IapHolder, so this check passes for all of
        // its own holders.
        if (holder is IapHolder){
            if (context != null){
                holder.bind(context!!, item)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val layoutInflater = LayoutInflater.from(context)
        val binding = DataBindingUtil.inflate<ItemIapBinding>(layoutInflater,R.layout.item_iap,parent,false)
        return IapHolder(binding)
    }

    //IapHolder
    inner class IapHolder(val binding:ItemIapBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(context: Context,item: IAPModel){
            binding.ivIap.setSize(820, 360)
            StringUtils.loadImage(context,itemView.findViewById<ImageView>(R.id.iv_iap),item.image)
            itemView.findViewById<TextView>(R.id.tv_price).setText(item.price)
            // The sale views are set in both branches, so a holder recycled from row 1 does not
            // keep them visible on another row.
            if(adapterPosition == 1){
                binding.ivSalePremium.show()
                binding.tvPriceSale.show()
            } else {
                binding.ivSalePremium.hide()
                binding.tvPriceSale.gone()
            }
            itemView.setOnClickListener  {
                 // adapterPosition is read when the tap happens, so the listener gets the row's
                 // current place rather than the one at bind time.
                 listener?.onIapClick(item, adapterPosition)
            }
        }
    }

    interface IapClickListener {
        fun onIapClick(iap: IAPModel, position: Int)
    }
}
