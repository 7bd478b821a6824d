/*
 * Empty singleton object with no members and no state.
 */
package app.ads2

object Utils {

}
