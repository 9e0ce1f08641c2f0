/*
 * Provides a panel for restyling one shared TextData: preset styles from a horizontal list, a
 * random gradient shader, step buttons for stroke width and shadow offset, and color pickers for
 * stroke and shadow color. newInstance hands in the TextData and the PhotoFunctionTextFragment to
 * notify. initViews then runs from onViewCreated, after the binding is inflated. Each edit sets
 * properties on that same TextData object, updates the value labels or button colors, and then
 * calls refreshTextFragment, which passes the object to textFragment.updateTextData. Touches from
 * all eight buttons go through the single onTouch handler, which dispatches on the view id.
 */
package com.jalberia.musicvideomaker.muvid.ui.fragments.photo_edit

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Point
import android.graphics.Shader
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.resource.ids.databinding.FragmentAdvancedTextEditBinding
import app.adapter.StylesAdapter
import app.gradient.GradientFactory
import com.jalberia.musicvideomaker.muvid.R
import com.jalberia.musicvideomaker.muvid.base.BaseFragment
import com.jalberia.musicvideomaker.muvid.model.ManagerStyles
import com.jalberia.musicvideomaker.muvid.model.sticker_textview.Styles
import com.jalberia.musicvideomaker.muvid.model.sticker_textview.TextData
import common.listener.TouchListener
import common.utils.StringUtils
import widget.color.picker.dialog.ColorPickerDialog
import java.util.Random

