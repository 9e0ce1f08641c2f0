/*
 * Shows frame strings as thumbnails of a fixed size, and marks at most one as selected with a
 * visible overlay. selectedFrame holds the adapter position of the chosen row, or -1 for none. A
 * tap moves it, refreshes only the old and new rows, then passes the frame string to the
 * FrameClickListener. clearSelection and updateFrames both redraw every row, and updateFrames
 * keeps the old selected index.
 */
package app.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.jalberia.musicvideomaker.muvid.R
import app.base.util.setSize
import common.utils.StringUtils

class FrameAdapter(listFrame: List<String>, val activity : Activity) : RecyclerView.Adapter<FrameAdapter.FrameHolder>() {
    private var frames: List<String> = listFrame
    private var listener: FrameClickListener? = null
    /**
     * -1 means no frame is selected, because it matches no adapter position.
     */
    private var selectedFrame = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FrameHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), R.layout.item_frame, parent, false
        )
        return FrameHolder(binding)
    }

    override fun onBindViewHolder(holder: FrameHolder, position: Int) {
        holder.bind(frames[position])
    }

    override fun getItemCount() = frames.size

    fun setListener(listener: FrameClickListener?) {
        this.listener = listener
    }

    fun getListener() : FrameClickListener? {
        return listener
    }
    fun clearSelection() {
        selectedFrame = -1
        notifyDataSetChanged()
    }

    fun updateFrames(newList: List<String>) {
        frames = newList
        notifyDataSetChanged()
    }

    inner class FrameHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The container is sized once, when the holder is created, with the fixed value 180.
            // It is not resized on each bind.
            val width = 180
            val imageThumb = binding.root.findViewById<RelativeLayout>(R.id.container)
            imageThumb.setSize(width)
        }

        fun bind(frame: String) {
               StringUtils.setBackground(binding.root.findViewById<ImageView>(R.id.imgBackground), StringUtils.getDrawable(activity,R.drawable.bg_frame))
                // The check uses adapterPosition, so a holder reused for another row shows the
                // overlay only if that row is the selected one.
                binding.root.findViewById<ImageView>(R.id.imgSelected).visibility =  if (selectedFrame == adapterPosition) View.VISIBLE else View.GONE
                StringUtils.loadImageWithPlaceholder(activity, binding.root.findViewById<ImageView>(R.id.thumbFrame)!!, frame,
                    R.drawable.mylibsutil_bg_null, StringUtils.dpToPx(8f,activity).toInt())
                binding.root.setOnClickListener {
                    // Tapping the already selected frame skips the refresh but still notifies the
                    // listener. Both notifyItemChanged calls only schedule rebinds, which run
                    // after selectedFrame has changed, so the old row hides its overlay and the
                    // new one shows it.
                    if (selectedFrame != adapterPosition) {
                        notifyItemChanged(selectedFrame)
                        notifyItemChanged(adapterPosition)
                        selectedFrame = adapterPosition
                    }
                    listener?.onFrameClick(frame)
                }
        }
    }

    interface FrameClickListener {
        fun onFrameClick(frame: String)
    }
}
