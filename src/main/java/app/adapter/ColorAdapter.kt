/*
 * Shows every entry of AppConfig.COLOR_PALETTE as a swatch. The entry "header" becomes a picker
 * button, and other entries are drawn in their colour. Touches on any row, and clicks on colour
 * rows, report to the ColorSelectionListener. The palette is read directly on each bind, so the
 * adapter holds no list of its own.
 */
package app.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalberia.musicvideomaker.muvid.R
import common.listener.TouchListener
import common.utils.StringUtils
import app.update.AppConfig
import app.listener.ColorSelectionListener

/**
 * Rows come from AppConfig.COLOR_PALETTE. The "header" entry is a picker button, and the other
 * entries are hex codes without the '#'.
 */
class ColorAdapter(private val listener: ColorSelectionListener?) : RecyclerView.Adapter<ColorAdapter.ColorHolder>() {

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_background_color, parent, false)
        return ColorHolder(view)
    }


    override fun onBindViewHolder(holder: ColorHolder, position: Int) {
        val entry = AppConfig.COLOR_PALETTE[position]
        // The header row gets only a touch listener. Its click listener is cleared so that a
        // recycled colour holder does not keep firing onColorSelected.
        if (entry == "header") {
            holder.colorView.setBackgroundResource(R.drawable.btn_choose_color_background)
            StringUtils.setOnTouchListener(holder.colorView,makeTouchListener(entry))
            holder.colorView.setOnClickListener(null)
        } else {
            // Color.parseColor needs the leading '#'. An entry that is not a valid colour code
            // makes it throw IllegalArgumentException here.
            val code = "#"+AppConfig.COLOR_PALETTE[position]
            holder.colorView.setBackgroundColor(Color.parseColor(code))
            // The touch listener passes the code with '#', while the click listener passes the raw
            // entry without it, so the listener can receive either form for the same swatch.
            StringUtils.setOnTouchListener(holder.colorView,makeTouchListener(code))
            holder.colorView.setOnClickListener { listener?.onColorSelected(entry) }
        }
    }
    /**
     * color is either "header" or a color string.
     */
    private fun makeTouchListener(color: Any): TouchListener {
        return TouchListener { _, _ ->
            listener?.onColorSelected(color)
        }
    }

    override fun getItemCount(): Int {
        return AppConfig.COLOR_PALETTE.size
    }


    class ColorHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val colorView: View = itemView.findViewById(R.id.view_color)
    }
}
