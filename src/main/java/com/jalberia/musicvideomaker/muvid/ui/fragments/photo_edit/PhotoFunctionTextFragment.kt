/*
 * Edits one TextData and mirrors each change in the preview view tvEditText through
 * updateTextData. Three panels share frameLayoutEditText: the AdvancedTextFrameFragment added by a
 * fragment transaction, and the font and colour layouts inflated straight into it. showTab makes
 * one panel visible by comparing each child with that panel's view. Font taps change only the
 * preview's typeface, while colour taps write into textData and then redraw. The advanced fragment
 * is removed again in onDestroyView.
 */
package com.jalberia.musicvideomaker.muvid.ui.fragments.photo_edit

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ColorAdapter
import app.adapter.TypefaceAdapter
import app.audio.online.FontListViewModel
import app.listener.ColorSelectionListener
import app.listener.ItemCounter
import app.listener.TypefaceSelectListener
import app.resource.ids.databinding.FragmentFontTextEditBinding
import app.resource.ids.databinding.FragmentStyleTextEditBinding
import app.resource.ids.databinding.FragmentTextEditBinding
import com.jalberia.musicvideomaker.muvid.R
import com.jalberia.musicvideomaker.muvid.base.BaseFragment
import com.jalberia.musicvideomaker.muvid.model.sticker_textview.TextData
import widget.color.picker.dialog.ColorPickerDialog

/**
 * The text screen: a preview of one TextData and three tabs that edit it, the advanced styles
 * (AdvancedTextFrameFragment), the fonts and the colour palette.
 */
class PhotoFunctionTextFragment : BaseFragment(), TypefaceSelectListener, ColorSelectionListener, ItemCounter {

    private lateinit var mBinding: FragmentTextEditBinding
    /**
     * Built in onViewCreated and passed to AdvancedTextFrameFragment. Any colour callback reaching
     * this fragment before then would throw UninitializedPropertyAccessException.
     */
    private lateinit var textData: TextData
    private var advancedFragment: AdvancedTextFrameFragment? = null
    private val fontListViewModel = FontListViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_text_edit, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The preview starts from the default string, with the screen width in pixels as the
        // second argument.
        textData = TextData(getString(R.string.text_default), resources.displayMetrics.widthPixels)
        updateTextData(textData)

        val advanced = AdvancedTextFrameFragment.newInstance(this, textData)
        // The activity's fragment manager, not this fragment's own, holds this child. That is why
        // onDestroyView removes it by hand.
        requireActivity().supportFragmentManager.beginTransaction().add(R.id.frameLayout_edit_text, advanced).commit()
        advancedFragment = advanced

        val inflater = LayoutInflater.from(view.context)
        // attachToRoot = true makes the font layout a direct child of the panel, which is what
        // showTab walks through.
        val fonts = DataBindingUtil.inflate<FragmentFontTextEditBinding>(inflater, R.layout.fragment_font_text_edit, mBinding.frameLayoutEditText, true)
        val typefaceAdapter = TypefaceAdapter(this, this)
        fonts.recyclerViewFontText.layoutManager = LinearLayoutManager(view.context)
        fonts.recyclerViewFontText.adapter = typefaceAdapter
        fontListViewModel.fontItems.observe(viewLifecycleOwner) {
            // A fresh ArrayList copy is handed over, followed by a full redraw of the font list.
            typefaceAdapter.updateFonts(ArrayList(it))
            typefaceAdapter.notifyDataSetChanged()
        }
        // LiveData delivers to the observer above only once the view lifecycle is started. The
        // five system typefaces then reach the adapter.
        fontListViewModel.fontItems.value =
            listOf(Typeface.DEFAULT, Typeface.DEFAULT_BOLD, Typeface.SANS_SERIF, Typeface.SERIF, Typeface.MONOSPACE)

        val colours = DataBindingUtil.inflate<FragmentStyleTextEditBinding>(inflater, R.layout.fragment_style_text_edit, mBinding.frameLayoutEditText, true)
        colours.recyclerListColorText.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        // ColorAdapter reports taps to onColorSelected, with this fragment as its listener.
        colours.recyclerListColorText.adapter = ColorAdapter(this)

        // advanced.view is read when the button is clicked, so it refers to the fragment's view as
        // it exists at that time.
        mBinding.btnFrameText.setOnClickListener { showTab(advanced.view) }
        mBinding.btnFontText.setOnClickListener { showTab(fonts.root) }
        mBinding.btnStyleText.setOnClickListener { showTab(colours.root) }
        showTab(advanced.view)
    }

    /** Shows one tab's view in the panel and hides the others. */
    private fun showTab(tab: View?) {
        // Tabs are matched by identity with the panel's direct children. A null tab, or a view
        // that is not a direct child, leaves every child hidden.
        for (i in 0 until mBinding.frameLayoutEditText.childCount) {
            val child = mBinding.frameLayoutEditText.getChildAt(i)
            child.visibility = if (child == tab) View.VISIBLE else View.GONE
        }
    }

    /** Redraws the preview from the text's words, colours, stroke, shadow and gradient. */
    fun updateTextData(textData: TextData?) {
        // A null argument leaves the preview unchanged.
        textData ?: return
        mBinding.tvEditText.apply {
            text = textData.text
            setmTextColor(textData.textColor)
            setStroke(textData.strokeWidth, textData.strokeColor)
            // One value serves as both shadow offsets. For example, a shadowDxDy of 3 casts the
            // shadow 3 px right and 3 px down.
            val offset = textData.shadowDxDy.toFloat()
            setShadowLayer(textData.shadowRadius.toFloat(), offset, offset, textData.shadowColor)
            // A non-null shader paints over the text colour. Setting it to null lets textColor
            // show again.
            paint.shader = textData.shader
            // Setting the paint's shader directly does not request a redraw, so one is forced
            // here.
            invalidate()
        }
    }

    override fun onTypefaceSelected(typeface: Typeface) {
        // Only the preview changes. The typeface is not written into textData, and updateTextData
        // does not touch it.
        mBinding.tvEditText.typeface = typeface
    }

    /** "header" opens the colour dialog; a palette entry comes with or without its '#'. */
    override fun onColorSelected(color: Any) {
        val code = color.toString()
        if (code == "header") {
            // The dialog opens on the current text colour, and its pick goes through setTextColor
            // like a palette entry.
            val dialog = ColorPickerDialog(activity, textData.textColor)
            dialog.setListener { setTextColor(it) }
            dialog.show()
        } else {
            // For example, "FF0000" becomes "#FF0000". A code that Color.parseColor cannot read
            // throws IllegalArgumentException.
            setTextColor(Color.parseColor(if (code.startsWith("#")) code else "#$code"))
        }
    }

    /** A plain colour replaces a random gradient, which would hide it. */
    private fun setTextColor(color: Int) {
        textData.textColor = color
        textData.shader = null
        textData.randomStyle = false
        updateTextData(textData)
    }

    override fun update(position: Int, total: Int) {
    }

    override fun onDestroyView() {
        // Without this removal, the activity's fragment manager would keep the advanced panel
        // after this view is gone.
        advancedFragment?.let { requireActivity().supportFragmentManager.beginTransaction().remove(it).commit() }
        advancedFragment = null
        super.onDestroyView()
    }
}
