/*
 * Shows a dialog with three touch targets, and every touch closes it first. Home and Yes then run
 * the matching callback from the caller, while No only closes the dialog.
 */
package app.dialog

import android.content.Context
import android.view.MotionEvent
import android.view.View
import app.base.BaseBindingDialog
import app.resource.ids.databinding.DialogDiscardVideoBinding
import com.jalberia.musicvideomaker.muvid.R
import common.listener.TouchListener
import common.utils.StringUtils

class DiscardVideoDialog(
    context: Context,
    private val onClickHome: (() -> Unit),
    private val onClickYes: (() -> Unit)
) : BaseBindingDialog<DialogDiscardVideoBinding>(context), TouchListener {
    
    override fun getLayoutId(): Int = R.layout.dialog_discard_video
    
    override fun onShow() {}
    
    override fun setupDialog() {
        // Back press cannot close it, so one of the three choices must be made.
        setCancelable(false)
    }
    
    override fun bindListeners() {
        StringUtils.setOnTouchListener(mBinding.tvNoDiscardVideo, this)
        StringUtils.setOnTouchListener(mBinding.tvHomeDiscardVideo, this)
        StringUtils.setOnTouchListener(mBinding.tvYesDiscardVideo, this)
    }
    
    override fun onTouch(view: View?, event: MotionEvent?) {
        // Dismissed before the callback runs, so a callback that opens another screen or dialog
        // does not leave this one still on top.
        dismiss()
        when (view?.id) {
            R.id.tvHomeDiscardVideo -> onClickHome.invoke()
            R.id.tvYesDiscardVideo -> onClickYes.invoke()
            R.id.tvNoDiscardVideo -> {}
        }
    }
}
