/*
 * Shows a list of online tracks, downloads a track through a listener when its row is tapped, and
 * plays downloaded tracks on one MediaPlayer that the adapter owns and every view holder shares.
 * The field playingPosition holds the active row. The click handler reads it to choose between
 * pausing or resuming, switching to another track, or asking for a download. Range seek bar moves
 * write start and end seconds into the MusicOnline model, then restart playback over that window;
 * a posted Handler task stops it at the end. A native ad is loaded once for row 2 and moved into
 * that row's container on each rebind.
 */
package app.music.online.adapter

import android.app.Activity
import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import common.AdHeight
import common.listener.AdListener2
import common.listener.AdNetwork
import common.utils.Logger
import common.util.TaskRunner
import common.utils.ToastUtils

import app.ads.AdManager

import app.ads.createBannerLayout
import app.ads.createNativeAdView
import app.ads.admob.AdCallback
import app.callbacks.MusicOnlineListener
import app.media.files.FileUtils
import app.media.files.LayoutUtils
import ads.settings.AdSettings2
import app.base.util.hide
import app.base.util.setSize
import app.base.util.show

import com.bazooka.networklibs.core.model.MusicOnline
import com.jalberia.musicvideomaker.muvid.R
import com.jalberia.musicvideomaker.muvid.ui.fragments.choose_music.MusicOnlineFragment
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.mikhaellopez.circularprogressbar.CircularProgressBar

import java.io.File
import java.io.FileInputStream
import java.io.IOException

/**
 * The constructor takes a nullable activity, which supplies strings, the row animation and the ad
 * views.
 */
