/*
 * Holds the credentials and current user as mutable properties. Sign-in by magic token, email,
 * Facebook token or sign-up, and profile updates, all return a Result of User.
 */
package app.domain.repository

import app.utils.Result
import com.ab42.ama.data.network.model.Credentials
import com.ab42.ama.data.network.model.User

interface UserRepository {
    var credentials: Credentials?
    var currentUser: User?

    suspend fun signInWithMagicToken(token: String): Result<User>
    suspend fun signIn(email: String, password: String): Result<User>
    suspend fun signInFacebook(token: String): Result<User>
    suspend fun signUp(email: String, password: String, passwordConfirmation: String): Result<User>
    suspend fun updateUser(firstName: String, lastName: String, about: String?, avatar: ByteArray?): Result<User>
}
