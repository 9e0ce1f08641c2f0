/*
 * Shows a dialog whose timer text fades in on show, with two buttons that each close the dialog
 * and then run their callback. The right callback is required. The left one may be omitted, in
 * which case that button only closes the dialog.
 */
package app.dialog

import android.content.Context
import android.view.MotionEvent
import android.view.View
import app.base.BaseBindingDialog
import app.resource.ids.databinding.DialogTimeOutBinding
import com.jalberia.musicvideomaker.muvid.R
import common.listener.TouchListener
import common.utils.StringUtils

class TimeOutDialog(
    context: Context,
    private val onClickLeft: (() -> Unit)? = null,
    private val onClickRight: () -> Unit
) : BaseBindingDialog<DialogTimeOutBinding>(context), TouchListener {

    override fun getLayoutId(): Int = R.layout.dialog_time_out

    override fun setupDialog() {
        // Neither back press nor an outside touch closes it, so one of the buttons must be used.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }


    override fun bindListeners() {
        StringUtils.setOnTouchListener(mBinding.tvLeftButton, this)
        StringUtils.setOnTouchListener(mBinding.tvRightButton, this)
    }

    override fun onShow() {
        StringUtils.fadeIn(mBinding.tvTimer, 150)
    }

    override fun onTouch(view: View?, event: MotionEvent?) {
        when (view?.id) {
            // The left button dismisses, then runs its callback when the caller gave one.
            R.id.tvLeftButton -> {
                dismiss()
                onClickLeft?.invoke()
            }
            R.id.tvRightButton -> {
                dismiss()
                onClickRight.invoke()
            }
        }
    }
}
