/*
 * Asks the user to confirm leaving with two choices, use now and later, each passed in as a
 * lambda. The dialog can't be cancelled, so these buttons are the only way out. Each tap dismisses
 * first and then runs its callback.
 */
package app.dialog

import android.content.Context
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import com.jalberia.musicvideomaker.muvid.R
import common.listener.TouchListener
import common.utils.StringUtils
import app.base.BaseBindingDialog
import app.base.util.setSize
import app.resource.ids.databinding.DialogConfirmBackPremiumBinding

class ConfirmBackPremiumDialog(
    context: Context,
    private val onClickUseNow: () -> Unit,
    private val onClickLater: () -> Unit
) :
    BaseBindingDialog<DialogConfirmBackPremiumBinding>(context), TouchListener {

    override fun getLayoutId(): Int = R.layout.dialog_confirm_back_premium

    override fun setupDialog() {
        setCancelable(false)
        StringUtils.loadImage(context, mBinding.imageTitle, R.drawable.image_title_back_premium)
        // ORs in the underline flag so the text's other paint flags are kept.
        mBinding.txtLater.paintFlags = mBinding.txtLater.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    override fun bindListeners() {
        StringUtils.setOnTouchListener(mBinding.btnUseNow, this)
        StringUtils.setOnTouchListener(mBinding.txtLater, this)
    }

    override fun onShow() {
        mBinding.imageTitle.setSize(1000, 594)
    }

    override fun onTouch(v: View?, event: MotionEvent?) {
        // Ids other than the two buttons fall through and do nothing.
        when (v?.id) {
            R.id.btnUseNow -> {
                dismiss()
                onClickUseNow()
            }
            R.id.txtLater -> {
                dismiss()
                onClickLater()
            }
        }
    }
}
