package common.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The holder of one row of a BaseRecyclerAdapter of items of type T.
 */
open class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView)
