// Stands in for the host framework's annotation, which is not here: a marker only.
package expo.modules.kotlin.records

annotation class Field
