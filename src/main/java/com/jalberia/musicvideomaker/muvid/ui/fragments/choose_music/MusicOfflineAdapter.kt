/*
 * Shows a list of MusicOffline items in a RecyclerView, each row with its name and its duration as
 * minutes and seconds. updateList swaps in a whole new list and redraws every row.
 * onBindViewHolder and getItemCount both read that same reference, so positions and item count
 * always agree.
 */
package com.jalberia.musicvideomaker.muvid.ui.fragments.choose_music

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.resource.ids.databinding.ItemMusicOfflineBinding
import com.jalberia.musicvideomaker.muvid.R
import com.jalberia.musicvideomaker.muvid.model.MusicOffline
import java.util.Locale

/**
 * The device's songs, each with its name and length.
 */
class MusicOfflineAdapter : RecyclerView.Adapter<MusicOfflineAdapter.MusicViewHolder>() {
    /**
     * Starts empty, so the list shows no rows before the first updateList. After that it is only
     * reassigned, never changed in place.
     */
    private var listMusic: List<MusicOffline> = emptyList()

    fun updateList(newList: List<MusicOffline>) {
        listMusic = newList
        notifyDataSetChanged()
    }

    class MusicViewHolder(val binding: ItemMusicOfflineBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MusicViewHolder =
        MusicViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_music_offline, parent, false))

    override fun onBindViewHolder(holder: MusicViewHolder, position: Int) {
        val music = listMusic[position]
        holder.binding.tvName.text = music.name
        /**
         * duration is split as whole seconds. For example, 125 gives 125 / 60 = 2 and 125 % 60 =
         * 5, shown as "02:05". Locale.US keeps plain ASCII digits whatever the device locale is. A
         * length of 100 minutes or more prints three minute digits.
         */
        holder.binding.tvTime.text = String.format(Locale.US, "%02d:%02d", music.duration / 60, music.duration % 60)
    }

    override fun getItemCount(): Int = listMusic.size
}
