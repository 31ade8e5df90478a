/*
 * Carries a metric reported for the current session, with timestamp defaulting to creation time,
 * and converts it into a stored Metric for a given session id.
 */
package expo.modules.appmetrics.storage

import expo.modules.appmetrics.utils.JsonAny
import expo.modules.appmetrics.utils.TimeUtils
import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record
import expo.modules.kotlin.types.OptimizedRecord
import java.util.UUID

/**
 * Data class that is used to create metrics for current session.
 */
@OptimizedRecord
data class SessionMetricInput(
  @Field var category: String,
  @Field var name: String,
  @Field var value: Double,
  @Field var timestamp: String = TimeUtils.getCurrentTimestampInISOFormat(),
  @Field var routeName: String? = null,
  @Field var params: Map<String, Any?>? = null
) : Record {
  fun toMetric(sessionId: String): Metric {
    // Each call draws a fresh random UUID, so converting one input twice yields two distinct
    // metrics; params become a JSON string, or stay null.
    return Metric(
      UUID.randomUUID().toString(),
      sessionId,
      timestamp,
      category,
      name,
      value,
      routeName,
      null,
      params?.let { JsonAny.encodeMapToJsonString(it) }
    )
  }
}
