/*
 * Load state of a paged list: running, success, or failed with a message. LOADING and LOADED are
 * shared instances.
 */
package app.domain.repository

data class NetworkState(val status: Status, val message: String? = null) {
    enum class Status { RUNNING, SUCCESS, FAILED }

    companion object {
        val LOADING = NetworkState(Status.RUNNING)
        val LOADED = NetworkState(Status.SUCCESS)

        fun loading() = LOADING
        fun success() = LOADED
        fun error(message: String) = NetworkState(Status.FAILED, message)
    }
}
