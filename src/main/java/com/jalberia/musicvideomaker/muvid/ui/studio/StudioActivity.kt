/*
 * Shows the videos FileUtils finds in AppConfig.MUVID_DIR through VideoAdapter, and acts as that
 * adapter's delete listener. A delete tap asks for confirmation in DeleteVideoDialog. Only a
 * confirmed delete removes the file and reloads the whole list from disk.
 */
package com.jalberia.musicvideomaker.muvid.ui.studio

import android.app.Activity
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.DeleteVideoDialog
import app.media.files.FileUtils
import app.resource.ids.databinding.ActivityStudioBinding
import app.update.AppConfig
import com.jalberia.musicvideomaker.muvid.R
import com.jalberia.musicvideomaker.muvid.model.VideoModel

/**
 * The studio: the videos saved in the app's folder, newest first; each can be deleted after a
 * confirmation.
 */
class StudioActivity : Activity(), VideoAdapter.VideoListener {
    /**
     * Created with the activity, so onCreate can set its listener before the first load.
     */
    private val adapter = VideoAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityStudioBinding>(this, R.layout.activity_studio)
        adapter.listener = this
        binding.rvVideoStudio.layoutManager = LinearLayoutManager(this)
        binding.rvVideoStudio.adapter = adapter
        loadVideos()
    }

    private fun loadVideos() {
        adapter.updateVideos(FileUtils.getVideos(this, AppConfig.MUVID_DIR))
    }

    override fun onDeleteClick(video: VideoModel) {
        DeleteVideoDialog(this) {
            FileUtils.deleteVideo(this, video)
            // The folder is rescanned rather than one row removed, so the list matches what is on
            // disk after the delete.
            loadVideos()
        }.show()
    }
}
