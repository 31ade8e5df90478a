/*
 * A metric sent from JS that carries its own session id and is turned into a stored Metric through
 * SessionMetricInput.
 */
package expo.modules.appmetrics.storage

import expo.modules.appmetrics.utils.TimeUtils
import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record
import expo.modules.kotlin.types.OptimizedRecord

/**
 * A metric from JS that names its own session.
 */
@OptimizedRecord
data class JsMetric(
  @Field var sessionId: String,
  @Field var category: String,
  @Field var name: String,
  @Field var value: Double,
  @Field var timestamp: String = TimeUtils.getCurrentTimestampInISOFormat(),
  @Field var routeName: String? = null,
  @Field var params: Map<String, Any?>? = null
) : Record {
  /**
   * The default timestamp is taken when the record is built, not when it is stored.
   */
  fun toMetric(): Metric =
    SessionMetricInput(category, name, value, timestamp, routeName, params).toMetric(sessionId)
}
