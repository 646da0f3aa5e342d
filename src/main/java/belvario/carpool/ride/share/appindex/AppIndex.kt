/*
 * Holds a name together with a URL string as one immutable value.
 */
package belvario.carpool.ride.share.appindex

data class AppIndex(val name: String, val url: String)
