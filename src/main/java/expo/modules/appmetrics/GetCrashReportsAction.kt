/*
 * Loads every stored crash report, decodes each JSON payload into a map and tags it with its
 * session id.
 */
package expo.modules.appmetrics

import expo.modules.appmetrics.utils.JsonAny

class GetCrashReportsAction(
  private val module: AppMetricsModule
) {
  suspend operator fun invoke(): List<Map<String, Any?>> {
    // Reports for which the decoder returns null are dropped, and a sessionId key already in a
    // payload is replaced by the entity's id.
    return module.sessionManager.getAllCrashReports().mapNotNull { crashReportEntity ->
      JsonAny.decodeJsonStringToMap(crashReportEntity.payload)
        ?.plus("sessionId" to crashReportEntity.sessionId)
    }
  }
}
