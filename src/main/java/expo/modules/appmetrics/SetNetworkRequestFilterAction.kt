/*
 * Untyped function that sets a network request filter on an observer, taking both from its
 * argument array by position.
 */
package expo.modules.appmetrics

import expo.modules.appmetrics.networkrequests.NetworkRequestFilter
import expo.modules.appmetrics.networkrequests.NetworkRequestObserver

class SetNetworkRequestFilterAction : (Array<out Any?>) -> Any {
  override fun invoke(params: Array<out Any?>): Any {
    // The order must be observer, then filter; a wrong type throws ClassCastException, and fewer
    // than two arguments throws ArrayIndexOutOfBoundsException.
    val networkRequestObserver = params[0] as NetworkRequestObserver
    val filter = params[1] as NetworkRequestFilter

    networkRequestObserver.setFilter(filter)

    // Unit is returned because the function type requires an Any result.
    return Unit
  }
}
