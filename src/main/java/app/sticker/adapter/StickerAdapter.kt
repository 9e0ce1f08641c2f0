/*
 * Shows the images of one sticker pack in a ListView-style BaseAdapter. The constructor copies the
 * pack, its image count and its folder. getCount returns that count, and every row's item is the
 * same pack. For each position, getView picks a source in order. Bundled asset images come first
 * when the pack is an asset. Next come extracted local files, but only when the extract folder
 * holds exactly totalImage files. Otherwise it loads thumbnails from the server. Image files are
 * numbered from 1, so position 0 maps to image_1.png.
 */
package app.sticker.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import app.media.files.FileUtils
import app.update.AppConfig
import com.bazooka.networklibs.core.model.ListSticker
import com.jalberia.musicvideomaker.muvid.R
import common.utils.StringUtils
import java.io.File
import java.util.Locale

class StickerAdapter(private val context:Activity,sticker : ListSticker?):BaseAdapter(){
    private var sticker:ListSticker? = null
    private var folder :String? =null
    private var imageCount:Int = 0
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * A null pack leaves imageCount at 0 and folder null, so the list shows no rows.
     */
    init {
         sticker?.let {
             this.sticker = it
             this.imageCount = sticker.totalImage?:0
             this.folder = sticker.folder
         }
    }

    //get image from local folder
    fun getImagePath(sticker: ListSticker?, position: Int): String {
        // Position is zero-based and file names are one-based, so position 4 resolves to
        // image_5.png inside the pack's extract folder.
        return "${getExtractDir(sticker)}/image_${(position+1)}.png"
    }

    fun getExtractDir(sticker: ListSticker?): String {
        // Extracted packs live in a hidden .extract folder under app storage, with one subfolder
        // per pack folder name.
        return FileUtils.getStorageDir(context) + "/.extract/" + sticker?.folder
    }

    override fun getItem(position: Int): ListSticker? {
        return sticker
    }

    override fun getItemId(position: Int): Long {
        return 0

    }

    override fun getCount(): Int {
        return this.imageCount
    }

    fun getRemoteImageUrl(sticker: ListSticker?, position: Int): String {
        return "${AppConfig.SERVER_URL}App/VideoEditor/Stickers/Sticker_List_Thumb/${sticker?.folder}/image_${(position + 1)}.png"
    }

    fun hasAllImages(path: String?, total: Int): Boolean {
        val file = File(path)
        // True only when the folder exists and its entry count equals total; a partly extracted
        // folder makes getView fall back to remote thumbnails.
        return file.listFiles() != null && file.exists() && file.listFiles().size == total
    }

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A fresh row is inflated on every call and convertView is never reused, hence the
        // suppressed ViewHolder lint warning.
        val viewSticker = inflater.inflate(R.layout.item_sticker_photo,parent,false)
        var imageView = viewSticker.findViewById(R.id.ivSticker) as ImageView
        applyThumbnailSize(imageView)
        this.sticker?.let {
            val stickerType = it.typeSticker
            if(it.isAssetFile == true){
                if (!TextUtils.isEmpty(stickerType)) {
                    // Artwork packs use a separate asset subtree and the artwork_ file prefix,
                    // while other types use image_; an asset pack with an empty type loads
                    // nothing.
                    var assetPathFormat = "file:///android_asset/stickers/%s/image_%d.png"
                    if (stickerType == "ARTWORK") {
                        assetPathFormat = "file:///android_asset/stickers/ARTWORKS/%s/artwork_%d.png"
                    }
                    val imageUrl = String.format(Locale.getDefault(), assetPathFormat, folder, position + 1)
                    StringUtils.loadImage(context, imageView, imageUrl)
                }
            }else{
                // Local files win only once every image of the pack is present on disk.
                if (hasAllImages(getExtractDir(it), it.totalImage)) {
                    val imagePath = getImagePath(this.sticker, position)
                    StringUtils.loadImage(context, imageView, imagePath)
                } else if (!TextUtils.isEmpty(stickerType)) {
                    val url = getRemoteImageUrl(this.sticker, position)
                    StringUtils.loadImage(context, imageView, url)
                }
            }

        }
        return viewSticker
    }

    fun applyThumbnailSize(imageView: ImageView?) {
        // Only height is derived from screen width; for example, a 1080 px wide screen with 8 px
        // spacing gives 1080/5 - 32 = 184 px.
        val spaceBetween = StringUtils.dpToPx(4f,context).toInt()
        imageView?.setPadding(spaceBetween,spaceBetween,spaceBetween,spaceBetween)

        //height = divide to 5 item and minus the spaceBetween thumbnail (4)
        imageView?.layoutParams?.height = (StringUtils.getDisplayMetrics().widthPixels/5) - (spaceBetween*4)
    }
}
