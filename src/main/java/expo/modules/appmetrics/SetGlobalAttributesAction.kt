/*
 * Untyped function that passes its first argument, as a string-keyed map, to GlobalAttributes.set.
 */
package expo.modules.appmetrics

class SetGlobalAttributesAction : (Array<out Any?>) -> Any {
  override fun invoke(params: Array<out Any?>): Any {
    // A non-map argument throws ClassCastException; key and value types go unchecked.
    val attributes = params[0] as Map<String, Any?>
    GlobalAttributes.set(attributes)

    return Unit
  }
}
