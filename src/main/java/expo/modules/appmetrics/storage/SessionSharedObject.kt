package expo.modules.appmetrics.storage

/**
 * The reference to one session that JS holds.
 */
class SessionSharedObject(private val sessionManager: SessionManager, val sessionId: String) {
  fun addMetrics(metrics: List<Metric>) = sessionManager.addMetrics(metrics, sessionId)

  fun isActive() = sessionManager.isSessionActive(sessionId)

  fun stop() = sessionManager.stopSession(sessionId)
}
