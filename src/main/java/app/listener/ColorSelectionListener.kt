package app.listener

/**
 * Told which palette entry was chosen: "header" for the custom colour button, else a hex code
 * with or without its '#'.
 */
interface ColorSelectionListener {
    fun onColorSelected(color: Any)
}
