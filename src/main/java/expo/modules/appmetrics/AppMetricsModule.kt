package expo.modules.appmetrics

import expo.modules.appmetrics.memory.MemoryMetricsManager
import expo.modules.appmetrics.networkrequests.NetworkRequestObserver
import expo.modules.appmetrics.storage.SessionManager
import expo.modules.appmetrics.storage.SessionMetricInput
import expo.modules.appmetrics.storage.SessionSharedObject
import expo.modules.appmetrics.utils.JsonAny
import java.io.File
import java.lang.management.ManagementFactory

/**
 * The module that the host app creates once: it opens the store in filesDir, starts the main
 * session and records the crashes of this process in it.
 */
class AppMetricsModule(filesDir: File) {
  val sessionManager = SessionManager(File(filesDir, "app-metrics.json"))
  val mainSession = SessionSharedObject(sessionManager, sessionManager.startSession())
  val memoryMetricsManager = MemoryMetricsManager(sessionManager)
  val networkRequestObserver = NetworkRequestObserver(mainSession)
  private var startupMetricsSaved = false

  init {
    val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
    Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
      val payload = mapOf(
        "type" to throwable.javaClass.name,
        "message" to throwable.message,
        "stackTrace" to throwable.stackTraceToString()
      )
      sessionManager.addCrashReport(mainSession.sessionId, JsonAny.encodeMapToJsonString(payload))
      // With no handler before, the JVM's own would have printed the exception.
      previousHandler?.uncaughtException(thread, throwable) ?: throwable.printStackTrace()
    }
  }

  @Synchronized
  fun saveStartupMetricsIfNotSaved() {
    if (startupMetricsSaved) return
    startupMetricsSaved = true
    val startupMs = System.currentTimeMillis() - ManagementFactory.getRuntimeMXBean().startTime
    mainSession.addMetrics(listOf(SessionMetricInput("startup", "startupTime", startupMs.toDouble()).toMetric(mainSession.sessionId)))
  }
}
