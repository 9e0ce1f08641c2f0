// Replacement for the image library's transition options (f.e.a.a): f(anim) plays a view animation when the image shows.
package f.e.a

class a private constructor(val animRes: Int) {
    companion object {
        @JvmStatic
        fun f(animRes: Int): a = a(animRes)
    }
}
