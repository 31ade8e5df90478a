/*
 * Fetches the inactive sessions, with their children, from the session manager and converts each
 * one into a JsDebugSession.
 */
package expo.modules.appmetrics

import expo.modules.appmetrics.storage.JsDebugSession

class GetInactiveSessionsAction(
  private val module: AppMetricsModule
) {
  suspend operator fun invoke(): List<JsDebugSession> {
    return module.sessionManager.getInactiveSessions().map { JsDebugSession.fromSessionWithChildren(it) }
  }
}
