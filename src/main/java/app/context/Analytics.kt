/*
 * Lets code refer to the ContextHolder type under the name Analytics.
 */
package app.context

typealias Analytics = ContextHolder
