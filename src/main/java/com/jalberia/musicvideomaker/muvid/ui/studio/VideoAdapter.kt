/*
 * Copies the videos passed to updateVideos into its own list, so later changes to the caller's
 * list do not reach the rows. Each update redraws every row. A row binds the title, the duration
 * through TimeHelper and the size through the studio_size_mb string, and its delete button reports
 * that row's VideoModel to listener.
 */
package com.jalberia.musicvideomaker.muvid.ui.studio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.resource.ids.databinding.LayoutItemVideoBinding
import app.theme.gif.TimeHelper
import com.jalberia.musicvideomaker.muvid.R
import com.jalberia.musicvideomaker.muvid.model.VideoModel

/**
 * The studio's videos: name, length, size and a delete button.
 */
class VideoAdapter : RecyclerView.Adapter<VideoAdapter.VideoHolder>() {
    /**
     * Cleared and refilled in place; the reference itself never changes.
     */
    private val videos = ArrayList<VideoModel>()
    var listener: VideoListener? = null

    fun updateVideos(items: List<VideoModel>) {
        videos.clear()
        videos.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoHolder =
        VideoHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.layout_item_video, parent, false))

    override fun onBindViewHolder(holder: VideoHolder, position: Int) {
        val video = videos[position]
        holder.binding.tvNameVideo.text = video.title
        holder.binding.tvDurationVideo.text = TimeHelper.formatDuration(video.duration.toLong())
        // video.size fills the string resource's format argument as it is. The resource decides
        // how the number is shown.
        holder.binding.tvSizeVideo.text = holder.itemView.context.getString(R.string.studio_size_mb, video.size)
        // The click captures this row's VideoModel, not its position, so the callback gets the
        // video the row showed. With no listener set, the tap does nothing.
        holder.binding.ivDeleteVideo.setOnClickListener { listener?.onDeleteClick(video) }
    }

    override fun getItemCount(): Int = videos.size

    class VideoHolder(val binding: LayoutItemVideoBinding) : RecyclerView.ViewHolder(binding.root)

    interface VideoListener {
        fun onDeleteClick(video: VideoModel)
    }
}
