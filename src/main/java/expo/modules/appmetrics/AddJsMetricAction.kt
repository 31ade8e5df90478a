/*
 * Converts a JavaScript metric and stores it through the session manager under the metric's own
 * session id.
 */
package expo.modules.appmetrics

import expo.modules.appmetrics.storage.JsMetric

class AddJsMetricAction(
  private val module: AppMetricsModule
) {
  suspend operator fun invoke(metric: JsMetric) {
    module.sessionManager.addMetrics(listOf(metric.toMetric()), metric.sessionId)
  }
}
