/*
 * Stops the module's main session, suspending until the stop completes.
 */
package expo.modules.appmetrics

class StopMainSessionAction(
  private val module: AppMetricsModule
) {
  suspend operator fun invoke() {
    module.mainSession.stop()
  }
}
