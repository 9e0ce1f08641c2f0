// Replacement for Glide's transition options: with(anim) plays a view animation when the image shows.
package com.bumptech.glide

class GenericTransitionOptions private constructor(val animRes: Int) {
    companion object {
        @JvmStatic
        fun with(animRes: Int): GenericTransitionOptions = GenericTransitionOptions(animRes)
    }
}
