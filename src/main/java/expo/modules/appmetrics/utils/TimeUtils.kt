/*
 * Gives the current instant as an ISO-8601 string for timestamps.
 */
package expo.modules.appmetrics.utils

import java.time.Instant

object TimeUtils {
  fun getCurrentTimestampInISOFormat(): String = Instant.now().toString()
}
