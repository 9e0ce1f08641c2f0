/*
 * Shows a photo download dialog that swaps between two layouts: one for progress and one for an
 * error with a retry option. The caller pushes progress through showProgress and failures through
 * showError. Touching try again restores the starting layout and notifies the registered
 * OnTryAgainListener, while cancel only dismisses. setupDialog and resetButtons toggle the same
 * three views the same way, so a retry returns the dialog to its initial state.
 */
package app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.resource.ids.IdResources
import app.base.BaseBindingDialog
import app.base.util.hide
import app.base.util.show
import app.resource.ids.databinding.DialogDownloadPhotoBinding
import com.jalberia.musicvideomaker.muvid.R
import common.listener.TouchListener
import common.utils.StringUtils

class DownloadPhotoDialog(context: Context) : BaseBindingDialog<DialogDownloadPhotoBinding>(context), TouchListener {
    
    override fun getLayoutId(): Int = R.layout.dialog_download_photo
    
    override fun setupDialog() {
        setCancelable(false)
        mBinding.rlContainerButton.show()
        mBinding.llDownloadStock.hide()
        mBinding.llDownloadStockError.show()
    }
    
    override fun onShow() {}
    
    override fun bindListeners() {
        StringUtils.setOnTouchListener(mBinding.tvCancelDownload, this)
        StringUtils.setOnTouchListener(mBinding.tvTryAgainDownload, this)
    }
    
    @SuppressLint("SetTextI18n")
    fun showProgress(progress : Int) {
        // The label is found by id rather than through the binding; a progress of 42 yields the
        // download text, a space, then "42%".
        val textView = findViewById<TextView>(IdResources.tvDownloadPhoto)
        textView.text = context.resources.getString(R.string.download_photo_online) + " " + progress + "%"
    }
    
    fun showError() {
        mBinding.tvDownloadPhotoError.text = context.resources.getString(R.string.download_photo_online_error)
        mBinding.rlContainerButton.hide()
        mBinding.llDownloadStock.show()
        mBinding.llDownloadStockError.hide()
    }
    
    fun resetButtons() {
        mBinding.rlContainerButton.show()
        mBinding.llDownloadStock.hide()
        mBinding.llDownloadStockError.show()
    }
    
    /**
     * Optional; when none is set, try again only resets the label and the buttons.
     */
    private var onTryAgainListener: OnTryAgainListener? = null
    
    fun setOnTryAgainListener(listener: OnTryAgainListener) {
        onTryAgainListener = listener
    }
    
    override fun onTouch(view: View?, event: MotionEvent?) {
        when (view?.id) {
            R.id.tvCancelDownload -> dismiss()
            R.id.tvTryAgainDownload -> {
                val textView = findViewById<TextView>(IdResources.tvDownloadPhoto)
                // Clears any percentage left by earlier showProgress calls before the retry
                // starts.
                textView.text = context.resources.getString(R.string.download_photo_online)
                onTryAgainListener?.onTryAgain()
                resetButtons()
            }
        }
    }
    
    interface OnTryAgainListener {
        fun onTryAgain()
    }
}
