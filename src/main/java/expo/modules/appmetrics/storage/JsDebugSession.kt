/*
 * Builds the record JS reads from a stored session and its metrics, decoding each metric's JSON
 * strings back into maps.
 */
package expo.modules.appmetrics.storage

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record
import expo.modules.kotlin.types.OptimizedRecord

/**
 * A session with its metrics, as JS reads it.
 */
@OptimizedRecord
data class JsDebugSession(
  @Field var id: String,
  @Field var startTimestamp: String,
  @Field var endTimestamp: String?,
  @Field var metrics: List<Map<String, Any?>>
) : Record {
  companion object {
    fun fromSessionWithChildren(sessionWithChildren: SessionWithChildren): JsDebugSession {
      val session = sessionWithChildren.session
      // Only these seven keys reach JS, so each metric's own id and sessionId are dropped.
      // Attributes or params that are null, or that don't decode as a JSON object, come through as
      // null.
      val metrics = sessionWithChildren.metrics.map {
        mapOf(
          "category" to it.category,
          "name" to it.name,
          "value" to it.value,
          "timestamp" to it.timestamp,
          "routeName" to it.routeName,
          "attributes" to decodeJsonObject(it.attributes),
          "params" to decodeJsonObject(it.params)
        )
      }
      return JsDebugSession(session.id, session.startTimestamp, session.endTimestamp, metrics)
    }
  }
}
