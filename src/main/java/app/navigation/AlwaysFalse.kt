/*
 * Singleton function object whose every call returns false, typed as Any?.
 */
package app.navigation

object AlwaysFalse : () -> Any? {
    override fun invoke(): Any? = false
}
