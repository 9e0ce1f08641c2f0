/*
 * Shows effect thumbnails in a RecyclerView and reports row clicks to an OnEffectClickListener set
 * through setListener. setEffects copies items in. onCreateViewHolder stores the parent context,
 * which onBindViewHolder passes to EffectHolder.bind for Glide loading. Two indices drive the
 * border: highlightedIndex decides which downloaded row shows rlBorderEffect, and selectedIndex is
 * the row that selectItem refreshes before moving the selection. isClickAllowed throttles clicks
 * and shares lastClickTime across all rows.
 */
package app.adapter.effect

import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.resource.ids.databinding.LayoutItemEffectBinding
import app.base.util.hide
import app.base.util.show
import app.update.AppConfig
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.jalberia.musicvideomaker.muvid.R
import com.jalberia.musicvideomaker.muvid.model.effects.EffectModel
import java.util.ArrayList

class EffectAdapter : RecyclerView.Adapter<EffectAdapter.EffectHolder>() {

    /**
     * Filled only through setEffects, which copies the elements, so the caller's list can change
     * afterwards without affecting the rows.
     */
    private var arrEffect = ArrayList<EffectModel>()
    private var listener: OnEffectClickListener? = null
    private var selectedIndex = 0
    private var highlightedIndex = -1
    private var context: Context? = null

    private var lastClickTime: Long = 0

    fun setEffects(items: ArrayList<EffectModel>) {
        arrEffect.clear()
        arrEffect.addAll(items)
        notifyDataSetChanged()
    }

    // Ignores clicks that come within 500 ms of the last accepted one
    fun isClickAllowed(): Boolean {
        // For example, an accepted click at 1000 ms sets lastClickTime to 1000. A click at 1300
        // gives 300 < 500 and is dropped without moving the timer, while a click at 1600 is
        // accepted.
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            return false
        }
        lastClickTime = SystemClock.elapsedRealtime()
        return true
    }

    fun getListener(): OnEffectClickListener? {
        return listener
    }


    override fun onBindViewHolder(holder: EffectHolder, position: Int) {
        val effectModel = arrEffect[position]
        // context is set in onCreateViewHolder, which runs before any holder is bound, so binding
        // is skipped only while context is still null.
        context?.let { ctx ->
            holder.bind(ctx, effectModel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EffectHolder {
        context = parent.context
        return EffectHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.layout_item_effect, parent, false
            )
        )
    }

    inner class EffectHolder(val binding: LayoutItemEffectBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(mContext: Context, effectModel: EffectModel) {


            if (effectModel.isDownloaded) {
                binding.ivDownload.hide()
            } else {
                binding.ivDownload.show()
            }

            val requestOptions =
                RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
                    .placeholder(R.drawable.img_category_detail).error(R.drawable.img_category_detail)
                    .fallback(R.drawable.img_category_detail)

            val url = AppConfig.SERVER_URL + "App/VideoEditor/Muvid/Theme_Tab/Thumb/" + effectModel.thumb
            // Effect id 1 shows the bundled theme4 drawable. Every other id loads its thumb file
            // from the server path, with the same placeholder, error and fallback image.
            if (effectModel.id != 1) {
                Glide.with(mContext)
                    .load(url)
                    .apply(requestOptions)
                    .transition(GenericTransitionOptions.with(R.anim.anim_fade_in))
                    .into(binding.ivThumb)
            } else {
                Glide.with(mContext).load(R.drawable.theme4).apply(requestOptions).transition(
                    GenericTransitionOptions.with(R.anim.anim_fade_in)
                ).into(binding.ivThumb)
            }

            // The listener gets every accepted click, downloaded or not. Only downloaded effects
            // move the highlight, and the old highlighted row is rebound so that bind hides its
            // border.
            itemView.setOnClickListener {

                if (isClickAllowed()) {
                    getListener()?.onEffectClick(effectModel, adapterPosition)
                    if (effectModel.isDownloaded) {
                        selectedIndex = layoutPosition
                        binding.rlBorderEffect.show()
                        // Clicking the already highlighted row skips notifyItemChanged for the old index.
                        if (highlightedIndex != layoutPosition) {
                            notifyItemChanged(highlightedIndex)
                            highlightedIndex = layoutPosition
                        }
                    } else {
                        binding.rlBorderEffect.hide()
                    }
                }
            }
            // This runs again on each rebind, so a row notified after losing the highlight hides
            // its border here.
            if (highlightedIndex == adapterPosition && effectModel.isDownloaded) {
                binding.rlBorderEffect.show()
            } else {
                binding.rlBorderEffect.hide()
            }
        }
    }


    fun refreshItem(position: Int) {
        notifyItemChanged(position)
    }

    fun clearHighlight() {
        // -1 matches no position, so no border shows after notifyDataSetChanged().
        highlightedIndex = -1
        notifyDataSetChanged()
    }

    /**
     * Refreshes the previously selected row, then moves both selectedIndex and highlightedIndex to
     * index and refreshes that row, so bind shows the border there if the effect is downloaded.
     */
    fun selectItem(index: Int) {
        notifyItemChanged(selectedIndex)
        selectedIndex = index
        highlightedIndex = index
        notifyItemChanged(index)
    }

    override fun getItemCount(): Int {
        return arrEffect.size
    }

    fun setListener(listener: OnEffectClickListener?) {
        this.listener = listener
    }

    interface OnEffectClickListener {
        fun onEffectClick(effectModel: EffectModel, position: Int)
    }
}
