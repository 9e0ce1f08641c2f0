package app.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.jalberia.musicvideomaker.muvid.R

/**
 * A dialog on its layout's binding. The binding exists from construction, so a dialog can be set
 * up before it shows; setupDialog and bindListeners run when it is first shown, onShow each time.
 */
abstract class BaseBindingDialog<B : ViewDataBinding>(context: Context) : Dialog(context, R.style.ThemeDialog) {

    protected val mBinding: B

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), null, false)
        setContentView(mBinding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    abstract fun getLayoutId(): Int

    abstract fun setupDialog()

    abstract fun bindListeners()

    abstract fun onShow()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupDialog()
        bindListeners()
    }

    override fun show() {
        super.show()
        onShow()
    }
}
