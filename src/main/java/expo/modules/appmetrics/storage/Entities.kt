package expo.modules.appmetrics.storage

import kotlinx.serialization.Serializable

/**
 * A stored metric; attributes (the global attributes) and params are JSON object strings.
 */
@Serializable
data class Metric(
  val id: String,
  val sessionId: String,
  val timestamp: String,
  val category: String,
  val name: String,
  val value: Double,
  val routeName: String?,
  val attributes: String?,
  val params: String?
)

/**
 * endTimestamp is null while the session is active.
 */
@Serializable
data class Session(val id: String, val startTimestamp: String, val endTimestamp: String?)

@Serializable
data class CrashReportEntity(val sessionId: String, val payload: String)

data class SessionWithChildren(val session: Session, val metrics: List<Metric>)
