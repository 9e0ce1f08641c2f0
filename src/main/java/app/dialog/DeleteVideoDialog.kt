/*
 * Confirms deleting a video: the delete button dismisses and then runs onClickDelete, and the
 * cancel button only dismisses.
 */
package app.dialog

import android.content.Context
import android.view.MotionEvent
import android.view.View
import com.jalberia.musicvideomaker.muvid.R
import common.listener.TouchListener
import common.utils.StringUtils
import app.base.BaseBindingDialog
import app.resource.ids.databinding.DialogDeleteVideoBinding

class DeleteVideoDialog(
    context: Context,
    private val onClickDelete: () -> Unit
) : BaseBindingDialog<DialogDeleteVideoBinding>(context), TouchListener {
    override fun getLayoutId(): Int = R.layout.dialog_delete_video
    /**
     * Sets nothing, so unlike the other dialogs here it doesn't call setCancelable.
     */
    override fun setupDialog() {

    }

    override fun onShow() {

    }

    override fun bindListeners() {
        StringUtils.setOnTouchListener(mBinding.tvDeleteVideo, this)
        StringUtils.setOnTouchListener(mBinding.tvCancelDelete, this)
    }

    override fun onTouch(v: View?, event: MotionEvent?) {
        // A null view becomes -1 and matches no branch, so the touch is ignored.
        when (v?.id ?: -1) {
            R.id.tvDeleteVideo -> {
                dismiss()
                onClickDelete()
            }
            R.id.tvCancelDelete -> {
                dismiss()
            }
        }
    }
}
