package expo.modules.appmetrics.networkrequests

import expo.modules.appmetrics.storage.SessionMetricInput
import expo.modules.appmetrics.storage.SessionSharedObject

/**
 * Decides from a request's URL whether it is recorded.
 */
fun interface NetworkRequestFilter {
  fun shouldRecord(url: String): Boolean
}

/**
 * Records the requests that the host's HTTP client reports as "network" metrics of its session.
 */
class NetworkRequestObserver(private val session: SessionSharedObject) {
  @Volatile
  private var filter = NetworkRequestFilter { true }

  fun setFilter(filter: NetworkRequestFilter) {
    this.filter = filter
  }

  fun onRequestFinished(url: String, durationMs: Double) {
    if (filter.shouldRecord(url)) {
      session.addMetrics(listOf(SessionMetricInput("network", url, durationMs).toMetric(session.sessionId)))
    }
  }
}
