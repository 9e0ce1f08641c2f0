// Replacement for the image library's request options (f.e.a.s.f_2): disk cache, crop and the three stand-in images.
package f.e.a.s

import f.e.a.o.o.j_2

class f_2 {
    var diskCache = j_2.a_4
        private set
    var centerCrop = false
        private set
    var placeholderRes = 0
        private set
    var errorRes = 0
        private set
    var fallbackRes = 0
        private set

    /** Disk cache strategy. */
    fun f(strategy: j_2): f_2 = apply { diskCache = strategy }

    /** Crops the image to fill the view. */
    fun k(): f_2 = apply { centerCrop = true }

    /** Shown while loading. */
    fun f0(drawableRes: Int): f_2 = apply { placeholderRes = drawableRes }

    /** Shown when loading fails. */
    fun j(drawableRes: Int): f_2 = apply { errorRes = drawableRes }

    /** Shown when there is nothing to load. */
    fun h(drawableRes: Int): f_2 = apply { fallbackRes = drawableRes }
}
