// Temporary stand-in until the network part's BooleanSerializer lands on main: a Gson adapter that
// reads 0/1 as well as true/false.
package com.bazooka.networklibs.core.network.serialize

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class BooleanSerializer : JsonDeserializer<Boolean> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Boolean =
        if (json.asJsonPrimitive.isBoolean) json.asBoolean else json.asInt != 0
}
