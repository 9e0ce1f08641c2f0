package app.listener

/**
 * Told which row of how many a list has just shown.
 */
interface ItemCounter {
    fun update(position: Int, total: Int)
}
