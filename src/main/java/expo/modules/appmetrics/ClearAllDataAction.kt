/*
 * Clears all data held by the module's session manager, suspending until the manager finishes.
 */
package expo.modules.appmetrics

class ClearAllDataAction(
  private val module: AppMetricsModule
) {
  suspend operator fun invoke() {
    module.sessionManager.clearAllData()
  }
}