class MusicOnlineAdapter internal constructor(
    val activity: Activity?,
    listMusic: List<MusicOnline>
) : RecyclerView.Adapter<MusicOnlineAdapter.MusicViewHolder>() {
    /**
     * Holders change these items in place (isSelected, isPlayer, durationStart, durationEnd), so
     * the model keeps the play and range state of each row between binds.
     */
    var listMusic: List<MusicOnline> = listMusic
        private set
    /**
     * Set in onCreateViewHolder and read by playMusic to build the storage path, so it stays null
     * until the first holder has been created.
     */
    private var context: Context? = null
    /**
     * Redraws every row but leaves playingPosition as it was, so that index now points into the
     * new list.
     */
    fun updateList(newList: List<MusicOnline>) {
        listMusic = newList
        notifyDataSetChanged()
    }

    /**
     * When the fragment is null, the click handler skips the downloading and network checks.
     */
    var fragment: MusicOnlineFragment? = null
    var listener: MusicOnlineListener? = null
    /**
     * -1 means no row is active; otherwise it is the index of the row that is playing, paused or
     * loading.
     */
    var playingPosition = -1
    private val keyNative = LayoutUtils.getKey()
    /**
     * One player for all rows: stopMusic and releasePlayer set it to null, and playMusic builds a
     * new one when needed.
     */
    private var mediaPlayer: MediaPlayer? = MediaPlayer()
    /**
     * This handler holds the pending range-end stop. play, pause, stop and releasePlayer clear it.
     */
    private var handler: Handler? = Handler()
    private val extraHandler: Handler = Handler()

    /**
     * Removes the ad unit only while ads are still enabled.
     */
    fun removeNativeAd() {
        if (!isAdsRemoved) AdManager.getInstance().removeAdUnit(keyNative)
    }

    /**
     * True when either AdSettings2 flag is set; it decides whether onBindViewHolder loads the ad.
     */
    val isAdsRemoved: Boolean
        get() = AdSettings2.isRemoveAdsAll
                || AdSettings2.isRemoveAds

    /**
     * Each method reads its row through layoutPosition at the moment it runs, so click and range
     * listeners always act on the holder's current position.
     */
    open inner class MusicViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        private val tag = "MUSICOFFLINE"
        private var diskAnimation: RotateAnimation? = null
        private var adLayout: LinearLayout? = null
        /**
         * Bound into the layout and kept in step with the model's isPlayer flag; the click handler
         * reads it to choose between pause and resume.
         */
        private var isPlaying: ObservableBoolean? = ObservableBoolean(true)

        init {
            binding.root.findViewById<ImageView>(R.id.ivDisk).setSize(100)
            binding.root.findViewById<ImageView>(R.id.imgDownload).setSize(64)
            binding.root.findViewById<ImageView>(R.id.imgPlayOnline).setSize(64)
        }

        /**
         * Pushes the row's model into the binding, then decides whether the row is shown expanded
         * (range bar, times, rotating disk). That happens only if the row is selected, is the
         * active row and has been downloaded.
         */
        fun bind() {
            val musicOnline = listMusic[layoutPosition]
            isPlaying?.set(musicOnline.isPlayer)
            binding.setVariable(4, musicOnline)
            binding.setVariable(3, playingPosition == layoutPosition)
            binding.setVariable(2, isPlaying)
            binding.executePendingBindings()
            // Reset on every bind; updateProgress sets it again from outside.
            binding.root.findViewById<CircularProgressBar>(R.id.circularProgress)
                .progress = 0f
            // A new animation object on each bind restarts the rotation from 0 degrees.
            createDiskAnimation()
            Logger.log("johndoe", "bind" + " holder pos = " + layoutPosition)
            if (musicOnline.isSelected && layoutPosition == playingPosition && musicOnline.isDownload) {
                binding.root.findViewById<RelativeLayout>(R.id.rlDetailMusicOnline)
                    .animation = AnimationUtils.loadAnimation(activity, R.anim.anim_down)
                // A null player means it was stopped or released, so the row must not show as
                // playing.
                if (mediaPlayer == null) {
                    listMusic[layoutPosition].isPlayer = false
                }
                // isSelected and the isPlaying observable follow isPlayer, so an expanded row
                // either spins and stays selected, or stops and is deselected.
                if (!listMusic[layoutPosition].isPlayer) {
                    stopDiskRotation()
                    listMusic[layoutPosition].isSelected = false
                    isPlaying?.set(false)
                } else {
                    startDiskRotation()
                    listMusic[layoutPosition].isSelected = true
                    isPlaying?.set(true)
                }
                val mRangeSeekBar = binding.root.findViewById<RangeSeekBar>(R.id.rangeSeekbarOnline)
                // setRange is called only for tracks of at least 15 seconds, with 0, the duration
                // and 15. setProgress always receives the saved start and end.
                if (musicOnline.getDuration() >= 15) {
                    mRangeSeekBar.setRange(0f, musicOnline.getDuration().toFloat(), 15f)
                }
                // For example, a 60-second track chosen fresh has start 0 and end 60, so both
                // thumbs sit at the ends.
                mRangeSeekBar.setProgress(
                    musicOnline.durationStart.toFloat(),
                    musicOnline.durationEnd.toFloat()
                )
                val tvStart = binding.root.findViewById<TextView>(R.id.tvStart)
                val tvEnd = binding.root.findViewById<TextView>(R.id.tvEnd)
                tvStart.text = musicOnline.getDurationText(MusicOnline.DOT.START)
                tvEnd.text = musicOnline.getDurationText(MusicOnline.DOT.END)
                // Attached again on each bind so that the listener refers to this holder.
                binding.root.findViewById<RangeSeekBar>(R.id.rangeSeekbarOnline)
                    .setOnRangeChangedListener(
                        RangeChangeListener(
                            this@MusicOnlineAdapter,
                            this
                        )
                    )
            } else {
                // Collapsed rows always stop spinning and lose their selected and playing flags.
                stopDiskRotation()
                listMusic[layoutPosition].isSelected = false
                isPlaying?.set(false)
            }
            binding.root.findViewById<RelativeLayout>(R.id.llContainerOnline)
                .setOnClickListener {
                    // While the fragment reports a download in progress, taps only show its
                    // message.
                    if (fragment != null && fragment?.isDownloading() == true) {
                        fragment?.showDownloadingMessage()
                        return@setOnClickListener
                    }

                    // Skips taps while layoutPosition is -1 or outside the list.
                    if (layoutPosition in listMusic.indices) {
                        if (listMusic[layoutPosition].isDownload) {
                            // Tapping the active row toggles between pause and resume, based on
                            // the observable.
                            if (playingPosition == layoutPosition) {
                                if (isPlaying!!.get()) {
                                    pauseMusic()
                                } else {
                                    resumeMusic()
                                }
                            } else {
                                // For example, a 12-second track shows the limit_times toast and
                                // no state changes, which matches the 15-second minimum that
                                // setRange enforces.
                                if (musicOnline.getDuration() < 15) {
                                    ToastUtils.show(
                                        activity!!.getString(R.string.limit_times)
                                    )
                                    return@setOnClickListener
                                }
                                // The new row starts with its full range and playing flag set; the
                                // row that was active before is reset to the same defaults and
                                // marked as not playing.
                                listener?.onSelectChanged(layoutPosition)
                                listMusic[layoutPosition].isSelected = true
                                listMusic[layoutPosition].durationStart = 0
                                listMusic[layoutPosition].durationEnd = listMusic[layoutPosition].getDuration()
                                listMusic[layoutPosition].isPlayer = true
                                if (playingPosition != -1) {
                                    listMusic[playingPosition].isSelected = false
                                    listMusic[playingPosition].durationStart = 0
                                    listMusic[playingPosition].durationEnd =
                                        listMusic[playingPosition].getDuration()
                                    listMusic[playingPosition].isPlayer = false
                                }
                                // The defaults start = 0 and end = 0 play the whole track, because
                                // the end-stop task is posted only when end > 0.
                                playMusic()
                                // The old index is redrawn before playingPosition is overwritten;
                                // the rebind runs later, so both rows read the updated
                                // playingPosition.
                                notifyItemChanged(playingPosition)
                                notifyItemChanged(layoutPosition)
                                playingPosition = layoutPosition
                            }
                        } else if (fragment != null && fragment?.isNetworkAvailable() == false) {
                            fragment?.showNoInternet()
                            return@setOnClickListener
                        } else {
                            // A track that is not downloaded gets the loading flag; if another row
                            // was active, that row's loading flag is cleared and it is redrawn.
                            if (playingPosition == -1) {
                                listMusic[layoutPosition].setLoading(true)
                                notifyItemChanged(layoutPosition)
                            } else if (playingPosition != layoutPosition) {
                                listMusic[playingPosition].setLoading(false)
                                listMusic[layoutPosition].setLoading(true)
                                notifyItemChanged(playingPosition)
                                notifyItemChanged(layoutPosition)
                            } else {
                                listMusic[layoutPosition].setLoading(true)
                                notifyItemChanged(layoutPosition)
                            }
                            // Only with a listener present does it pause the current track and
                            // start loading the tapped one.
                            val musicListener = listener
                            if (musicListener != null) {
                                pauseMusic()
                                musicListener.onLoadStart(layoutPosition)
                            }
                            // The loading row becomes active, so bind expands it once it is
                            // downloaded and selected.
                            playingPosition = layoutPosition
                        }
                        // Runs on every path that does not return early. On the switch path the
                        // listener has already been told once at the top.
                        listener?.onSelectChanged(playingPosition)
                    }
                }
            // Passes the model captured when the row was bound.
            binding.root.findViewById<TextView>(R.id.tvAddMusic)
                .setOnClickListener {
                    listener?.onAddMusic(musicOnline)
                }
        }

        /**
         * Resets the active row's model to full range and not playing, clears playingPosition,
         * redraws this holder's row and releases the player.
         */
        fun stopAndReset() {
            if (playingPosition != -1) {
                listMusic[playingPosition].isSelected = false
                listMusic[playingPosition].durationStart = 0
                listMusic[playingPosition].durationEnd =
                    listMusic[playingPosition].getDuration()
                listMusic[playingPosition].isPlayer = false
            }
            playingPosition = -1

            notifyItemChanged(layoutPosition)
            stopMusic()
        }

        /**
         * One linear full turn around the view centre every 3000 ms, repeated forever.
         */
        fun createDiskAnimation() {
            diskAnimation = RotateAnimation(
                0f,
                360f,
                Animation.RELATIVE_TO_SELF,
                .5f,
                Animation.RELATIVE_TO_SELF,
                .5f
            )
            diskAnimation?.run {
                setInterpolator(LinearInterpolator())
                setRepeatCount(Animation.INFINITE)
                setDuration(3000)
            }
        }

        // The native ad is only shown in the item at position 2
        fun loadAdView() {
            // The ad container is cleared on other rows, because a recycled holder that once
            // showed row 2 may now show another row.
            if (layoutPosition == 2) {
                // The ad view is cached per holder: the first time it is loaded, and later binds
                // only attach it again.
                if (adLayout == null) {
                    adLayout = LinearLayout(activity)
                    loadAd(adLayout!!, keyNative, object : AdCallback {
                        override fun onAdLoaded() {
                            // A View can have only one parent, and addView throws if the ad is
                            // still attached elsewhere.
                            val parent = adLayout?.parent
                            if (parent != null) {
                                (parent as ViewGroup).removeView(adLayout)
                            }

                            binding.root.findViewById<LinearLayout>(R.id.linear_ad_music_local)
                                .addView(adLayout)
                            binding.root.findViewById<LinearLayout>(R.id.linear_ad_music_local)
                                .visibility = View.VISIBLE
                        }

                        // When the ad fails to load, the container is hidden so the row takes no
                        // space for it.
                        override fun onAdFailed(message: String) {
                            binding.root.findViewById<LinearLayout>(R.id.linear_ad_music_local)
                                .hide()
                        }
                    })
                } else {
                    val parent = adLayout!!.parent
                    if (parent != null) {
                        (parent as ViewGroup).removeView(adLayout)
                    }
                    binding.root.findViewById<LinearLayout>(R.id.linear_ad_music_local)
                        .addView(adLayout)
                    binding.root.findViewById<LinearLayout>(R.id.linear_ad_music_local)
                        .show()
                }
            } else {
                binding.root.findViewById<LinearLayout>(R.id.linear_ad_music_local)
                    .removeAllViews()
                binding.root.findViewById<LinearLayout>(R.id.linear_ad_music_local)
                    .hide()
            }
        }

        /**
         * Clears the play flags, cancels the pending range-end stop and pauses the shared player,
         * which stays prepared so resumeMusic can read its position.
         */
        open fun pauseMusic() {
            isPlaying!!.set(false)
            // layoutPosition is -1 while the holder is not laid out, so the model is left
            // unchanged.
            if (layoutPosition != -1) listMusic[layoutPosition].isPlayer = false
            Logger.log(tag, "pauseMusic")
            stopDiskRotation()
            handler?.removeCallbacksAndMessages(null)
            if (mediaPlayer != null) {
                try {
                    mediaPlayer?.pause()
                } catch (e1: IllegalAccessException) {
                    e1.printStackTrace()
                }
            }
        }

        /**
         * start and end are in seconds. The shared player is reset and loaded from the downloaded
         * file under the storage directory's audio folder, or from the url path for asset audio.
         * If the file does not exist, the player is stopped and every row is redrawn.
         */
        open fun playMusic(start: Int = 0, end: Int = 0) {
            var inputStream: FileInputStream? = null
            try {
                isPlaying?.set(true)
                startDiskRotation()
                // A range-end stop posted by an earlier play would cut this one short.
                handler?.removeCallbacksAndMessages(null)
                // Rebuilds the player after stopMusic or releasePlayer set it to null.
                if (mediaPlayer == null) mediaPlayer = MediaPlayer()
                mediaPlayer?.run {
                    // Puts the player back to idle so that setDataSource is accepted again.
                    reset()
                    File(
                        if (!listMusic[layoutPosition].isAssetAudioFile) "${
                            FileUtils.getStorageDir(
                                context!!
                            )
                        }/audio/${listMusic[layoutPosition].audioFileName}" else listMusic[layoutPosition].url
                    ).let {
                        if (!it.exists()) {
                            stopMusic()
                            notifyDataSetChanged()
                        } else {
                            // The stream is closed in finally, after the synchronous prepare below
                            // has read the descriptor.
                            inputStream = FileInputStream(it)
                            setDataSource(inputStream?.fd)
                            // Completion pauses the row that is playing.
                            setOnCompletionListener { pauseMusic() }
                            setOnPreparedListener { player ->
                                player?.start()
                                // For example, start 10 and end 40 seek to 10000 ms and post
                                // stopMusic after 30000 ms.
                                if (end > 0) {
                                    seekTo(start * 1000)
                                    if (handler == null) {
                                        handler = Handler()
                                    }
                                    // Stop once the end of the selected range is reached
                                    handler?.postDelayed(
                                        {
                                            stopMusic()
                                        },
                                        (end - start) * 1000L
                                    )
                                }
                            }
                            prepare()
                        }
                    }
                }
            } catch (e1: IllegalArgumentException) {
                e1.printStackTrace()
            } catch (e2: IOException) {
                e2.printStackTrace()
            } finally {
                try {
                    inputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Sets the flags and redraws the row without touching the player.
         */
        open fun markPlaying(position: Int) {
            listMusic[position].isPlayer = true
            listMusic[position].isSelected = true
            notifyItemChanged(position)
        }

        /**
         * Restarts through playMusic rather than MediaPlayer.start. For example, paused at 25300
         * ms with end 60 gives playMusic(25, 60): it seeks to 25 s, stops after 35 s, and the
         * integer division drops the 300 ms.
         */
        open fun resumeMusic() {
            Logger.log(tag, "resumeMusic")
            if (layoutPosition != -1) {
                isPlaying!!.set(true)
                listMusic[layoutPosition].isPlayer = true
                startDiskRotation()
                try {
                    if (mediaPlayer == null) {
                        // Once stopMusic has released the player, playback restarts at the saved
                        // range start.
                        playMusic(
                            listMusic[layoutPosition].durationStart,
                            listMusic[layoutPosition].durationEnd
                        )
                    } else {
                        playMusic(
                            mediaPlayer!!.currentPosition / 1000,
                            listMusic[layoutPosition].durationEnd
                        )
                    }
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Sets the circular progress bar drawn in this row.
         */
        fun updateProgress(progress: Float) {
            binding.root.findViewById<CircularProgressBar>(R.id.circularProgress)
                .progress = progress
        }

        /**
         * Sends the banner load to TaskRunner and passes the load and failure results to
         * adCallback; a null callback ignores them.
         */
        fun loadAd(linearLayout: LinearLayout, key: String, adCallback: AdCallback?) {
            TaskRunner.getInstance().execute {
                AdManager.getInstance().loadBannerDefault(
                    activity,
                    linearLayout,
                    createNativeAdView(activity),
                    createBannerLayout(activity),
                    AdHeight.HEIGHT_100DP,
                    object : AdListener2() {
                        override fun onFailed() {
                            if (adCallback != null) {
                                adCallback.onAdFailed("No ad loaded")
                            }
                        }

                        override fun onLoaded(adNetwork: AdNetwork) {
                            Logger.log("janedoe", "Load ads success")
                            if (adCallback != null) {
                                adCallback.onAdLoaded()
                            }
                        }

                        override fun onDismissed() {}
                    },
                    key
                )
            }
        }

        /**
         * Uses the animation built by createDiskAnimation, which bind always calls first.
         */
        fun startDiskRotation() {
            Logger.log(tag, "start animation")
            binding.root.findViewById<ImageView>(R.id.ivDisk)
                .startAnimation(
                    diskAnimation
                )
        }

        /**
         * Clearing the view's animation stops the rotation.
         */
        fun stopDiskRotation() {
            Logger.log(tag, "stop animation")
            binding.root.findViewById<ImageView>(R.id.ivDisk)
                .animation = null
        }

        /**
         * Releases the shared player completely and sets it to null, so the next playMusic builds
         * a new one and resumeMusic starts from the saved range start.
         */
        fun stopMusic() {
            Logger.log(tag, "stop music")
            isPlaying!!.set(false)
            if (layoutPosition != -1) listMusic[layoutPosition].isPlayer = false
            stopDiskRotation()
            try {
                if (mediaPlayer != null) {
                    mediaPlayer?.stop()
                    mediaPlayer?.reset()
                    mediaPlayer?.release()
                }
                handler?.removeCallbacksAndMessages(null)
                mediaPlayer = null
            } catch (e1: IllegalArgumentException) {
                e1.printStackTrace()
            }
        }

        /**
         * While a thumb moves, it writes the range into the model and updates the labels; when the
         * touch ends, playback restarts over the new window.
         */
        inner class RangeChangeListener internal constructor(
            private val adapter: MusicOnlineAdapter,
            private val holder: MusicViewHolder
        ) : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar?,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                // The float thumb values are cut to whole seconds; for example, 12.8 is stored as
                // 12.
                adapter.listMusic[holder.layoutPosition].durationStart = leftValue.toInt()
                adapter.listMusic[holder.layoutPosition].durationEnd = rightValue.toInt()
                val tvStart = holder.binding.root.findViewById<TextView>(R.id.tvStart)
                val tvEnd = holder.binding.root.findViewById<TextView>(R.id.tvEnd)
                tvStart.text =
                    adapter.listMusic[holder.layoutPosition].getDurationText(MusicOnline.DOT.START)
                tvEnd.text =
                    adapter.listMusic[holder.layoutPosition].getDurationText(MusicOnline.DOT.END)
            }

            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                Logger.log("test_time", "be hon 15  " + adapter.listMusic[holder.layoutPosition].durationStart)
                // A range of exactly 15 seconds, the minimum given to setRange, shows the limit
                // toast; playback restarts either way.
                if (adapter.listMusic[holder.layoutPosition].durationEnd - adapter.listMusic[holder.layoutPosition].durationStart == 15) {
                    Logger.log("test_time", "be hon 15")
                    ToastUtils.show(
                        adapter.activity!!.getString(R.string.limit_times),
                        Toast.LENGTH_SHORT
                    )
                }
                holder.playMusic(
                    adapter.listMusic[holder.layoutPosition].durationStart,
                    adapter.listMusic[holder.layoutPosition].durationEnd
                )
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {}
        }
    }

    /**
     * Frees the adapter's player and cancels the range-end stop without changing any row's flags.
     */
    fun releasePlayer() {
        try {
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
            handler?.removeCallbacksAndMessages(null)
        } catch (e: java.lang.IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * The redraw is requested before playingPosition is cleared, but the rebind runs later, sees
     * -1 and collapses the row.
     */
    fun releaseAdapter() {
        Logger.log("johndoe", "releaseAdapter")
        if (playingPosition == -1) return
        notifyItemChanged(playingPosition)
        playingPosition = -1
    }

    override fun onBindViewHolder(holder: MusicViewHolder, position: Int) {
        holder.bind()
            // The ad is loaded only while ads are enabled.
            if (!isAdsRemoved)

         holder.loadAdView()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MusicViewHolder {
        // Keeps the parent's context for the storage path that playMusic builds.
        context = parent.context
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_music_online,
            parent,
            false
        )
        return MusicViewHolder(binding)
    }

    /**
     * Equal to the list size, and 0 for an empty list.
     */
    override fun getItemCount(): Int {
        return if (listMusic.isNotEmpty()) {
            listMusic.size
        } else {
            0
        }
    }
}
