// Replacement for the image library's disk cache strategy (f.e.a.o.o.j_2): whether loaded files are kept on disk.
package f.e.a.o.o

class j_2 private constructor(val cacheOnDisk: Boolean) {
    companion object {
        /** Keeps loaded files in the disk cache. */
        @JvmField
        val a_4 = j_2(true)
    }
}
