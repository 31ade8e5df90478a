package expo.modules.appmetrics

import expo.modules.appmetrics.utils.JsonAny

/**
 * The attributes stamped on each metric stored from now on.
 */
object GlobalAttributes {
  /** The attributes as a JSON object string; null when there are none. */
  @Volatile
  var json: String? = null
    private set

  fun set(attributes: Map<String, Any?>) {
    json = if (attributes.isEmpty()) null else JsonAny.encodeMapToJsonString(attributes)
  }
}
