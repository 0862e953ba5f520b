/*
 * Keeps the signed-in credentials and user, restoring them from the local store's shared
 * preferences when constructed and writing every change back through the local store. Each sign-in
 * or sign-up call asks the remote store for credentials, saves them, then fetches the current user
 * from the remote store and saves that too. Profile updates only replace the saved user.
 */
package app.data.repository

import com.ab42.ama.data.network.model.Credentials
import com.ab42.ama.data.network.model.User
import app.data.source.local.PreferencesDataStore
import app.data.source.local.UserLocalDataStore
import app.data.source.remote.UserRemoteDataStore
import app.domain.repository.UserRepository
import app.utils.Result
import java.io.IOException

class UserRepositoryImpl constructor(
    private val userRemoteDataStore: UserRemoteDataStore,
    private val userLocalDataStore: UserLocalDataStore,
    private val preferencesDataStore: PreferencesDataStore,
) : UserRepository {

    /**
     * The setter saves the value locally before keeping it in memory, so assigning null also goes
     * through saveCredentials.
     */
    override var credentials: Credentials? = null
        set(value) {
            userLocalDataStore.saveCredentials(value)
            field = value
        }


    override var currentUser: User? = null
        set(value) {
            userLocalDataStore.saveUser(value)
            field = value
        }

    /**
     * The assignments below go through the custom setters, so the values just read are saved back
     * through the local store on every construction.
     */
    init {
        with(userLocalDataStore.sharedPreferences) {
            val token = getString("ACCESS_TOKEN", null)
            val refreshToken = getString("REFRESH_TOKEN", null)
            // A missing or blank access token gives null credentials; the refresh token may still
            // be null inside a non-null Credentials.
            credentials = if (!token.isNullOrBlank()) Credentials(token, refreshToken) else null
            val userId = getLong("USER_ID", 0)
            val userFullName = getString("USER_FULL_NAME", null)
            val userFullTitle = getString("USER_FULL_TITLE", null)
            val userEmail = getString("KEY_USER_EMAIL", null)
            val userAvatar = getString("USER_AVATAR", null)
            // A user saved without a duration gets 120.
            val maxDurationVideo = getLong("MAX_DURATION_VIDEO", 120)

            // A stored id of 0 (the read default) means no saved user.
            currentUser = if (userId == 0L) null else User(
                id = userId,
                fullName = userFullName,
                email = userEmail,
                fullTitle = userFullTitle,
                avatar = userAvatar,
                maxVideoDuration = maxDurationVideo
            )
        }
    }

    override suspend fun signInWithMagicToken(token: String): Result<User> {
        val auth: Result<Credentials> = userRemoteDataStore.signInWithMagicToken(token)
        // Any non-success result becomes a generic IOException failure, and the stored credentials
        // and user are left unchanged.
        if (auth !is Result.Success) return Result.Failure(IOException("Failed to sign in with magic token"))
        // Credentials are saved before the user fetch, so if that fetch fails the new credentials
        // stay stored while currentUser keeps its old value.
        credentials = auth.data
        val user = userRemoteDataStore.currentUser()
        // On success the user is saved and rewrapped; otherwise the remote result is returned as
        // is.
        return if (user is Result.Success) {
            currentUser = user.data
            Result.Success(user.data)
        } else user
    }

    override suspend fun signIn(email: String, password: String): Result<User> {
        val auth: Result<Credentials> = userRemoteDataStore.signIn(email, password)
        if (auth !is Result.Success) return Result.Failure(IOException("Failed to sign in"))
        credentials = auth.data
        val user = userRemoteDataStore.currentUser()
        return if (user is Result.Success) {
            currentUser = user.data
            Result.Success(user.data)
        } else user
    }

    override suspend fun signInFacebook(token: String): Result<User> {
        val auth: Result<Credentials> = userRemoteDataStore.signInFacebook(token)
        if (auth !is Result.Success) return Result.Failure(IOException("Failed to sign in with facebook"))
        credentials = auth.data
        val user = userRemoteDataStore.currentUser()
        return if (user is Result.Success) {
            currentUser = user.data
            Result.Success(user.data)
        } else user
    }

    override suspend fun signUp(
        email: String,
        password: String,
        passwordConfirmation: String,
    ): Result<User> {
        val auth: Result<Credentials> = userRemoteDataStore.signUp(email, password, passwordConfirmation)
        // Like the sign-in paths, a failed sign-up leaves the existing session untouched.
        if (auth !is Result.Success) return Result.Failure(IOException("Failed to sign up"))
        credentials = auth.data
        val user = userRemoteDataStore.currentUser()
        return if (user is Result.Success) {
            currentUser = user.data
            Result.Success(user.data)
        } else user
    }

    override suspend fun updateUser(
        firstName: String,
        lastName: String,
        about: String?,
        avatar: ByteArray?,
    ): Result<User> {
        // Credentials are not touched here; on failure the remote error is replaced by an
        // IOException and currentUser keeps its old value.
        val user = userRemoteDataStore.updateUser(firstName, lastName, about, avatar)
        return if (user is Result.Success) {
            currentUser = user.data
            Result.Success(user.data)
        } else {
            Result.Failure(IOException("Failed to update user"))
        }
    }
}
