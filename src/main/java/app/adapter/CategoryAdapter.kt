/*
 * Shows a list of CategoryStock rows in a RecyclerView and highlights one selected row. The
 * selected index starts at the defaultPosition given to the constructor. A tap on a row passes its
 * category to the registered CategoryClickListener, moves the selection to that row and redraws
 * the whole list, so the old row loses its highlight and the new one gains it. updateCategories
 * swaps in a new list and redraws every row, but it does not reset the selected index.
 */
package app.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bazooka.networklibs.core.model.CategoryStock
import com.jalberia.musicvideomaker.muvid.R
import com.jalberia.musicvideomaker.muvid.base.GlobalApp
import common.utils.Logger
import common.utils.StringUtils

class CategoryAdapter(
    listCategory: List<CategoryStock>,
    private val defaultPosition: Int
) : RecyclerView.Adapter<CategoryAdapter.CategoryHolder>() {

    /**
     * Callers can read this list, but they can only replace it through updateCategories, which
     * also triggers a redraw.
     */
    var categories: List<CategoryStock> = listCategory
        private set
    /**
     * Index of the highlighted row. It survives updateCategories, so if the new list is shorter,
     * no row may match it.
     */
    private var selectedPosition = defaultPosition
    private var listener: CategoryClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), R.layout.item_categore_stock, parent, false
        )
        return CategoryHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        // bind compares the holder's adapterPosition with selectedPosition, not the position
        // argument.
        holder.bind(categories[position],  holder.adapterPosition)
        Logger.debug("position = " + position + "  || cate  " + selectedPosition + "  ||  " + defaultPosition)
        holder.binding.root.setOnClickListener {
            // adapterPosition is NO_POSITION (-1) once the holder has been removed or the data
            // changed before the next layout. The click is then ignored rather than indexing
            // categories with -1.
            if (holder.adapterPosition >= 0) {
                listener?.onCategoryClick(categories[holder.adapterPosition])
                selectedPosition = holder.adapterPosition
                // A full redraw is needed because the previously selected row, wherever it is,
                // must switch back to the unselected colours.
                notifyDataSetChanged()
            }
        }

    }

    /**
     * This always equals categories.size, since an empty list gives 0 in both branches.
     */
    override fun getItemCount() = if(categories.isNotEmpty()) categories.size else 0

    fun updateCategories(listCategory: List<CategoryStock>) {
        categories = listCategory
        notifyDataSetChanged()
    }

    fun setListener(listener: CategoryClickListener?) {
        this.listener = listener
    }

    fun getListener(): CategoryClickListener? {
        return listener
    }

    inner class CategoryHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(category: CategoryStock, position: Int) {
            binding.setVariable(1, category)
            binding.executePendingBindings()
            //Highlight the item if position = selectedPosition
            if (position == selectedPosition) {
                binding.root.findViewById<TextView>(R.id.txtTitle).setTextColor(Color.BLACK)
                StringUtils.setBackground(binding.root.findViewById<LinearLayout>(R.id.bgSelected), StringUtils.getDrawable(GlobalApp.instance,R.drawable.bg_item_category_selected))
            } else {
                binding.root.findViewById<TextView>(R.id.txtTitle).setTextColor(Color.WHITE)
                StringUtils.setBackground(binding.root.findViewById<LinearLayout>(R.id.bgSelected), StringUtils.getDrawable(GlobalApp.instance,R.drawable.bg_item_category_un_selected))
            }

        }
    }

    interface CategoryClickListener {
        fun onCategoryClick(categoryStock: CategoryStock)
    }
}
