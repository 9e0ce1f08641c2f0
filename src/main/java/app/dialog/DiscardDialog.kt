/*
 * Offers continue or exit, with both choices passed in as lambdas, and the dialog can't be
 * cancelled. Each tap dismisses the dialog before its callback runs. setEditMode picks the title
 * for photo editing or for video editing.
 */
package app.dialog

import android.content.Context
import android.view.MotionEvent
import android.view.View
import com.jalberia.musicvideomaker.muvid.R
import common.listener.TouchListener
import common.utils.StringUtils
import app.base.BaseBindingDialog
import app.resource.ids.databinding.DialogDiscardBinding

class DiscardDialog(
    context: Context,
    private val onClickContinue: () -> Unit,
    private val onClickDirectExit: () -> Unit,
) : BaseBindingDialog<DialogDiscardBinding>(context), TouchListener {

    override fun getLayoutId(): Int = R.layout.dialog_discard

    override fun onShow() {
    }

    override fun setupDialog() {
        setCancelable(false)
    }

    override fun bindListeners() {
        StringUtils.setOnTouchListener(mBinding.tvContinueDiscard, this)
        StringUtils.setOnTouchListener(mBinding.tvDirectDiscard, this)
    }

    /**
     * True shows the photo background title and false the video title. The detail text is the same
     * either way and is set on each call.
     */
    fun setEditMode(editMode: Boolean) {
        if (editMode) {
            mBinding.txtTitle.text = context.resources.getString(R.string.edit_photo_background)
        } else {
            mBinding.txtTitle.text = context.resources.getString(R.string.edit_video_title)
        }
        mBinding.txtDetail.text =
            context.resources.getString(R.string.dialog_continue_save_detail)
    }

    override fun onTouch(v: View?, event: MotionEvent?) {
        when (v?.id) {
            R.id.tvContinueDiscard -> {
                dismiss()
                onClickContinue()
            }
            R.id.tvDirectDiscard -> {
                dismiss()
                onClickDirectExit()
            }
        }
    }
}
