/*
 * Lets the user pick an output resolution from three touch areas, each mapped to its own callback,
 * with a pro badge toggled by setProVisibility. The 480p and 720p choices close the dialog before
 * running their callback. The 1080p choice runs its callback and leaves the dialog open, so that
 * callback decides whether to dismiss it.
 */
package app.dialog

import android.content.Context
import android.view.MotionEvent
import android.view.View
import app.base.BaseBindingDialog
import app.base.util.hide
import app.base.util.show
import app.resource.ids.databinding.DialogSaveBinding
import com.jalberia.musicvideomaker.muvid.R
import common.listener.TouchListener
import common.utils.StringUtils

class SaveDialog(
    context: Context,
    private val onClickChoose480p: (() -> Unit),
    private val onClickChoose720p: (() -> Unit),
    private val onClickChoose1080p: (() -> Unit)
    ) : BaseBindingDialog<DialogSaveBinding>(context), TouchListener {

    override fun getLayoutId(): Int = R.layout.dialog_save
    
    override fun setupDialog() {}
    
    override fun onShow() {}
    
    override fun bindListeners() {
        StringUtils.setOnTouchListener(mBinding.llSave480, this)
        StringUtils.setOnTouchListener(mBinding.llSave720, this)
        StringUtils.setOnTouchListener(mBinding.llSave1080, this)
    }


    /**
     * Passing true shows the pro badge and false hides it, so repeated calls follow the latest
     * value.
     */
    fun setProVisibility(isShow: Boolean) {
        if (isShow) {
            mBinding.ivPro.show()
        } else {
            mBinding.ivPro.hide()
        }
    }

    override fun onTouch(view: View?, event: MotionEvent?) {
        when (view?.id) {
            R.id.llSave480-> {
                dismiss()
                onClickChoose480p.invoke()
            }
            R.id.llSave720-> {
                dismiss()
                onClickChoose720p.invoke()
            }
            R.id.llSave1080-> {
                onClickChoose1080p.invoke()
            }
        }
    }
}
