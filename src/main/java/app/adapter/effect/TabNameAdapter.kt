/*
 * Lists tab names in a RecyclerView and reports the tapped position to the public listener
 * property. setTabNames copies the names in and redraws every row. Each bind sets the label text
 * and a click handler that captures that bind's position. If listener is null, taps do nothing.
 */
package app.adapter.effect

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.resource.ids.databinding.ItemListEffectBinding
import com.jalberia.musicvideomaker.muvid.R
import java.util.ArrayList

class TabNameAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var arrTab = ArrayList<String>()
    var listener: OnTabClickListener? = null
    private var mContext: Context? = null

    /**
     * Clearing first means names from an earlier call never accumulate, and passing an empty list
     * leaves zero rows.
     */
    fun setTabNames(items: ArrayList<String>) {
        arrTab.clear()
        arrTab.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (arrTab.isEmpty()) 0 else arrTab.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tabName = arrTab[position]
        // Every holder comes from onCreateViewHolder as a TabNameHolder, so this check passes for
        // each row.
        if (holder is TabNameHolder) {
            holder.bind(tabName)
            holder.itemView.setOnClickListener {
                listener?.onTabSelected(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        return TabNameHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_list_effect, parent, false
            )
        )
    }

    class TabNameHolder(private val mBinding: ItemListEffectBinding): RecyclerView.ViewHolder(mBinding.root){

        fun bind(tabName: String) {
            mBinding.tvTabName.text = tabName
        }
    }

    interface OnTabClickListener {
        fun onTabSelected(position: Int)
    }
}
