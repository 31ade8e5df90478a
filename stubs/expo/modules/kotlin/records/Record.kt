// Stands in for the host framework's interface, which is not here: a marker only.
package expo.modules.kotlin.records

interface Record
