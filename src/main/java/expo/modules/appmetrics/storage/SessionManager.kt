package expo.modules.appmetrics.storage

import expo.modules.appmetrics.GlobalAttributes
import expo.modules.appmetrics.utils.TimeUtils
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.io.File
import java.util.UUID

@Serializable
private class StoredData(
  val sessions: MutableList<Session> = mutableListOf(),
  val metrics: MutableList<Metric> = mutableListOf(),
  val crashReports: MutableList<CrashReportEntity> = mutableListOf()
)

/**
 * Keeps sessions, metrics and crash reports in one JSON file, written after each change.
 */
class SessionManager(private val file: File) {
  private val data = if (file.exists()) Json.decodeFromString<StoredData>(file.readText()) else StoredData()

  init {
    // A session still active in the file was left by a process that died without stopping it.
    data.sessions.filter { it.endTimestamp == null }.forEach { stopSession(it.id) }
  }

  private fun save() = file.writeText(Json.encodeToString(data))

  @Synchronized
  fun startSession(): String {
    val id = UUID.randomUUID().toString()
    data.sessions += Session(id, TimeUtils.getCurrentTimestampInISOFormat(), null)
    save()
    return id
  }

  @Synchronized
  fun stopSession(id: String) {
    data.sessions.replaceAll {
      if (it.id == id) it.copy(endTimestamp = it.endTimestamp ?: TimeUtils.getCurrentTimestampInISOFormat()) else it
    }
    save()
  }

  @Synchronized
  fun isSessionActive(id: String) = data.sessions.any { it.id == id && it.endTimestamp == null }

  @Synchronized
  fun addMetrics(metrics: List<Metric>, sessionId: String) {
    data.metrics += metrics.map { it.copy(sessionId = sessionId, attributes = it.attributes ?: GlobalAttributes.json) }
    save()
  }

  @Synchronized
  fun addCrashReport(sessionId: String, payload: String) {
    data.crashReports += CrashReportEntity(sessionId, payload)
    save()
  }

  @Synchronized
  fun getAllCrashReports() = data.crashReports.toList()

  /**
   * Oldest first: sessions are kept in the order they started.
   */
  @Synchronized
  fun getInactiveSessions() = data.sessions.filter { it.endTimestamp != null }.map { session ->
    SessionWithChildren(session, data.metrics.filter { it.sessionId == session.id })
  }

  /**
   * Active sessions stay; everything else goes.
   */
  @Synchronized
  fun clearAllData() {
    data.metrics.clear()
    data.crashReports.clear()
    data.sessions.removeAll { it.endTimestamp != null }
    save()
  }
}
