/*
 * Fills a vertical list with the device's photos from FileUtils, and lets the user switch albums
 * through AlbumPhotoPopup. The popup's choice reaches this fragment as an AlbumPhotoModel posted
 * on EventBus. That event retitles the screen, clears the selection and swaps in the album's
 * files. Tapping a photo starts EditVideoActivity with the photo's path. The subscription lasts
 * only from onViewCreated to onDestroyView, so album choices posted while no view exists are not
 * received.
 */
package com.jalberia.musicvideomaker.muvid.ui.fragments.photo

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.PhotoAdapter
import app.dialog.AlbumPhotoPopup
import app.media.files.FileUtils
import app.resource.ids.databinding.FragmentPhotoBinding
import com.jalberia.musicvideomaker.muvid.R
import com.jalberia.musicvideomaker.muvid.base.BaseFragment
import com.jalberia.musicvideomaker.muvid.model.AlbumPhotoModel
import com.jalberia.musicvideomaker.muvid.model.PhotoModel
import com.jalberia.musicvideomaker.muvid.ui.video.EditVideoActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The gallery: the device's photos, newest first; the title opens the album popup, and the album
 * chosen there replaces the photos shown. The photo tapped opens the video screen.
 */
class PhotoFragment : BaseFragment(), PhotoAdapter.PhotoClickListener {
    private lateinit var binding: FragmentPhotoBinding
    /**
     * Created once per fragment instance and reused when the view is recreated. Its listener is
     * set again in each onViewCreated.
     */
    private val photoAdapter = PhotoAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_photo, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        photoAdapter.listener = this
        binding.rvPhoto.layoutManager = LinearLayoutManager(requireContext())
        binding.rvPhoto.adapter = photoAdapter
        // This is the initial list, shown until an album is chosen.
        photoAdapter.updatePhotos(FileUtils.getPhotos(requireContext()))
        // If createPopup returns null, nothing is shown. The popup is anchored under the title
        // that was tapped.
        binding.tvTitleAlbumPhoto.setOnClickListener { AlbumPhotoPopup(requireContext()).createPopup()?.showAsDropDown(it) }
        EventBus.getDefault().register(this)
    }

    @Subscribe
    fun onAlbumChosen(album: AlbumPhotoModel) {
        binding.tvTitleAlbumPhoto.text = album.folderName
        // The selection is cleared before the new photos arrive, so it never refers to a photo
        // from the previous album.
        photoAdapter.clearSelection()
        photoAdapter.updatePhotos(album.folderFile)
    }

    override fun onPhotoClick(photo: PhotoModel) {
        // Only the photo's file path travels in the intent, under EXTRA_PHOTO.
        requireActivity().startActivity(Intent(requireContext(), EditVideoActivity::class.java).putExtra(EditVideoActivity.EXTRA_PHOTO, photo.pathFile))
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
    }
}
