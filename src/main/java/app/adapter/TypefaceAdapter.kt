package app.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.resource.ids.databinding.TabRowTypefaceBinding
import app.listener.ItemCounter
import app.listener.TypefaceSelectListener
import com.jalberia.musicvideomaker.muvid.R

/**
 * Rows show fonts from mListFont. The selected row is tracked by selectedIndex, and
 * lastSelectedIndex holds the previous one so both rows can be passed to notifyItemChanged()
 * on a click.
 */
class TypefaceAdapter(
    private val listener: TypefaceSelectListener?,
    private val mCountItem: ItemCounter
) : RecyclerView.Adapter<TypefaceAdapter.TypefaceHolder>() {

    private var mListFont = ArrayList<Typeface>()
    /**
     * -1 matches no position, so until a click every row takes the else-branch background.
     */
    private var selectedIndex: Int = -1
    /**
     * Starts at 0, so the first click also passes row 0 to notifyItemChanged() as the previous
     * selection.
     */
    private var lastSelectedIndex: Int = 0


    /**
     * A null list keeps the current fonts. A non-null list is held by reference, not copied, and
     * no refresh is requested here.
     */
    fun updateFonts(fonts: ArrayList<Typeface>?) {
        fonts?.let {
            this.mListFont = it
        }
    }

    override fun onBindViewHolder(holder: TypefaceHolder, position: Int) {
        holder.bind(mListFont[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypefaceHolder =
        TypefaceHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.tab_row_typeface, parent, false
            )
        )

    override fun getItemCount() = if (mListFont.isEmpty()) 0 else mListFont.size


    fun setSelectedIndex(newSelectedIndex: Int) {
        selectedIndex = newSelectedIndex
    }

    inner class TypefaceHolder(private val binding: TabRowTypefaceBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(typeface: Typeface) {

            mCountItem.update(adapterPosition, mListFont.size)


            if (selectedIndex == adapterPosition) {
                binding.layoutFont.setBackgroundResource(R.drawable.background_item_font)
            } else {
                binding.layoutFont.setBackgroundResource(R.drawable.background_item_font_click)
            }

            binding.tvFont.typeface = typeface
            // The shown number is one more than adapterPosition, e.g. 0 shows "1".
            binding.tvNumber.text = adapterPosition.inc().toString()

            binding.layoutFont.setOnClickListener {
                listener?.onTypefaceSelected(typeface)
                setSelectedIndex(adapterPosition)
                notifyItemChanged(lastSelectedIndex) //Applying to last selection
                notifyItemChanged(adapterPosition) //Applying to latest selection
                // Remembered so the next click passes this row to notifyItemChanged() as the previous
                // selection.
                lastSelectedIndex = adapterPosition
            }
        }
    }
}
