package common.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import common.utils.StringUtils

/**
 * A list of items of one type for an activity; a tap on a row reports its item and position.
 */
abstract class BaseRecyclerAdapter<T, VH : BaseViewHolder<T>>(val activity: Activity, val items: List<T?>) :
    RecyclerView.Adapter<VH>() {

    val layoutInflater: LayoutInflater = LayoutInflater.from(activity)
    var onItemClick: ((T?, Int) -> Unit)? = null

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.itemView.setOnClickListener { onItemClick?.invoke(items[position], position) }
    }

    override fun getItemCount(): Int = items.size

    /** Sizes the view in dp. */
    fun setViewSize(view: View?, width: Int, height: Int) {
        val params = view?.layoutParams ?: return
        params.width = StringUtils.dpToPx(width.toFloat(), activity).toInt()
        params.height = StringUtils.dpToPx(height.toFloat(), activity).toInt()
        view.layoutParams = params
    }
}
