package com.bazooka.networklibs.core.network.serialize

import com.google.gson.GsonBuilder
import org.junit.Assert.assertArrayEquals
import org.junit.Test

class BooleanSerializerTest {
    class Flags(val a: Boolean, val b: Boolean, val c: Boolean, val d: Boolean)

    @Test
    fun readsZeroOneAndTrueFalse() {
        val gson = GsonBuilder().registerTypeAdapter(Boolean::class.javaPrimitiveType, BooleanSerializer()).create()
        val flags = gson.fromJson("""{"a":1,"b":0,"c":true,"d":false}""", Flags::class.java)
        assertArrayEquals(booleanArrayOf(true, false, true, false), booleanArrayOf(flags.a, flags.b, flags.c, flags.d))
    }
}
