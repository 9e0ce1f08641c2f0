/*
 * Asks whether to keep saving or leave, and it can't be cancelled, so a choice is needed. Continue
 * only closes the dialog, while direct exit closes it and then runs onClickCancel.
 */
package app.dialog

import android.content.Context
import android.view.MotionEvent
import android.view.View
import com.jalberia.musicvideomaker.muvid.R
import common.listener.TouchListener
import common.utils.StringUtils
import app.base.BaseBindingDialog
import app.resource.ids.databinding.DialogContinueSaveBinding

class ContinueSaveDialog(
    context: Context,
    private val onClickCancel: () -> Unit,
) : BaseBindingDialog<DialogContinueSaveBinding>(context), TouchListener {
    override fun getLayoutId(): Int = R.layout.dialog_continue_save
    override fun onShow() {
    }

    override fun setupDialog() {
        setCancelable(false)
    }

    override fun bindListeners() {
        StringUtils.setOnTouchListener(mBinding.tvContinueSave, this)
        StringUtils.setOnTouchListener(mBinding.tvDirectExit, this)
    }

    override fun onTouch(v: View?, event: MotionEvent?) {
        when (v?.id) {
            R.id.tvContinueSave -> {
                // Nothing is reported back, so the caller learns of this choice only by not
                // getting onClickCancel.
                dismiss()
            }
            R.id.tvDirectExit -> {
                dismiss()
                onClickCancel()
            }
        }
    }
}
