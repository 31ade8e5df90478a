/*
 * Converts kotlinx JSON trees to plain Kotlin values and back. Encoding turns a map into a JSON
 * string, and decoding a string goes through decodeJsonObject.
 */
package expo.modules.appmetrics.utils

import expo.modules.appmetrics.storage.decodeJsonObject
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.double
import kotlinx.serialization.json.longOrNull

/**
 * Converts between JSON and plain values: null, Boolean, Long or Double, String, List and Map.
 */
object JsonAny {
  /**
   * Strings keep their text. Other primitives are tried as Boolean, then Long, then Double, so 1
   * decodes to 1L and 1.5 to 1.5.
   */
  fun fromElement(element: JsonElement): Any? = when (element) {
    is JsonNull -> null
    is JsonPrimitive ->
      if (element.isString) element.content else element.booleanOrNull ?: element.longOrNull ?: element.double
    is JsonArray -> element.map { fromElement(it) }
    is JsonObject -> element.mapValues { fromElement(it.value) }
  }

  fun encodeMapToJsonString(map: Map<String, Any?>): String = toElement(map).toString()

  fun decodeJsonStringToMap(jsonString: String?): Map<String, Any?>? = decodeJsonObject(jsonString)

  /**
   * Values of any other type are stored as their toString text, and map keys are turned into
   * strings as well.
   */
  private fun toElement(value: Any?): JsonElement = when (value) {
    null -> JsonNull
    is Boolean -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to toElement(it.value) })
    is List<*> -> JsonArray(value.map { toElement(it) })
    else -> JsonPrimitive(value.toString())
  }
}
