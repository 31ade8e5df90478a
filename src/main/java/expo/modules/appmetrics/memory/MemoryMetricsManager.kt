/*
 * Reads heap figures from the JVM Runtime, stores them as one batch of "memory" metrics for the
 * given session, and returns the same figures to the caller.
 */
package expo.modules.appmetrics.memory

import expo.modules.appmetrics.storage.SessionManager
import expo.modules.appmetrics.storage.SessionMetricInput

class MemoryMetricsManager(private val sessionManager: SessionManager) {
  /**
   * Stores this process's heap figures, in bytes, as "memory" metrics of the session.
   */
  fun takeMemorySnapshot(sessionId: String): Map<String, Double> {
    val runtime = Runtime.getRuntime()
    // Used heap is total minus free: 256 MB total with 56 MB free gives 200 MB.
    val snapshot = mapOf(
      "usedHeapBytes" to (runtime.totalMemory() - runtime.freeMemory()).toDouble(),
      "totalHeapBytes" to runtime.totalMemory().toDouble(),
      "maxHeapBytes" to runtime.maxMemory().toDouble()
    )
    val metrics = snapshot.map { (name, value) -> SessionMetricInput("memory", name, value).toMetric(sessionId) }
    sessionManager.addMetrics(metrics, sessionId)
    return snapshot
  }
}
