/*
 * Lists stock categories in a RecyclerView, one data-bound card per category. Each card gets a
 * bundled drawable chosen from the category's folder name. Its label is the Vietnamese or English
 * name, depending on device language. setCategories swaps the whole list and redraws every row.
 * Taps are forwarded to an optional listener with the holder's position at click time; without a
 * listener, taps do nothing.
 */
package app.stock.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.resource.ids.IdResources
import app.base.util.setSize
import com.bazooka.networklibs.core.model.CategoryStock
import com.jalberia.musicvideomaker.muvid.R
import common.utils.StringUtils

class CategoryAdapter(
        var activity: Activity?,
        listCategory: List<CategoryStock>) : RecyclerView.Adapter<CategoryAdapter.CategoryHolder>() {
    interface OnCategorySelectedListener {
        fun onCategorySelected(position: Int)
    }

    /**
     * Replaced wholesale by setCategories; the adapter keeps the given list reference rather than
     * a copy.
     */
    private var categories: List<CategoryStock> = listCategory
    var listener: OnCategorySelectedListener? = null

    fun setCategories(categories: List<CategoryStock>) {
        this.categories = categories
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.item_stock_home, parent, false)
        return CategoryHolder(binding)
    }

    override fun getItemCount(): Int {
        return if (categories.isNotEmpty()) {
            categories.size
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        holder.bind(categories[position])
        // A new click listener is attached on each bind, so a recycled view always reports its
        // current holder.
        holder.itemView.setOnClickListener { view -> onItemClick(holder, view) }
    }

    inner class CategoryHolder(var binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CategoryStock) {
            // The image view is resized to 320 by 200 through setSize, and pending bindings are
            // executed before the views are filled by hand.
            var view: ImageView = binding.root.findViewById(IdResources.imgKind)
            view.setSize(320, 200)
            binding.executePendingBindings()
            StringUtils.loadImage(activity, binding.root.findViewById(IdResources.imgKind), getIconForFolder(item.folderName))
            // nameVi is shown only when StringUtils reports Vietnamese; every other locale gets
            // nameEn.
            if (StringUtils.isVietnamese()) {
                binding.root.findViewById<TextView>(IdResources.txtName).text = item.nameVi
            } else {
                binding.root.findViewById<TextView>(IdResources.txtName).text = item.nameEn
            }

        }
    }

    private fun onItemClick(holder: CategoryHolder, view: View) {
        if (listener != null) {
            // adapterPosition is read when the tap happens, so it reflects moves since binding;
            // RecyclerView gives -1 if the item has been removed.
            listener!!.onCategorySelected(holder.adapterPosition)
        }
    }

    /**
     * Several drawables accept both a Vietnamese and an English folder name; for example, Love and
     * TinhYeu both give image_love. Any unlisted name, including a different capitalisation, falls
     * through to image_life.
     */
    private fun getIconForFolder(folderName: String): Int {
        return when (folderName) {
            "HaiHuoc", "Funny" -> {
                R.drawable.image_funny
            }
            "VanHoa" -> {
                R.drawable.image_cultural
            }
            "Love", "TinhYeu" -> {
                R.drawable.image_love
            }
            "Time", "ThoiGian" -> {
                R.drawable.image_time
            }
            "Friendship", "TinhBan" -> {
                R.drawable.image_friends
            }
            "TienBac" -> {
                R.drawable.image_money
            }
            "Motivation" -> {
                R.drawable.image_motivation
            }
            "GiaDinh", "Family" -> {
                R.drawable.image_family
            }
            "GiaoDuc" -> {
                R.drawable.image_education
            }
            "SuNghiep" -> {
                R.drawable.image_carrer
            }
            "DanOng" -> {
                R.drawable.image_man
            }
            else -> {
                R.drawable.image_life
            }
        }
    }


}
