/*
 * Shows a preview label for each Styles entry, drawn with that style's text colour, stroke and
 * shadow. A touch on the label is reported to StylesClickListener. The list and the Context are
 * fixed at construction, and the adapter never swaps or copies the list. If the caller changes the
 * list, a notify call from outside is needed for the change to appear.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.jalberia.musicvideomaker.muvid.R
import com.jalberia.musicvideomaker.muvid.model.sticker_textview.Styles
import common.utils.StringUtils
import app.resource.ids.databinding.ItemStylesBinding

class StylesAdapter(private val context :Context, private val styles : ArrayList<Styles>) : RecyclerView.Adapter<StylesAdapter.StylesHolder>() {
    var listener: StylesClickListener? = null

    override fun onBindViewHolder(holder: StylesHolder, position: Int) {
        val s : Styles = styles[position]
        holder.bind(s)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StylesHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ItemStylesBinding>(
            layoutInflater,
            R.layout.item_styles, parent, false
        )
        return StylesHolder(binding)
    }

    override fun getItemCount(): Int {
        return if (styles.isNotEmpty()) styles.size else 0
    }


    //StylesHolder
    inner class StylesHolder(val binding: ItemStylesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(s: Styles) {
                // The label text is the string resource formatted with the 1-based row number, for
                // example 3 for the third row.
                binding.tvStyleName.text = String.format(context.resources.getString(R.string.font_text_name_default_style), adapterPosition + 1)
                binding.tvStyleName.setmTextColor(s.textColor)
                binding.tvStyleName.setStroke(s.strokeWidth, s.strokeColor)

                // A zero offset turns the shadow off with radius 0. Otherwise the same value is
                // used for both x and y, with a fixed radius of 5: shadowDxDy 2 gives a shadow 2
                // px right and 2 px down.
                if (s.shadowDxDy != 0) {
                    binding.tvStyleName.setShadowLayer(5F, s.shadowDxDy.toFloat(), s.shadowDxDy.toFloat(), s.shadowColor)
                } else {
                    binding.tvStyleName.setShadowLayer(0F, 0F, 0F, 0)
                }
                // The touch listener is set again on each bind, so a recycled label reports the
                // Styles of its current row.
                applyStyle(binding.tvStyleName, s)
        }
    }

    private fun applyStyle(view: View,s: Styles) {
        StringUtils.setOnTouchListener(view) { _, _ ->
            listener?.onStylesSelected(s)
        }
    }
    interface StylesClickListener {
        fun onStylesSelected(style: Styles)
    }
}
