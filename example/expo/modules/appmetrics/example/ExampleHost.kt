// Plays the host app, which is not here: creates the module on the folder args[0], then calls an
// action for each line of standard input, as the JS side would, and prints its result.
package expo.modules.appmetrics.example

import expo.modules.appmetrics.*
import expo.modules.appmetrics.networkrequests.NetworkRequestFilter
import expo.modules.appmetrics.storage.JsMetric
import expo.modules.appmetrics.storage.SessionMetricInput
import expo.modules.appmetrics.storage.decodeJsonObject
import kotlinx.coroutines.runBlocking
import java.io.File

/**
 * The actions are called inside runBlocking, as the tests also do, and the loop runs until
 * standard input ends.
 */
fun main(args: Array<String>) = runBlocking {
  // args[0] must name a folder; app-metrics.json is read from or created in it, so a second run on
  // the same folder finds the first run's main session already ended.
  val module = AppMetricsModule(File(args[0]))
  val session = module.mainSession
  println("mainSession: ${session.sessionId}")
  // readLine returns null at end of input, which ends the sequence.
  generateSequence(::readLine).forEach { line ->
    val words = line.split(" ")
    // For a line with no space, substringAfter returns the whole line, so rest equals the action
    // name.
    val rest = line.substringAfter(" ")
    // Thrown outside the try, so the exception reaches the default uncaught-exception handler the
    // module installed, which stores a crash report for the main session.
    if (words[0] == "crash") throw IllegalStateException(rest)
    // A missing word (index out of bounds) or a value that isn't a number becomes the printed
    // result instead of ending the loop.
    val result = try {
      when (words[0]) {
        "addMetric" -> AddSessionMetricAction()(session, SessionMetricInput(words[1], words[2], words[3].toDouble()))
        "addJsMetric" -> AddJsMetricAction(module)(JsMetric(session.sessionId, words[1], words[2], words[3].toDouble()))
        "setGlobalAttributes" -> SetGlobalAttributesAction()(arrayOf(decodeJsonObject(rest)))
        "setNetworkRequestFilter" -> SetNetworkRequestFilterAction()(
          arrayOf(module.networkRequestObserver, NetworkRequestFilter { !it.contains(rest) })
        )
        "request" -> module.networkRequestObserver.onRequestFinished(words[1], words[2].toDouble())
        "takeMemorySnapshot" -> TakeMemorySnapshotAction(module)(session.sessionId)
        "saveStartupMetrics" -> SaveStartupMetricsAction(module)()
        "isSessionActive" -> IsSessionActiveAction()(session)
        "stopMainSession" -> StopMainSessionAction(module)()
        "getInactiveSessions" -> GetInactiveSessionsAction(module)()
        "getCrashReports" -> GetCrashReportsAction(module)()
        "clearAllData" -> ClearAllDataAction(module)()
        else -> "unknown action"
      }
    } catch (e: Exception) {
      e.toString()
    }
    // Unit results print as "ok"; any other result prints through its toString.
    println("${words[0]}: ${if (result == Unit) "ok" else result}")
  }
}
