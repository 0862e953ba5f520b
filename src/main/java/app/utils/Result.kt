package app.utils

/**
 * The outcome of a data call: Success with its data, Failure with the exception, or Loading.
 * Not sealed: callers' `when` statements handle only the cases they care about.
 */
abstract class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Failure(val exception: Exception) : Result<Nothing>()
    /**
     * One shared instance; match it with is or by identity.
     */
    object Loading : Result<Nothing>()
}
