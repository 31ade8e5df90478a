package expo.modules.appmetrics.storage

import expo.modules.appmetrics.utils.JsonAny
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * Decodes a JSON object string into a `Map<String, Any?>`.
 * Top-level JSON non-object (e.g. arrays or scalars) and malformed JSON return null.
 */
fun decodeJsonObject(jsonString: String?): Map<String, Any?>? {
  // Null or empty input returns null without parsing.
  if (jsonString.isNullOrEmpty()) return null

  // Malformed JSON throws inside this block and is turned into null.
  return runCatching {
    val element = Json.decodeFromString<JsonElement>(jsonString)
    if (element is JsonObject) {
      element.mapValues { JsonAny.fromElement(it.value) }
    } else {
      null
    }
  }.getOrNull()
}
