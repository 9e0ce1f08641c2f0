/*
 * Binds a RecyclerView of sticker packs, one server thumbnail per pack, each shown in a fixed-size
 * image view with a placeholder drawable. The items, activity and inflater come from the inherited
 * base adapter.
 */
package app.sticker.adapter

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.update.AppConfig
import com.bazooka.networklibs.core.model.ListSticker
import com.jalberia.musicvideomaker.muvid.R
import common.adapter.BaseRecyclerAdapter
import common.adapter.BaseViewHolder
import common.utils.StringUtils

class StickerListAdapter(context: Activity, data: List<ListSticker?>) : BaseRecyclerAdapter<ListSticker, StickerListAdapter.StickerHolder>(context, data) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerHolder {
        val view = layoutInflater.inflate(R.layout.item_sticker, parent, false)
        return StickerHolder(view)
    }





    override fun onBindViewHolder(holder: StickerHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The image view is looked up again on every bind and stored on the holder.
        holder.imageView = holder.itemView.findViewById(R.id.imgSticker) as ImageView?
        val url = AppConfig.SERVER_URL + "App/VideoEditor/Stickers/Sticker_List_Thumb/" + items[position]?.folder + "/image_" + (position + 1) + ".png"
        setViewSize(holder.imageView, 80, 80)
        // Loading is skipped once the activity is finishing or, on API 17 and above where
        // isDestroyed exists, already destroyed, so no image request starts for a dead activity.
        if (!activity.isFinishing) {
            if (StringUtils.getSdkVersion() >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed) {
                return
            }
            StringUtils.loadImageWithPlaceholder(activity, holder.imageView, url, R.drawable.icon_no_sticker_popup_sticker)
        }
    }

    class StickerHolder(itemView: View) : BaseViewHolder<ListSticker>(itemView) {
        var imageView: ImageView? = null

    }


}
