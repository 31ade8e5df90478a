/*
 * Reports whether the given session shared object is active by delegating to its own isActive
 * check.
 */
package expo.modules.appmetrics

import expo.modules.appmetrics.storage.SessionSharedObject

class IsSessionActiveAction {
  suspend operator fun invoke(sessionObject: SessionSharedObject): Boolean {
    return sessionObject.isActive()
  }
}
