/*
 * Exercises the module through its actions, each test on a fresh temporary folder. Results are
 * read back by stopping the main session and listing the inactive sessions. Several tests open a
 * second module on the same folder to check what survives a restart.
 */
package expo.modules.appmetrics

import expo.modules.appmetrics.networkrequests.NetworkRequestFilter
import expo.modules.appmetrics.storage.*
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import kotlin.test.*

class AppMetricsTest {
  // TemporaryFolder gives each test its own empty folder, so no store file carries over between
  // tests.
  @get:Rule
  val folder = TemporaryFolder()

  // Metrics come back only with inactive sessions, so the main session is stopped first; single
  // fails if it is missing.
  private suspend fun stoppedMainMetrics(module: AppMetricsModule): List<Map<String, Any?>> {
    StopMainSessionAction(module)()
    return GetInactiveSessionsAction(module)().single { it.id == module.mainSession.sessionId }.metrics
  }

  @Test
  fun sessionMetricIsReturnedWithItsSessionOnceStopped() = runBlocking {
    val module = AppMetricsModule(folder.root)
    AddSessionMetricAction()(module.mainSession, SessionMetricInput("ui", "render", 12.5, params = mapOf("n" to 1L)))
    assertTrue(IsSessionActiveAction()(module.mainSession))
    // Active sessions are left out of the inactive list, so the list is empty before stopping.
    assertEquals(emptyList(), GetInactiveSessionsAction(module)())
    val metric = stoppedMainMetrics(module).single()
    assertFalse(IsSessionActiveAction()(module.mainSession))
    assertEquals(listOf("ui", "render", 12.5, mapOf("n" to 1L)), listOf(metric["category"], metric["name"], metric["value"], metric["params"]))
  }

  @Test
  fun jsMetricGoesToTheSessionItNames() = runBlocking {
    val module = AppMetricsModule(folder.root)
    // A second session is started directly on the store, so the JS metric has a target other than
    // the main session.
    val other = module.sessionManager.startSession()
    AddJsMetricAction(module)(JsMetric(other, "js", "tti", 300.0))
    module.sessionManager.stopSession(other)
    assertEquals(listOf("tti"), GetInactiveSessionsAction(module)().single().metrics.map { it["name"] })
    assertEquals(emptyList(), stoppedMainMetrics(module))
  }

  @Test
  fun crashOnAThreadIsReadByTheNextModule() = runBlocking {
    // The handler is cleared before and after, so the module's handler has no earlier handler to
    // chain to and doesn't stay installed for later tests.
    Thread.setDefaultUncaughtExceptionHandler(null)
    val module = AppMetricsModule(folder.root)
    // The handler runs on the dying thread before join returns, so the report is written before it
    // is read.
    Thread { throw IllegalStateException("boom") }.apply { start(); join() }
    Thread.setDefaultUncaughtExceptionHandler(null)
    // A fresh module reads the file again, which shows the report was saved to disk.
    val report = GetCrashReportsAction(AppMetricsModule(folder.root))().single()
    assertEquals(listOf(module.mainSession.sessionId, "java.lang.IllegalStateException", "boom"), listOf(report["sessionId"], report["type"], report["message"]))
  }

  @Test
  fun clearAllDataLeavesOnlyActiveSessions() = runBlocking {
    val first = AppMetricsModule(folder.root)
    AddSessionMetricAction()(first.mainSession, SessionMetricInput("ui", "render", 1.0))
    first.sessionManager.addCrashReport(first.mainSession.sessionId, "{}")
    // Opening the folder again ends first's main session, so that session is cleared while the new
    // main session stays.
    val module = AppMetricsModule(folder.root)
    ClearAllDataAction(module)()
    assertEquals(emptyList(), GetInactiveSessionsAction(module)())
    assertEquals(emptyList(), GetCrashReportsAction(module)())
    assertTrue(IsSessionActiveAction()(module.mainSession))
  }

  @Test
  fun startupMetricIsSavedOnce() = runBlocking {
    val module = AppMetricsModule(folder.root)
    repeat(2) { SaveStartupMetricsAction(module)() }
    assertEquals(listOf("startup"), stoppedMainMetrics(module).map { it["category"] })
  }

  @Test
  fun memorySnapshotIsStoredAndReturned() = runBlocking {
    val module = AppMetricsModule(folder.root)
    // The returned map must match the stored metrics name for name and value for value.
    val snapshot = TakeMemorySnapshotAction(module)(module.mainSession.sessionId) as Map<*, *>
    assertEquals(snapshot, stoppedMainMetrics(module).associate { it["name"] to it["value"] })
  }

  @Test
  fun globalAttributesAreStampedOnLaterMetrics() = runBlocking {
    val module = AppMetricsModule(folder.root)
    AddSessionMetricAction()(module.mainSession, SessionMetricInput("ui", "before", 1.0))
    SetGlobalAttributesAction()(arrayOf(mapOf("env" to "dev")))
    AddSessionMetricAction()(module.mainSession, SessionMetricInput("ui", "after", 1.0))
    SetGlobalAttributesAction()(arrayOf(emptyMap<String, Any?>()))
    AddSessionMetricAction()(module.mainSession, SessionMetricInput("ui", "cleared", 1.0))
    // Metrics added before the attributes are set, and after an empty map clears them, carry null.
    // The reset also keeps the shared object from leaking into other tests.
    assertEquals(listOf(null, mapOf("env" to "dev"), null), stoppedMainMetrics(module).map { it["attributes"] })
  }

  @Test
  fun networkRequestFilterDropsWhatItRejects() = runBlocking {
    val module = AppMetricsModule(folder.root)
    // The first array element must be a NetworkRequestObserver, so a string fails the cast.
    assertFailsWith<ClassCastException> { SetNetworkRequestFilterAction()(arrayOf("observer", NetworkRequestFilter { true })) }
    SetNetworkRequestFilterAction()(arrayOf(module.networkRequestObserver, NetworkRequestFilter { "ads" !in it }))
    module.networkRequestObserver.onRequestFinished("https://ads.test/a", 5.0)
    module.networkRequestObserver.onRequestFinished("https://api.test/b", 7.0)
    assertEquals(listOf("https://api.test/b"), stoppedMainMetrics(module).map { it["name"] })
  }

  @Test
  fun decodeJsonObjectReturnsNullForAnythingButAnObject() {
    // Null, empty, broken and non-object JSON all decode to null.
    listOf(null, "", "{", "[1]", "3").forEach { assertNull(decodeJsonObject(it)) }
    assertEquals(mapOf("a" to listOf(1L, 1.5, true, null, "x")), decodeJsonObject("""{"a":[1,1.5,true,null,"x"]}"""))
  }

  @Test
  fun crashReportsDropUndecodablePayloadsAndTakeTheirOwnSessionId() = runBlocking {
    val module = AppMetricsModule(folder.root)
    // A payload that doesn't decode as an object is dropped, and a sessionId inside a payload is
    // replaced by the stored one.
    module.sessionManager.addCrashReport("s1", "not json")
    module.sessionManager.addCrashReport("s2", """{"sessionId":"other","message":"m"}""")
    assertEquals(listOf(mapOf("sessionId" to "s2", "message" to "m")), GetCrashReportsAction(module)())
  }

  @Test
  fun sessionLeftActiveEndsWhenTheFolderIsOpenedAgain() = runBlocking {
    val first = AppMetricsModule(folder.root)
    // The second store finds first's main session still active in the file and stops it on load.
    val module = AppMetricsModule(folder.root)
    assertEquals(listOf(first.mainSession.sessionId), GetInactiveSessionsAction(module)().map { it.id })
  }
}
