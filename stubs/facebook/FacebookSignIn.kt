// Stand-in for Facebook sign-in (the Facebook service can't be reached here): reports the sign-in cancelled unless a test handed it a token.
package facebook

object FacebookSignIn {

    private var token: String? = null

    /** A test's own call: the next sign-in succeeds with [token]. */
    fun handToken(token: String) {
        this.token = token
    }

    /** Calls [onResult] with the access token of the sign-in, or with null when it was cancelled. */
    fun signIn(onResult: (token: String?) -> Unit) {
        val token = token
        // A handed token serves one sign-in only.
        this.token = null
        onResult(token)
    }
}
