package app.ui.utils

/**
 * A value observed through LiveData that is to be handled once.
 */
class Event<out T>(val value: T) {
    var hasBeenHandled = false
        private set

    /**
     * Returns the value on the first call only, then null; value itself stays readable.
     */
    fun getContentIfNotHandled(): T? = if (hasBeenHandled) null else value.also { hasBeenHandled = true }
}
