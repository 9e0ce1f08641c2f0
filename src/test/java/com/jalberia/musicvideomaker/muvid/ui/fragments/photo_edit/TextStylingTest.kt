/*
 * Exercises the text screen's style controls against the StrokeTextView preview that
 * openTextScreen looks up before each test. Most taps go through tap, which sends a raw down/up
 * pair instead of calling performClick. Each test then reads stroke, shadow, colour, shader and
 * typeface off the preview and the value labels. The cases cover preset styles, the up and down
 * steppers with their floor at zero, the random gradient and clear buttons, the colour dialog, the
 * palette and font lists, and adapter rows rebound to another position.
 */
package com.jalberia.musicvideomaker.muvid.ui.fragments.photo_edit

import android.graphics.Color
import android.graphics.Typeface
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ColorAdapter
import app.adapter.StylesAdapter
import com.jalberia.musicvideomaker.muvid.R
import com.jalberia.musicvideomaker.muvid.model.ManagerStyles
import com.jalberia.musicvideomaker.muvid.model.sticker_textview.StrokeTextView
import com.jalberia.musicvideomaker.muvid.ui.MainActivity
import com.jalberia.musicvideomaker.muvid.ui.openEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TextStylingTest {
    private lateinit var activity: MainActivity
    private lateinit var preview: StrokeTextView

    @Before
    fun openTextScreen() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        openEntry(activity, activity.getString(R.string.text_entry))
        preview = activity.findViewById(R.id.tvEditText)
    }

    private fun tap(id: Int) = tap(activity.findViewById<View>(id))

    /**
     * Both events use time 0 at coordinates (0, 0), so the view sees a press and release at its
     * top-left corner. Touch listeners react to these events, which performClick does not
     * dispatch.
     */
    private fun tap(view: View) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
    }

    private fun label(id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun presetStyleCopiesItsColoursIntoTheText() {
        // A fresh ManagerStyles supplies the expected values of the preset at index 1, the same
        // index as the row tapped below.
        val style = ManagerStyles(activity).stylesArrayList[1]
        val row = activity.findViewById<RecyclerView>(R.id.layoutListStyles).getChildAt(1).findViewById<StrokeTextView>(R.id.txtStyles)
        assertEquals(style.strokeColor, row.strokeColor)

        tap(row)
        assertEquals(style.textColor, preview.currentTextColor)
        assertEquals(listOf(style.strokeWidth, style.strokeColor), listOf(preview.strokeWidth, preview.strokeColor))
        // The shadow offset must follow the preset, while the radius is expected to be exactly 1.
        assertEquals(listOf(style.shadowDxDy.toFloat(), 1f), listOf(preview.shadowDx, preview.shadowRadius))
        assertEquals(style.shadowColor, preview.shadowColor)
        assertEquals(style.strokeWidth.toString(), label(R.id.txtValueStroke))
    }

    @Test
    fun strokeAndShadowGoUpAndDownWithTheirFloorAtZero() {
        // Two rounds raise the stroke to 2 and both shadow offset and radius to 2; one shadow step
        // down then gives 1 for each.
        repeat(2) { tap(R.id.btnStrokeUpStyle); tap(R.id.btnShadowUpStyle) }
        assertEquals(2, preview.strokeWidth)
        assertEquals(listOf(2f, 2f), listOf(preview.shadowDx, preview.shadowRadius))
        tap(R.id.btnShadowDownStyle)
        assertEquals(listOf(1f, 1f), listOf(preview.shadowDx, preview.shadowRadius))

        // Three more down steps would pass below zero (stroke 2 to -1, shadow 1 to -2). The checks
        // therefore need the values held at 0 and both labels reading "0".
        repeat(3) { tap(R.id.btnStrokeDownStyle); tap(R.id.btnShadowDownStyle) }
        assertEquals(0, preview.strokeWidth)
        assertEquals(0f, preview.shadowRadius)
        assertEquals(listOf("0", "0"), listOf(label(R.id.txtValueStroke), label(R.id.txtValueShadow)))
    }

    @Test
    fun randomGradientSetsAShaderAndClearTakesOffEveryStyle() {
        tap(R.id.btnStrokeUpStyle)
        tap(R.id.btnShadowUpStyle)
        // The random gradient must set a paint shader and also reset the stroke raised just before
        // back to 0.
        tap(R.id.btnRandomStyles)
        assertNotNull(preview.paint.shader)
        assertEquals(0, preview.strokeWidth)

        // Applies the first preset before clearing, so clear has to remove styling that came both
        // from the buttons and from a preset.
        tap(activity.findViewById<RecyclerView>(R.id.layoutListStyles).getChildAt(0).findViewById<View>(R.id.txtStyles))
        tap(R.id.btnClearStyles)
        assertNull(preview.paint.shader)
        assertEquals(listOf(0f, 0), listOf(preview.shadowRadius, preview.strokeWidth))
    }

    @Test
    fun pickedColourAndFontReachThePreview() {
        tap(R.id.btnColorStrokeStyle)
        val dialog = ShadowDialog.getLatestDialog()
        val bars = dialog.window!!.decorView.all(SeekBar::class.java)
        // The four bars are set in order to 200, 10, 20 and 30, and the expected colour is
        // Color.argb(200, 10, 20, 30). The bars are thus taken as alpha, red, green and blue.
        listOf(200, 10, 20, 30).forEachIndexed { i, value -> bars[i].progress = value }
        dialog.window!!.decorView.all(Button::class.java).single().performClick()
        assertEquals(Color.argb(200, 10, 20, 30), preview.strokeColor)

        activity.findViewById<View>(R.id.btn_style_text).performClick()
        val palette = activity.findViewById<RecyclerView>(R.id.recycler_list_color_text)
        tap(palette.getChildAt(3).findViewById<View>(R.id.view_color))
        // Palette row 3 must map to entry 3 of AppConfig.COLOR_PALETTE, parsed with a leading "#".
        assertEquals(Color.parseColor("#" + app.update.AppConfig.COLOR_PALETTE[3]), preview.currentTextColor)

        activity.findViewById<View>(R.id.btn_font_text).performClick()
        activity.findViewById<RecyclerView>(R.id.recyclerView_font_text).getChildAt(3).performClick()
        // The fourth font row, at index 3, is expected to apply Typeface.SERIF.
        assertEquals(Typeface.SERIF, preview.typeface)
    }

    @Test
    fun aRowReboundToAnotherItemKeepsNothingOfTheOldOne() {
        val styles = activity.findViewById<RecyclerView>(R.id.layoutListStyles)
        val styleRow = styles.findViewHolderForAdapterPosition(1) as StylesAdapter.StylesHolder
        (styles.adapter as StylesAdapter).onBindViewHolder(styleRow, 2)
        assertEquals(0f, styleRow.binding.tvStyleName.shadowRadius)

        activity.findViewById<View>(R.id.btn_style_text).performClick()
        val palette = activity.findViewById<RecyclerView>(R.id.recycler_list_color_text)
        val colourRow = palette.findViewHolderForAdapterPosition(3) as ColorAdapter.ColorHolder
        (palette.adapter as ColorAdapter).onBindViewHolder(colourRow, 0)
        val before = preview.currentTextColor
        colourRow.colorView.performClick()
        assertEquals(before, preview.currentTextColor)
    }

    /**
     * Depth-first search: a matching view is returned alone without searching its children.
     * Otherwise the result is the matches among the children in child order, and a non-group view
     * with no match gives an empty list.
     */
    private fun <T : View> View.all(type: Class<T>): List<T> =
        if (type.isInstance(this)) listOf(type.cast(this)!!)
        else (0 until ((this as? ViewGroup)?.childCount ?: 0)).flatMap { (this as ViewGroup).getChildAt(it).all(type) }
}
