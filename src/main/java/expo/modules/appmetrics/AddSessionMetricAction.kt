/*
 * Converts a metric input into a metric tagged with the given session object's id, then adds it to
 * that same object.
 */
package expo.modules.appmetrics

import expo.modules.appmetrics.storage.SessionMetricInput
import expo.modules.appmetrics.storage.SessionSharedObject

class AddSessionMetricAction {
  suspend operator fun invoke(ref: SessionSharedObject, metric: SessionMetricInput) {
    ref.addMetrics(listOf(metric.toMetric(ref.sessionId)))
  }
}