class AdvancedTextFrameFragment : BaseFragment(),
    TouchListener {

    /**
     * Receives every updated TextData through refreshTextFragment; when null, edits stay only in
     * textData.
     */
    var textFragment: PhotoFunctionTextFragment? = null

    /**
     * Set only by newInstance; while it is null, most handlers below return without changing
     * anything.
     */
    private var textData: TextData? = null
    private var managerStyles: ManagerStyles? = null
    private var stylesAdapter: StylesAdapter? = null
    /**
     * Assigned in onCreateView, so any handler that touches the binding must run after the view is
     * created.
     */
    private lateinit var mBinding: FragmentAdvancedTextEditBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment machinery attaches the returned root itself.
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_advanced_text_edit, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * Sets the clearStyle flag, removes stroke and shadow, and drops both the shader and the
     * preset; the labels then show whatever stroke width and shadow offset clearStrokeAndShadow
     * left behind.
     */
    @SuppressLint("SetTextI18n")
    fun clearStyles() {
        textData?.let {
            it.clearStyle = true
            it.clearStrokeAndShadow()
            it.randomStyle = false
            it.shader = null
            it.styles = null
            mBinding.tvStrokeValue.text = it.strokeWidth.toString()
            mBinding.tvShadowValue.text = it.shadowDxDy.toString()

            // Refresh text fragment
            refreshTextFragment()
        }
    }

    /**
     * ManagerStyles must be created before setupStylesList, which returns early without an adapter
     * if it is null.
     */
    fun initViews() {
        // Get managerStyles instance
        managerStyles = ManagerStyles(activity)

        // Setup styles recycle view list
        setupStylesList()

        // Setup all click event
        setupClickListeners()
    }

    fun setupStylesList() {
        // If the fragment is not attached to an activity, the list gets no layout manager and no
        // adapter.
        val context = activity ?: return
        mBinding.rvStyles.setHasFixedSize(true)
        mBinding.rvStyles.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // The local copy gives the listener a non-null manager to build the adapter from.
        val managerStyles = managerStyles ?: return
        stylesAdapter = StylesAdapter(context, managerStyles.stylesArrayList)
        stylesAdapter?.listener = object : StylesAdapter.StylesClickListener {
            @SuppressLint("SetTextI18n")
            override fun onStylesSelected(styles: Styles) {
                // Selecting a preset strips existing markup from the text with ClearStyles and
                // resets the random, align and clear flags before copying the preset's colors,
                // stroke and shadow values.
                val textData = textData ?: return
                val text = textData.text
                val newText = ManagerStyles.ClearStyles(text)
                textData.apply {
                    randomStyle = false
                    alignSet = false
                    clearStyle = false
                    this.text = newText
                    if (styles != null) {
                        textColor = styles.textColor
                        strokeWidth = styles.strokeWidth
                        strokeColor = styles.strokeColor
                        shadowColor = styles.shadowColor
                        shadowDxDy = styles.shadowDxDy
                        this.styles = styles
                    }
                    // The shadow radius is fixed at 1 for every preset, unlike the shadow buttons,
                    // which keep radius and offset equal.
                    shadowRadius = 1
                }

                // Button backgrounds and labels mirror the preset's values so the controls match
                // the text.
                mBinding.btnColorStrokeStyle.setBackgroundColor(textData.strokeColor)
                mBinding.tvStrokeValue.text = textData.strokeWidth.toString()
                mBinding.btnColorShadowStyle.setBackgroundColor(textData.shadowColor)
                mBinding.tvShadowValue.text = textData.shadowDxDy.toString()

                refreshTextFragment()
            }
        }
        mBinding.rvStyles.adapter = stylesAdapter
    }

    /**
     * Sends the same TextData object, which may be null, to the text fragment.
     */
    fun refreshTextFragment() {
        textFragment?.updateTextData(textData)
    }

    fun setupClickListeners() {
        // Every button reports to this fragment's onTouch, which tells them apart only by view id.
        StringUtils.setOnTouchListener(mBinding.btnClearStyles, this)
        StringUtils.setOnTouchListener(mBinding.btnRandomStyles, this)
        StringUtils.setOnTouchListener(mBinding.btnStrokeUpStyle, this)
        StringUtils.setOnTouchListener(mBinding.btnStrokeDownStyle, this)
        StringUtils.setOnTouchListener(mBinding.btnShadowDownStyle, this)
        StringUtils.setOnTouchListener(mBinding.btnShadowUpStyle, this)
        StringUtils.setOnTouchListener(mBinding.btnColorStrokeStyle, this)
        StringUtils.setOnTouchListener(mBinding.btnColorShadowStyle, this)
    }

    /**
     * Only the view id selects a branch; the MotionEvent is not read.
     */
    @SuppressLint("SetTextI18n")
    override fun onTouch(v: View?, event: MotionEvent?) {
        // Check user click to specified views
        when (v?.id) {
            R.id.btnClearStyles -> {
                // true marks the clear button as the selected one; the random branch passes false.
                highlightButton(true)
                clearStyles()
            }
            R.id.btnRandomStyles -> {
                highlightButton(false)
                applyRandomShader()
                // Labels are refreshed here because applyRandomShader calls clearStrokeAndShadow
                // and changes both values.
                mBinding.tvShadowValue.text = textData?.shadowDxDy.toString()
                mBinding.tvStrokeValue.text = textData?.strokeWidth.toString()
            }
            R.id.btnStrokeUpStyle -> {
                textData?.let {
                    it.strokeWidth += 1
                    mBinding.tvStrokeValue.text = it.strokeWidth.toString()
                    refreshTextFragment()
                }
            }
            R.id.btnStrokeDownStyle -> {
                textData?.let {
                    // Decrement is clamped at zero: width 1 becomes 0, and width 0 stays 0.
                    val value = if (it.strokeWidth - 1 > 0) it.strokeWidth - 1 else 0
                    it.strokeWidth = value
                    mBinding.tvStrokeValue.text = value.toString()
                    refreshTextFragment()
                }
            }
            R.id.btnShadowUpStyle -> {
                textData?.let {
                    // Raises radius and offset together; after a preset with radius 1 and offset
                    // 3, one press gives radius 2 and offset 4.
                    it.shadowRadius += 1
                    it.shadowDxDy += 1
                    mBinding.tvShadowValue.text = it.shadowDxDy.toString()
                    refreshTextFragment()
                }
            }
            R.id.btnShadowDownStyle -> {
                textData?.let {
                    // Clamped like the stroke: offset 4 becomes 3, and the radius is set to that
                    // same 3, which brings the two back in step.
                    val value = if (it.shadowDxDy - 1 > 0) it.shadowDxDy - 1 else 0
                    it.shadowDxDy = value
                    it.shadowRadius = value
                    mBinding.tvShadowValue.text = value.toString()
                    refreshTextFragment()
                }
            }
            R.id.btnColorStrokeStyle -> showColorPicker(true) // Choose stroke color
            R.id.btnColorShadowStyle -> showColorPicker(false) // Choose shadow color
        }
    }

    fun applyRandomShader() {
        val context = activity ?: return
        val textData = textData ?: return
        // Both coordinates use backgroundWidth, so the gradient factory is given a square of that
        // width.
        val screenSize = Point(textData.backgroundWidth, textData.backgroundWidth)
        val mGradientFactory = GradientFactory(context, screenSize)
        // nextInt(3) returns 0, 1 or 2, choosing linear, radial or sweep; a new Random is created
        // on each press.
        val kind = Random().nextInt(3)
        val shader: Shader = when (kind) {
            0 -> mGradientFactory.createLinearGradient()
            1 -> mGradientFactory.createRadialGradient()
            else -> mGradientFactory.createSweepGradient()
        }

        // A random shader replaces any preset: styles becomes null, stroke and shadow are cleared,
        // and randomStyle marks the text for shader drawing.
        textData.apply {
            clearStyle = false
            clearStrokeAndShadow()
            styles = null
            randomStyle = true
            this.shader = shader
        }

        // Refresh text fragment
        refreshTextFragment()
    }

    /**
     * true gives the clear button the background_click_style background and the random button
     * btn_edit_text; false swaps them.
     */
    fun highlightButton(isSelected: Boolean) {
        val context = activity
        if (context != null) {
            // Swap the backgrounds of the clear and random style buttons
            if (isSelected) {
                mBinding.btnRandomStyles.background = StringUtils.getDrawable(context, R.drawable.btn_edit_text)
                mBinding.btnClearStyles.background = StringUtils.getDrawable(context, R.drawable.background_click_style)
            } else {
                mBinding.btnRandomStyles.background = StringUtils.getDrawable(context, R.drawable.background_click_style)
                mBinding.btnClearStyles.background = StringUtils.getDrawable(context, R.drawable.btn_edit_text)
            }
        }
    }

    fun showColorPicker(isStroke: Boolean) {
        textData?.let { textData ->
            val colorPickerDialog = ColorPickerDialog(activity, if (isStroke) textData.strokeColor else textData.shadowColor)
            colorPickerDialog.enableAlpha(true)
            // A stroke color is stored exactly as picked, alpha included. A shadow color keeps
            // only the picked RGB with alpha forced to 178, so opaque red 0xFFFF0000 becomes
            // 0xB2FF0000.
            colorPickerDialog.setListener { value ->
                if (isStroke) {
                    // Set stroke color
                    textData.strokeColor = value
                    mBinding.btnColorStrokeStyle.setBackgroundColor(textData.strokeColor)
                } else {
                    // Set shadow color
                    textData.shadowColor = Color.argb(
                        178, Color.red(value),
                        Color.green(value),
                        Color.blue(value)
                    )
                    mBinding.btnColorShadowStyle.setBackgroundColor(textData.shadowColor)
                }

                // Refresh text fragment
                refreshTextFragment()
            }
            // The dialog opens on the current stroke or shadow color taken from textData.
            colorPickerDialog.show()
        }
    }

    companion object {
        /**
         * The new instance keeps these exact references, so every edit made here changes the
         * caller's TextData object.
         */
        fun newInstance(fragment: PhotoFunctionTextFragment?, textData: TextData) =
            AdvancedTextFrameFragment().apply {
                this.textData = textData
                this.textFragment = fragment
            }
    }
}
