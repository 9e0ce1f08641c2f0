/*
 * Loops a preview of one photo, drawn by the shared VideoMaker into a 480×480 bitmap, lets the
 * user pick a theme and a transition, and encodes the result to an MP4 at a chosen size. onCreate
 * picks the photo. A background thread then prepares the bundled files and reads the themes, and
 * showThemes configures VideoMaker and starts the frame loop. Saving stops that loop, reconfigures
 * VideoMaker at the output size and follows the encoder through messages on saveHandler. endSave
 * always restores the preview setup. A non-null render marks a save in progress and gates theme
 * taps, save clicks and back presses.
 */
package com.jalberia.musicvideomaker.muvid.ui.video

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.settings.AdSettings2
import app.adapter.effect.EffectAdapter
import app.adapter.effect.TabNameAdapter
import app.adapter.effect.TabPagerAdapter
import app.ads.AdManager
import app.dialog.ContinueSaveDialog
import app.dialog.DiscardDialog
import app.dialog.DiscardVideoDialog
import app.dialog.NoAudioSaveDialog
import app.dialog.SaveDialog
import app.dialog.TimeOutDialog
import app.encoder.EncoderConfig
import app.media.files.FileUtils
import app.resource.ids.databinding.ActivityEditVideoBinding
import app.resource.ids.databinding.LayoutItemTransitionBinding
import app.resource.ids.databinding.LayoutRenderVideoBinding
import app.theme.gif.EffectThemeManager
import app.theme.gif.TimeHelper
import app.theme.gif.Transition
import app.theme.gif.VideoEncoder
import app.theme.gif.VideoMaker
import app.update.AppConfig
import com.bazooka.networklibs.core.model.MusicOnline
import com.jalberia.musicvideomaker.muvid.R
import com.jalberia.musicvideomaker.muvid.model.PhotoModel
import com.jalberia.musicvideomaker.muvid.model.TabEffectModel
import com.jalberia.musicvideomaker.muvid.ui.fragments.choose_music.MusicOnlineFragment
import com.jalberia.musicvideomaker.muvid.model.effects.EffectModel
import com.jalberia.musicvideomaker.muvid.ui.premium.PremiumActivity
import com.jalberia.musicvideomaker.muvid.utils.room.MuvidRoomDatabase
import common.listener.AdListener2
import common.listener.AdNetwork
import common.utils.ToastUtils
import java.io.File

/**
 * The video screen: the preview VideoMaker draws from one photo, the themes, the transitions, and
 * Save to an MP4 with the song. The photo and song come as extras (EXTRA_PHOTO, EXTRA_SONG); without
 * a photo the newest one on the device is used.
 */
class EditVideoActivity : FragmentActivity(), EffectAdapter.OnEffectClickListener {
    private lateinit var binding: ActivityEditVideoBinding
    /**
     * Assigned in onCreate before any other use; when no photo is found the activity finishes and
     * returns early, so nothing later reads it unset.
     */
    private lateinit var photo: String
    /**
     * Null means the video is saved silent; filled from EXTRA_SONG or later by chooseSong.
     */
    private var song: String? = null
    /**
     * Null until showThemes picks the first downloaded theme, and stays null if none is
     * downloaded.
     */
    private var theme: EffectModel? = null
    private var transition = Transition.NONE
    /**
     * Read by ThemeTabFragment; while it is still empty, onSaveClick does nothing.
     */
    var themes: List<EffectModel> = emptyList()
        private set

    /**
     * The ImageView shows this one bitmap, and drawNext redraws into it in place, so each frame
     * only needs an invalidate.
     */
    private val preview = Bitmap.createBitmap(PREVIEW_SIZE, PREVIEW_SIZE, Bitmap.Config.ARGB_8888)
    private var frame = 0
    private val previewHandler = Handler(Looper.getMainLooper())
    /**
     * One preview step that reschedules itself: it draws the current frame, advances frame and
     * posts itself again after one frame period.
     */
    private val drawNext = object : Runnable {
        override fun run() {
            val maker = VideoMaker.getInstance()!!
            maker.drawPreview(Canvas(preview), frame)
            binding.ivPreview.invalidate()
            // Wraps the frame index, e.g. with 450 frames frame 449 goes back to 0;
            // coerceAtLeast(1) keeps the modulo from dividing by zero when totalFrames is 0.
            frame = (frame + 1) % maker.totalFrames.coerceAtLeast(1)
            // Integer division of milliseconds by the frame rate; a rate of 30 gives a 33 ms
            // delay.
            previewHandler.postDelayed(this, 1000L / VideoMaker.frameRate)
        }
    }

