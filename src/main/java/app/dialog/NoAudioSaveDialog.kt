/*
 * Presents a dialog whose single touch area closes it and then runs the callback passed as
 * onClickChooseAudio; setupDialog and onShow add nothing to the base dialog's behavior.
 */
package app.dialog

import android.content.Context
import app.base.BaseBindingDialog
import app.resource.ids.databinding.DialogSaveNoAudioBinding
import com.jalberia.musicvideomaker.muvid.R
import common.utils.StringUtils

class NoAudioSaveDialog(
    context: Context,
    val onClickChooseAudio: (() -> Unit)
) : BaseBindingDialog<DialogSaveNoAudioBinding>(context) {
    
    override fun getLayoutId(): Int = R.layout.dialog_save_no_audio
    
    override fun setupDialog() {}
    
    override fun onShow() {}
    
    override fun bindListeners() {
        StringUtils.setOnTouchListener(mBinding.llSaveNoAudio) { _, _ ->
            dismiss()
            onClickChooseAudio.invoke()
        }
    }
}
