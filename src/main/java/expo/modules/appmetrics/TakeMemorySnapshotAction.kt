/*
 * Takes a memory snapshot for the given session id and returns the memory metrics manager's result
 * unchanged.
 */
package expo.modules.appmetrics

class TakeMemorySnapshotAction(
  private val module: AppMetricsModule
) {
  suspend operator fun invoke(sessionId: String): Any? {
    return module.memoryMetricsManager.takeMemorySnapshot(sessionId)
  }
}