    /**
     * The progress overlay, non-null exactly from save until endSave.
     */
    private var render: LayoutRenderVideoBinding? = null
    /**
     * Path of the last finished video; onBackPressed offers to delete it.
     */
    private var savedPath: String? = null
    /**
     * Bound to the main looper, so encoder messages can update the overlay views directly.
     */
    private val saveHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) = onSaveMessage(msg)
    }
    /**
     * Runs only when SAVE_TIMEOUT_MS pass with no progress message, because each progress message
     * re-arms it; the dialog's right button cancels the save.
     */
    private val saveTimeout = Runnable {
        TimeOutDialog(this, onClickRight = { endSave(null) }).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_video)
        // Falls back from the extra to the first photo FileUtils lists; with neither, the return
        // leaves onCreate before any view is wired.
        photo = intent.getStringExtra(EXTRA_PHOTO) ?: FileUtils.getPhotos(this).firstOrNull()?.pathFile ?: run {
            ToastUtils.show(R.string.video_no_photo)
            finish()
            return
        }
        song = intent.getStringExtra(EXTRA_SONG)
        binding.ivPreview.setImageBitmap(preview)
        binding.tvSave.setOnClickListener { onSaveClick() }
        binding.rvEditTransition.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvEditTransition.adapter = TransitionAdapter()
        // The bundled theme is copied out and seeded off the main thread; the themes show after.
        Thread {
            // Copying assets and seeding the default theme come before the query, so the bundled
            // theme can be among the rows read.
            FileUtils().copyAssets(this)
            EffectThemeManager().initDefaultTheme(this)
            val stored = MuvidRoomDatabase.getInstance(this).themeDao().getThemes()
            // The isDestroyed check keeps the callback from touching views of an activity closed
            // while the thread ran.
            runOnUiThread { if (!isDestroyed) showThemes(stored) }
        }.start()
    }

    private fun showThemes(stored: List<EffectModel>) {
        themes = stored
        theme = stored.firstOrNull { it.isDownloaded }
        // A single Themes tab; the tab-name list is built from the same list, so the positions
        // match the pager.
        val tabs = arrayListOf(TabEffectModel(getString(R.string.video_tab_themes), ThemeTabFragment()))
        binding.vpEffect.adapter = TabPagerAdapter(this, tabs)
        binding.rvTabName.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvTabName.adapter = TabNameAdapter().apply {
            setTabNames(tabs.mapTo(ArrayList()) { it.name })
            listener = object : TabNameAdapter.OnTabClickListener {
                override fun onTabSelected(position: Int) {
                    binding.vpEffect.currentItem = position
                }
            }
        }
        // The maker must be configured before startPreview, because drawNext reads totalFrames and
        // draws on its first run.
        setUpMaker(PREVIEW_SIZE)
        startPreview()
    }

    /** A fresh VideoMaker for the photo, theme, transition, watermark and song, drawing at size. */
    private fun setUpMaker(size: Int) {
        // Resets the shared instance first so no photo, song or encoder setting from an earlier
        // use carries over; the source size is set after the reset.
        VideoMaker.getInstance()!!.reset()
        VideoMaker.sourceWidth = PREVIEW_SIZE
        VideoMaker.sourceHeight = PREVIEW_SIZE
        VideoMaker.getInstance()!!.apply {
            context = this@EditVideoActivity
            setPhotos(listOf(PhotoModel(photo)))
            setWatermarks(listOf(FileUtils.getStorageDir(this@EditVideoActivity) + "/.mvm_temp/water_mark/water_mark.png"), 4)
            setTransition(transition)
            song?.let { setSongPath(it) }
            // PREVIEW_SIZE for the preview, or 480, 720 or 1080 when saving.
            setOutputSize(size)
            setPreviewSize(PREVIEW_SIZE, PREVIEW_SIZE)
            themeEffect = theme
            // Duration is fixed at VIDEO_SECONDS whatever the theme.
            updateDuration(VIDEO_SECONDS, true, true)
        }
    }

    private fun startPreview() {
        frame = 0
        // Removing before posting keeps a single drawNext chain; without it each theme or
        // transition change would add one more loop and speed up the preview.
        previewHandler.removeCallbacks(drawNext)
        previewHandler.post(drawNext)
    }

    override fun onEffectClick(effectModel: EffectModel, position: Int) {
        // Undownloaded themes are ignored, as are all taps while a save runs.
        if (!effectModel.isDownloaded || render != null) return
        theme = effectModel
        VideoMaker.getInstance()!!.themeEffect = effectModel
        // Recomputes the duration for the new theme on the existing maker instead of rebuilding it
        // with setUpMaker.
        VideoMaker.getInstance()!!.updateDuration(VIDEO_SECONDS, false, true)
        startPreview()
    }

    private fun onSaveClick() {
        // No second save while one runs, and no save before the themes have loaded.
        if (render != null || themes.isEmpty()) return
        if (song == null) {
            // Without a song the video is saved silent, unless the user goes to choose one.
            NoAudioSaveDialog(this) { chooseSong() }.apply { setOnCancelListener { showSaveDialog() } }.show()
        } else {
            showSaveDialog()
        }
    }

    private fun showSaveDialog() {
        // Declared before it is built so the third lambda can dismiss the same dialog.
        lateinit var dialog: SaveDialog
        // 480 and 720 save at once; 1080 saves only when ads are removed, and otherwise opens
        // PremiumActivity.
        dialog = SaveDialog(this, { save(480) }, { save(720) }, {
            dialog.dismiss()
            if (AdSettings2.isRemoveAdsAll) save(1080) else startActivity(Intent(this, PremiumActivity::class.java))
        })
        dialog.show()
        // The pro marker shows only for users who still see ads.
        dialog.setProVisibility(!AdSettings2.isRemoveAdsAll)
    }

    private fun save(size: Int) {
        // The preview loop stops because the same maker is about to be reconfigured for the output
        // size.
        previewHandler.removeCallbacks(drawNext)
        // A timestamp in the name gives each save its own file in MUVID_DIR.
        val output = File(AppConfig.MUVID_DIR, "Muvid_" + TimeHelper.formatTimestamp(System.currentTimeMillis()) + ".mp4")
        // The overlay goes into flRender and starts at 0.
        render = DataBindingUtil.inflate<LayoutRenderVideoBinding>(LayoutInflater.from(this), R.layout.layout_render_video, binding.flRender, false).also {
            binding.flRender.addView(it.root)
            it.tvProgress.text = getString(R.string.video_saving, 0)
        }
        // Order matters: setUpMaker resets the maker, so the encoder config, init and
        // prepareEncoder must follow it, and makeVideo comes last. Audio is prepared and muxed
        // only when there is a song.
        setUpMaker(size)
        val maker = VideoMaker.getInstance()!!
        maker.encoderConfig = EncoderConfig(output)
        maker.init(this)
        maker.prepareEncoder(song != null, true)
        maker.makeVideo(saveHandler, true, maker.isLooping, song != null)
        // Arms the no-progress timeout; progress messages push it back.
        previewHandler.postDelayed(saveTimeout, SAVE_TIMEOUT_MS)
    }

    private fun onSaveMessage(msg: Message) {
        // Messages arriving after endSave, such as from a cancelled encoder, are dropped because
        // render is already null.
        if (render == null) return
        when (msg.what) {
            VideoEncoder.MSG_PROGRESS -> {
                // arg1 feeds both the bar and the text, and the timeout restarts from now.
                render?.pbRender?.progress = msg.arg1
                render?.tvProgress?.text = getString(R.string.video_saving, msg.arg1)
                previewHandler.removeCallbacks(saveTimeout)
                previewHandler.postDelayed(saveTimeout, SAVE_TIMEOUT_MS)
            }
            VideoEncoder.MSG_DONE -> {
                // endSave runs first because it stores the path the toast then shows; the
                // interstitial follows only when ads are not removed, and its callbacks do
                // nothing.
                endSave(msg.obj as String)
                ToastUtils.show(getString(R.string.video_saved, savedPath))
                if (!AdSettings2.isAdsRemoved) AdManager.getInstance().showInterstitialWithCallback(this, object : AdListener2() {
                    override fun onLoaded(adNetwork: AdNetwork) {}
                    override fun onFailed() {}
                    override fun onDismissed() {}
                })
            }
            VideoEncoder.MSG_ERROR -> {
                endSave(null)
                ToastUtils.show(R.string.video_save_failed)
            }
        }
    }

    /** Ends a save, kept (path) or cancelled (null), and goes back to the preview. */
    private fun endSave(path: String?) {
        // The timeout goes first so it cannot open its dialog after the save has ended; a null
        // path cancels the encoder, and a path is kept as savedPath.
        previewHandler.removeCallbacks(saveTimeout)
        if (path == null) VideoMaker.getInstance()!!.cancelEncoder() else savedPath = path
        render?.let { binding.flRender.removeView(it.root) }
        render = null
        // The maker was set to the output size, so the preview setup is rebuilt before the loop
        // restarts.
        setUpMaker(PREVIEW_SIZE)
        startPreview()
    }

    /** The music screen over the editor; the track added there becomes the video's song. */
    private fun chooseSong() {
        val music = MusicOnlineFragment()
        // The chosen track becomes the song at once for the maker too, and popping the back stack
        // closes the music screen.
        music.onMusicAdded = { track ->
            song = songPath(this, track)
            VideoMaker.getInstance()!!.setSongPath(song!!)
            supportFragmentManager.popBackStack()
        }
        // Added over the whole content and on the back stack, so onBackPressed closes it before
        // anything else.
        supportFragmentManager.beginTransaction().add(android.R.id.content, music).addToBackStack(null).commit()
    }

    override fun onBackPressed() {
        // Checked in order: an open music screen, a running save, a saved video, then plain exit.
        // For example, back during a save asks to stop it even when a video was saved earlier.
        when {
            supportFragmentManager.backStackEntryCount > 0 -> super.onBackPressed()
            render != null -> ContinueSaveDialog(this) {
                endSave(null)
                finish()
            }.show()
            // Home keeps the saved file; Yes deletes it before closing.
            savedPath != null -> DiscardVideoDialog(this, onClickHome = { finish() }, onClickYes = {
                File(savedPath!!).delete()
                finish()
            }).show()
            else -> DiscardDialog(this, onClickContinue = {}, onClickDirectExit = { finish() }).apply { setEditMode(false) }.show()
        }
    }

    override fun onDestroy() {
        // Clears drawNext and saveTimeout, both posted on previewHandler; a running encoder is
        // cancelled next.
        previewHandler.removeCallbacksAndMessages(null)
        if (render != null) VideoMaker.getInstance()!!.cancelEncoder()
        super.onDestroy()
    }

    /** The transitions, one name a row; the chosen one is drawn from the next frame. */
    inner class TransitionAdapter : RecyclerView.Adapter<TransitionAdapter.Holder>() {
        inner class Holder(val binding: LayoutItemTransitionBinding) : RecyclerView.ViewHolder(binding.root)

        /**
         * One row per Transition value, in declaration order.
         */
        override fun getItemCount() = Transition.values().size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.layout_item_transition, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = Transition.values()[position]
            holder.binding.tvTransition.text = item.name
            // Only the current transition gets the accent background; 0 clears the others.
            holder.binding.tvTransition.setBackgroundResource(if (item == transition) R.color.color_accent_light else 0)
            holder.itemView.setOnClickListener {
                transition = item
                VideoMaker.getInstance()!!.setTransition(item)
                // Rebinds every row so the highlight moves to the new choice, and the preview
                // restarts from frame 0.
                notifyDataSetChanged()
                startPreview()
            }
        }
    }

    companion object {
        const val EXTRA_PHOTO = "photo"
        const val EXTRA_SONG = "song"
        /**
         * Used for the source size, the preview size and the preview bitmap.
         */
        private const val PREVIEW_SIZE = 480
        private const val VIDEO_SECONDS = 15f
        /**
         * 20 s without progress before the timeout dialog opens.
         */
        private const val SAVE_TIMEOUT_MS = 20000L

        /** Where a track added on the music screen is: the bundled file, or the one downloaded under audio/. */
        fun songPath(context: Context, track: MusicOnline) =
            if (track.isAssetAudioFile) track.url else FileUtils.getStorageDir(context) + "/audio/" + track.audioFileName
    }
}
