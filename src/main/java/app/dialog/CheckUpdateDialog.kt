/*
 * Shows an update prompt whose title and body come from the constructor, with an update button and
 * a later button reported through an UpdateListener. When forceUpdate is true the dialog can't be
 * cancelled, the later button is hidden and tapping update leaves it open, so the user can't get
 * past it. Otherwise both buttons close it. The listener is set with setListener; without one,
 * taps reach no callback.
 */
package app.dialog

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalberia.musicvideomaker.muvid.R
import common.listener.TouchListener
import common.utils.StringUtils
import app.base.BaseBindingDialog
import app.base.util.animateIn
import app.base.util.hide
import app.base.util.show
import app.resource.ids.databinding.DialogCheckUpdateBinding
import app.media.files.LayoutUtils

class CheckUpdateDialog(
    private val activity: Activity,
    val strTitle: String = "",
    private val strContent: String = "",
    private val forceUpdate: Boolean = false,
    private val urlSwitch: String = ""
) :
    BaseBindingDialog<DialogCheckUpdateBinding>(activity), TouchListener {
    private var listener: UpdateListener? = null
    override fun getLayoutId(): Int = R.layout.dialog_check_update

    override fun onShow() {
    }

    override fun setupDialog() {
        adjustLayout()
        if (forceUpdate) {
            this.setCancelable(false)
            mBinding.txtLater.hide()
        } else {
            this.setCancelable(true)
            mBinding.txtLater.show()
        }
        // When the text is empty, as StringUtils.isEmpty judges it, the layout's own text is kept.
        if (!StringUtils.isEmpty(strContent)) {
            mBinding.txtContent.text = LayoutUtils.formatText(strContent)
        }
        if (!StringUtils.isEmpty(strTitle)) mBinding.txtTitle.text = strTitle
    }

    override fun bindListeners() {
        StringUtils.setOnTouchListener(mBinding.lnUpdate, this)
        StringUtils.setOnTouchListener(mBinding.txtLater, this)
    }

    fun adjustLayout() {
        mBinding.flIon.animateIn(260)
        mBinding.imgBooster.animateIn(260)
        val params = mBinding.layoutContent.layoutParams as ConstraintLayout.LayoutParams
        // Pulls the content block down by half the header's height; for example, a 200 px header
        // gives a 100 px top margin.
        params.topMargin = mBinding.flIon.layoutParams.height / 2
        // Caps the body at half the screen height, so long text can't grow past that.
        mBinding.txtContent.setMaxHeight(LayoutUtils.screenHeight(activity) / 2)
    }

    fun setListener(listener: UpdateListener) {
        this.listener = listener
    }

    override fun onTouch(v: View?, event: MotionEvent?) {
        // A null view maps to -1, which matches neither button, so the event is ignored.
        when (v?.id ?: -1) {
            R.id.lnUpdate -> {
                if (!forceUpdate) dismiss()
                listener?.onUpdate(urlSwitch)
            }
            R.id.txt_later -> {
                dismiss()
                listener?.onLater()
            }
        }
    }

    /**
     * Only onUpdate must be overridden; onLater does nothing unless replaced.
     */
    abstract class UpdateListener {

        abstract fun onUpdate(urlSwitch: String)

        open fun onLater() {}
    }
}
