/*
 * Delegates to the module's saveStartupMetricsIfNotSaved, suspending until that call completes.
 */
package expo.modules.appmetrics

class SaveStartupMetricsAction(
  private val module: AppMetricsModule
) {
  suspend operator fun invoke() {
    module.saveStartupMetricsIfNotSaved()
  }
}
